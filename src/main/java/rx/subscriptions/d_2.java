package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

/**
 * A Subscription that allows swapping its embedded Subscription.
 */
final public class d_2 implements Subscription {
    final SequentialSubscription a;
    public d_2() {
        a = new SequentialSubscription();
    }
    /**
     * Returns whatever the holder currently has.
     */
    public Subscription a() {
        return a.current();
    }
    /**
     * Sets or replaces the current subscription held by this container.
     * @param s the new Subscription to set or replace the old one, non-null
     */
    public void b(Subscription s) {
        // Null is rejected here, before it reaches the holder.
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        a.update(s);
    }
    @Override
    public boolean isUnsubscribed() {
        // State and unsubscription are delegated entirely to the holder.
        return a.isUnsubscribed();
    }
    @Override
    public void unsubscribe() {
        a.unsubscribe();
    }
}
