package app.feature.login;

/**
 * Layout resource ids of the login feature.
 */
public final class LayoutResources {

    /**
     * Hard-coded ids are not updated when resources change, unlike generated R fields.
     */
    public static final int layoutLogin = 2131558539;

    public static final int layoutRegister = 2131558540;

    public static final int fragmentAccount = com.velnerix.bbm.R.layout.fragment_account;

    private LayoutResources() {}
}
