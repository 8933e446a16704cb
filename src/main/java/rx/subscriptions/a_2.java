package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * A Subscription that invokes an action when unsubscribing.
 * <p>The implementation allows replacing the embedded action with a zero-argument Action0 that is not calling
 * anything on unsubscription and not retaining its function references either.
 */
final public class a_2 implements Subscription {
    /** Don't hold on to a call upon unsubscribing and switch to this empty action here. */
    static final Action0 b = new Action0() {
        @Override
        public void call() {
        }
    };
    /**
     * Holds the pending action. It is null when built without one, and becomes the shared empty
     * action b once unsubscribed.
     */
    final AtomicReference<Action0> a;
    public a_2() {
        a = new AtomicReference<Action0>();
    }
    public static a_2 a() {
        return new a_2();
    }
    public static a_2 b(Action0 unsubscribe) {
        return new a_2(unsubscribe);
    }
    /** Constructs a subscription with the provided unsubscribe action. */
    private a_2(Action0 unsubscribe) {
        a = new AtomicReference<Action0>(unsubscribe);
    }
    @Override
    public boolean isUnsubscribed() {
        return a.get() == b;
    }
    @Override
    public void unsubscribe() {
        Action0 current = a.get();
        if (current != b) {
            // The plain read above skips the write once unsubscribed. getAndSet lets exactly one
            // racing caller receive the real action.
            current = a.getAndSet(b);
            // Make sure that only a single call will go to an action.
            if (current != null && current != b) {
                current.call();
            }
        }
    }
}
