/*
 * Assembles a FulfilmentPresenter from three inputs, a ProductDetailsFragment, a
 * PreferencesManager and a DeliveryMessageFormatter, through
 * ProductDetailsModule.provideMessageDispatcher. Each input has its own provider, and get()
 * resolves all three before the module is called; the static provideProductDetailsViewModel then
 * rejects a null result.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import delivery.messages.DeliveryMessageFormatter;
import delivery.messages.FulfilmentPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.PreferencesManager;

public final class ProvideProductDetailsViewModelFactory implements Factory<FulfilmentPresenter> {
    private final ProductDetailsModule module;

    /**
     * The numbered provider fields map by position to the module method's parameters: provider is
     * the fragment, provider2 the preferences and provider3 the formatter.
     */
    private final Provider<ProductDetailsFragment> provider;

    private final Provider<PreferencesManager> provider2;

    private final Provider<DeliveryMessageFormatter> provider3;

    public ProvideProductDetailsViewModelFactory(
            ProductDetailsModule module,
            Provider<ProductDetailsFragment> provider,
            Provider<PreferencesManager> provider2,
            Provider<DeliveryMessageFormatter> provider3) {
        this.module = module;
        this.provider = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }

    public static ProvideProductDetailsViewModelFactory create(
            ProductDetailsModule module,
            Provider<ProductDetailsFragment> provider,
            Provider<PreferencesManager> provider2,
            Provider<DeliveryMessageFormatter> provider3) {
        return new ProvideProductDetailsViewModelFactory(module, provider, provider2, provider3);
    }

    public static FulfilmentPresenter provideProductDetailsViewModel(
            ProductDetailsModule instance,
            ProductDetailsFragment provider,
            PreferencesManager provider2,
            DeliveryMessageFormatter provider3) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideMessageDispatcher(provider, provider2, provider3));
    }

    @Override
    public FulfilmentPresenter get() {
        // Java evaluates arguments left to right, so the fragment is resolved first, then the
        // preferences, then the formatter; if one provider throws, the later ones are not asked
        // and the module is not called.
        return provideProductDetailsViewModel(
                module, provider.get(), provider2.get(), provider3.get());
    }

}
