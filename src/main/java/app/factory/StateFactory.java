/*
 * Dagger factory that returns a new SearchSuggestMapper on every get() call, while the factory
 * itself is one shared instance held in a nested class and created when getInstance() first needs
 * it.
 */
package app.factory;

import dagger.internal.Factory;

public final class StateFactory implements Factory<SearchSuggestMapper> {
    public static StateFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static SearchSuggestMapper create() {
        return new SearchSuggestMapper();
    }

    @Override
    public SearchSuggestMapper get() {
        return create();
    }

    /**
     * The JVM initializes this holder class on its first use, so the single factory instance is
     * created lazily without any explicit locking.
     */
    private static final class SingletonHolder {
        private static final StateFactory instance = new StateFactory();

        static StateFactory getInstance() {
            return SingletonHolder.instance;
        }
    }
}
