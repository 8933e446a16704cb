/*
 * Yields a DialogLauncher by feeding the ProductDetailsFragment from its provider into
 * ProductDetailsModule.provideShowDialogHandler. The constructor and create only store the module
 * and provider; no module code runs until get() or provideDialogRouter is called.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import com.velnerix.bbm.router.dialog.DialogLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDialogRouterFactory implements Factory<DialogLauncher> {
    private final ProductDetailsModule module;

    private final Provider<ProductDetailsFragment> provider;

    public ProvideDialogRouterFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideDialogRouterFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        return new ProvideDialogRouterFactory(module, provider);
    }

    public static DialogLauncher provideDialogRouter(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        // A null DialogLauncher from the module fails here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideShowDialogHandler(provider));
    }

    @Override
    public DialogLauncher get() {
        // The fragment is resolved before the module method runs, so if the provider throws, the
        // module is never called.
        return provideDialogRouter(module, provider.get());
    }

}
