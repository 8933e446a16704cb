/*
 * Produces an ErrorView by handing a MessageViewAdapter to
 * ProductDetailsModule.provideErrorDispatcher. get() asks the adapter provider on each call and
 * then defers to the static provideView, where the module is invoked.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.view.ErrorView;
import bbm.browse.view.MessageViewAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<ErrorView> {
    private final ProductDetailsModule module;

    /**
     * Resolved only inside get(), so building the factory does not create the adapter.
     */
    private final Provider<MessageViewAdapter> provider;

    public ProvideViewFactory(ProductDetailsModule module,
                              Provider<MessageViewAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideViewFactory create(ProductDetailsModule module,
                                            Provider<MessageViewAdapter> provider) {
        return new ProvideViewFactory(module, provider);
    }

    public static ErrorView provideView(ProductDetailsModule instance,
                                        MessageViewAdapter provider) {
        // The module's result is null-checked, and on null a NullPointerException is thrown
        // instead of an ErrorView being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcher(provider));
    }

    @Override
    public ErrorView get() {
        return provideView(module, provider.get());
    }

}
