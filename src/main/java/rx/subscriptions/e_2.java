package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Subscription functionality that represents various disposables.
 */
public final class e_2 {

    private e_2() {
        // Throws so that even reflective construction fails.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Converts an action (0-argument void function) into an Subscription that invokes it only once when its {@link Subscription#unsubscribe} is called.
     * @param action
     *            the Action0 to wrap
     * @return {@link Subscription}
     */
    public static Subscription a(final Action0 action) {
        // Fully qualified because the nested class a_2 below shadows the top-level one.
        return rx.subscriptions.a_2.b(action);
    }

    /**
     * Returns a Subscription that does not do anything upon unsubscription. The instance returned doesn't hold any references.
     * @return new {@link Subscription} which does not do anything on unsubscription
     */
    public static Subscription b() {
        // Returns a fresh instance with no action. It reports not unsubscribed until unsubscribe
        // is called.
        return rx.subscriptions.a_2.a();
    }

    /**
     * Returns a Subscription that is already in the unsubscribed state.
     * @return a Subscription that is already in the unsubscribed state.
     */
    public static Subscription c() {
        // Shared instance: it always reports unsubscribed, and its unsubscribe does nothing.
        return a;
    }

    private static final a_2 a = new a_2();

    static final class a_2 implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }

    }
}
