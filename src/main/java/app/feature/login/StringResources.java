package app.feature.login;

/**
 * String resource ids of the login feature.
 */
public final class StringResources {

    /**
     * Hard-coded ids are not updated when resources change, unlike generated R fields.
     */
    public static final int titleLogin = 2132082708;

    public static final int titleRegister = 2132082795;

    private StringResources() {}
}
