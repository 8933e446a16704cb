/*
 * Supplies a BulletInfoAdapter to Dagger: on every get() it pulls a BulletAdapter from a provider
 * and passes it to the module's provideSecondaryListAdapter. The static create builds the factory,
 * and the static provide method holds the wiring so it can also be called with an adapter already
 * in hand.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.provider.BulletInfoAdapter;
import com.velnerix.bbm.app.provider.BulletAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSessionFactory implements Factory<BulletInfoAdapter> {
    private final ProductDetailsModule module;

    /**
     * Raw Provider, so get() must cast its result to BulletAdapter; a wrong type fails with
     * ClassCastException at that cast.
     */
    private final Provider legalAdapterProvider;

    public AuthSessionFactory(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        this.module = productDetailsModule;
        this.legalAdapterProvider = legalAdapterProvider;
    }

    public static AuthSessionFactory create(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        return new AuthSessionFactory(productDetailsModule, legalAdapterProvider);
    }

    public static BulletInfoAdapter provideAuthSession(ProductDetailsModule productDetailsModule,
            BulletAdapter legalAdapter) {
        // A null from the module method throws NullPointerException here instead of reaching the
        // injection site.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideSecondaryListAdapter(legalAdapter));
    }

    /**
     * Nothing is cached: each call asks the provider again and runs the module method again.
     */
    @Override
    public BulletInfoAdapter get() {
        return provideAuthSession(this.module, (BulletAdapter) this.legalAdapterProvider.get());
    }
}
