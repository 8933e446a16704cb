/*
 * Supplies an ErrorView.ErrorViewCallback by passing a ChooseChannelFragment from viewProvider to
 * ChooseChannelModule.provideErrorDispatcherCallback; get joins the stored inputs through
 * provideChannelPresenter.
 */
package app.forgottenpassword.di;

import bbm.browse.view.ErrorView;
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseChannelPresenterFactory implements Factory<ErrorView.ErrorViewCallback> {
    private final ChooseChannelModule module;

    /**
     * Raw Provider whose result get casts to ChooseChannelFragment; a value of another type throws
     * ClassCastException.
     */
    private final Provider viewProvider;

    public ChooseChannelPresenterFactory(ChooseChannelModule module,
                                         Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ChooseChannelPresenterFactory create(ChooseChannelModule module, Provider viewProvider) {
        return new ChooseChannelPresenterFactory(module, viewProvider);
    }

    public static ErrorView.ErrorViewCallback provideChannelPresenter(ChooseChannelModule instance,
                                                                      ChooseChannelFragment view) {
        // A null callback from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcherCallback(view));
    }

    @Override
    public ErrorView.ErrorViewCallback get() {
        // Every call fetches the fragment and runs the module method again; no instance is held.
        return provideChannelPresenter(module, (ChooseChannelFragment) viewProvider.get());
    }
}
