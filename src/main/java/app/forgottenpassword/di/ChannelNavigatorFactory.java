/*
 * Supplies a ForgottenPasswordView by passing a ResetPasswordPresenter from presenterProvider to
 * ChooseChannelModule.provideChooseChannelPresenter; get joins the stored inputs through
 * provideChannelNavigator.
 */
package app.forgottenpassword.di;

import bbm.forgottenpassword.presenter.ResetPasswordPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import forgottenpassword.views.ForgottenPasswordView;

public final class ChannelNavigatorFactory implements Factory<ForgottenPasswordView> {
    private final ChooseChannelModule module;

    /**
     * Raw Provider: get casts its result, so any other type fails with ClassCastException.
     */
    private final Provider presenterProvider;

    public ChannelNavigatorFactory(ChooseChannelModule module,
                                   Provider presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ChannelNavigatorFactory create(ChooseChannelModule module, Provider presenterProvider) {
        return new ChannelNavigatorFactory(module, presenterProvider);
    }

    public static ForgottenPasswordView provideChannelNavigator(ChooseChannelModule instance,
                                                                ResetPasswordPresenter presenter) {
        // A null return from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideChooseChannelPresenter(presenter));
    }

    @Override
    public ForgottenPasswordView get() {
        // Each call fetches the presenter again and calls the module again; nothing is cached.
        return provideChannelNavigator(module, (ResetPasswordPresenter) presenterProvider.get());
    }
}
