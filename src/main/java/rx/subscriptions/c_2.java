package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

/**
 * A Subscription that hands its content to a {@link SequentialSubscription}.
 */
final public class c_2 implements Subscription {
    final SequentialSubscription a;
    public c_2() {
        a = new SequentialSubscription();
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
