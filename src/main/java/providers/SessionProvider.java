/*
 * Dagger factory kept as one lazily built instance in its holder class; create returns that
 * instance, and newInstance and get build a new validation request factory on every call.
 */
package providers;

import dagger.internal.Factory;

public final class SessionProvider implements Factory {


    private static final class InstanceHolder {
        private static final SessionProvider instance = new SessionProvider();

        static SessionProvider getInstance() {
            return instance;
        }
    }

    public static SessionProvider create() {
        return InstanceHolder.getInstance();
    }

    public static EcreboValidationRequestFactory newInstance(){
        return new EcreboValidationRequestFactory();
    }

    @Override
    public EcreboValidationRequestFactory get() {
        return newInstance();
    }

}
