/*
 * Dagger factory that is itself shared but builds a new WishlistErrorMapper on every get.
 */
package app.di.providers2;

import dagger.internal.Factory;

public final class SingletonProviderFactory implements Factory<WishlistErrorMapper> {
    /**
     * The JVM initializes Holder on first use by create, so INSTANCE is built once, lazily,
     * without locking.
     */
    private static final class Holder {
        private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
        static SingletonProviderFactory getInstance() {return INSTANCE;}
    }

    public static SingletonProviderFactory create() {
        return Holder.getInstance();
    }

    public static WishlistErrorMapper newHolder() {
        return new WishlistErrorMapper();
    }

    @Override
    public WishlistErrorMapper get() {
        return newHolder();
    }

}
