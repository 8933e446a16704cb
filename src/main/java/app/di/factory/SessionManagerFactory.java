/*
 * Supplies a BulletInfoAdapter that the module's provideSectionAdapter builds from a
 * BulletAdapter. get() fetches the BulletAdapter from its provider and runs the static
 * provideSessionManager, which rejects null. AuthSessionFactory produces the same type from the
 * same input through provideSecondaryListAdapter.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.provider.BulletInfoAdapter;
import com.velnerix.bbm.app.provider.BulletAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<BulletInfoAdapter> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; get() casts its value to BulletAdapter.
     */
    private final Provider legalAdapterProvider;

    public SessionManagerFactory(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        this.module = productDetailsModule;
        this.legalAdapterProvider = legalAdapterProvider;
    }

    public static SessionManagerFactory create(ProductDetailsModule productDetailsModule,
            Provider legalAdapterProvider) {
        return new SessionManagerFactory(productDetailsModule, legalAdapterProvider);
    }

    public static BulletInfoAdapter provideSessionManager(ProductDetailsModule productDetailsModule,
            BulletAdapter legalAdapter) {
        // NullPointerException if provideSectionAdapter returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideSectionAdapter(legalAdapter));
    }

    @Override
    public BulletInfoAdapter get() {
        return provideSessionManager(this.module, (BulletAdapter) this.legalAdapterProvider.get());
    }
}
