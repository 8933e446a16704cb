package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Represents a group of {@link Subscription}s that are unsubscribed together.
 */
public final class b_2 implements Subscription {

    /**
     * Guarded by this. It stays null until the first add, and becomes null again after each clear
     * or unsubscribe.
     */
    private Set<Subscription> a;

    /**
     * Volatile so the unlocked fast-path reads see the flag. It is rechecked under the lock
     * because it may change between the two reads.
     */
    private volatile boolean b;

    private static void e(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        // Every subscription is tried even if earlier ones throw. The collected errors are
        // rethrown together only after all were tried.
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    /**
     * Adds a Subscription to this group and automatically unsubscribes it if this group is unsubscribed.
     * @param s the subscription to add
     */
    public void a(final Subscription s) {
        // A null argument fails here with NullPointerException.
        if (!s.isUnsubscribed()) {
            if (!b) {
                synchronized (this) {
                    if (!b) {
                        if (a == null) {
                            a = new HashSet<Subscription>(4);
                        }
                        a.add(s);
                        return;
                    }
                }
            }
            // Reached only when the group was already unsubscribed. It runs outside the lock.
            s.unsubscribe();
        }
    }

    /**
     * Adds a number of Subscriptions to this group and automatically unsubscribes them if this group is unsubscribed.
     * @param s several subscriptions
     */
    public void b(final Subscription... s) {
        if (!b) {
            synchronized (this) {
                if (!b) {
                    if (a == null) {
                        a = new HashSet<Subscription>(s.length);
                    }
                    // Duplicates collapse in the set, and already-unsubscribed entries are
                    // skipped.
                    for (final Subscription sub : s) {
                        final Subscription _s = sub;
                        if (!_s.isUnsubscribed()) {
                            a.add(_s);
                        }
                    }
                    return;
                }
            }
        }
        // On this path every argument is unsubscribed, including ones that already were.
        for (final Subscription sub : s) {
            sub.unsubscribe();
        }
    }

    /**
     * Removes and unsubscribes all subscriptions from this group.
     */
    public void c() {
        if (!b) {
            Set<Subscription> toUnsubscribe;
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                toUnsubscribe = a;
                a = null;
            }
            // Runs outside the lock so that callbacks cannot block other callers. The group itself
            // stays usable afterwards.
            e(toUnsubscribe);
        }
    }
    /**
     * Removes a subscription from this group and unsubscribes it if it was added.
     * @param s the subscription to remove
     */
    public void d(final Subscription s) {
        if (!b) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                unsubscribe = a.remove(s);
            }
            // Only a subscription that was actually removed from the set is unsubscribed.
            if (unsubscribe) {
                s.unsubscribe();
            }
        }
    }
    /**
     * Unsubscribes all subscriptions in this group; subscriptions added later are unsubscribed at once.
     */
    @Override
    public void unsubscribe() {
        if (!b) {
            Set<Subscription> toUnsubscribe;
            synchronized (this) {
                if (b) {
                    return;
                }
                b = true;
                toUnsubscribe = a;
                a = null;
            }
            e(toUnsubscribe);
        }
    }

    /**
     * @return true once this group's unsubscribe was called.
     */
    @Override
    public boolean isUnsubscribed() {
        return b;
    }

}
