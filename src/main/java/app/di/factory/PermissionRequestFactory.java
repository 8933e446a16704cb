/*
 * Supplies a PermissionHandler that the module's providePermissionRequester makes from a
 * ProductDetailsFragment. get() takes the fragment from its provider and delegates to the static
 * providePermissionRequest, which throws NullPointerException on a null module result; nothing is
 * cached between calls.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.permission.PermissionHandler;
import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionRequestFactory implements Factory<PermissionHandler> {
    private final ProductDetailsModule module;

    /**
     * Holds the fragment provider untyped; get() casts its value to ProductDetailsFragment.
     */
    private final Provider fragmentProvider;

    public PermissionRequestFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static PermissionRequestFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new PermissionRequestFactory(productDetailsModule, fragmentProvider);
    }

    public static PermissionHandler providePermissionRequest(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        // Dagger's null check for provider methods; a NullPointerException here means the module
        // returned null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.providePermissionRequester(productDetailsFragment));
    }

    @Override
    public PermissionHandler get() {
        return providePermissionRequest(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
