/*
 * Pulls a BulletAdapter from its provider whenever get() runs, passes it with the module to the
 * static provideUserSession, and returns the module's result after a null check. The factory
 * stores only the module and the provider, so every get() repeats the lookup and the module call.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.provider.BulletInfoAdapter;
import com.velnerix.bbm.app.provider.BulletAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BulletInfoAdapter from provideListAdapter. SessionManagerFactory and
 * AuthSessionFactory produce the same type from a BulletAdapter through other module methods.
 */
public final class UserSessionFactory implements Factory<BulletInfoAdapter> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; the cast in get() requires it to yield a BulletAdapter, otherwise
     * ClassCastException.
     */
    private final Provider legalAdapterProvider;

    public UserSessionFactory(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        this.module = productDetailsModule;
        this.legalAdapterProvider = legalAdapterProvider;
    }

    public static UserSessionFactory create(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        return new UserSessionFactory(productDetailsModule, legalAdapterProvider);
    }

    public static BulletInfoAdapter provideUserSession(ProductDetailsModule productDetailsModule,
            BulletAdapter legalAdapter) {
        // NullPointerException here if provideListAdapter returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideListAdapter(legalAdapter));
    }

    @Override
    public BulletInfoAdapter get() {
        return provideUserSession(this.module, (BulletAdapter) this.legalAdapterProvider.get());
    }
}
