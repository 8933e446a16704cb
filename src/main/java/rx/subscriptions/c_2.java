package rx.subscriptions;

import holders.SubscriptionHolder;
import rx.Subscription;

/**
 * A Subscription that hands its content to a {@link SubscriptionHolder}.
 */
final public class c_2 implements Subscription {
    final SubscriptionHolder a;
    public c_2() {
        a = new SubscriptionHolder();
    }
    /**
     * Replaces the held Subscription with the specified one.
     * @param subscription the Subscription to hold, non-null
     */
    public void a(Subscription subscription) {
        // Null is rejected here, before the holder ever sees it.
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        a.replace(subscription);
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
