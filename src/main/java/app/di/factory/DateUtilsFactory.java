/*
 * Provides a DateFormatter by handing a ProductDetailsFragment from its provider to the module's
 * provideDateFormatter. The static provideDateUtils makes the call and the null check, and get()
 * supplies the fragment and repeats the whole chain on every call.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.utils.DateFormatter;
import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateUtilsFactory implements Factory<DateFormatter> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; its value is cast to ProductDetailsFragment, so it must produce that type.
     */
    private final Provider fragmentProvider;

    public DateUtilsFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static DateUtilsFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new DateUtilsFactory(productDetailsModule, fragmentProvider);
    }

    public static DateFormatter provideDateUtils(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        // Throws NullPointerException if provideDateFormatter returns null.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideDateFormatter(productDetailsFragment));
    }

    @Override
    public DateFormatter get() {
        return provideDateUtils(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
