/*
 * Supplies a ForgottenPasswordLoadingView by passing a ChooseChannelFragment from fragmentProvider
 * to ChooseChannelModule.provideChooseChannelView; get joins the stored inputs through
 * provideChannelStore.
 */
package app.forgottenpassword.di;

import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import forgottenpassword.views.ForgottenPasswordLoadingView;

public final class ChannelStoreFactory implements Factory<ForgottenPasswordLoadingView> {
    private final ChooseChannelModule module;

    /**
     * Raw Provider; get casts what it returns to ChooseChannelFragment and fails with
     * ClassCastException otherwise.
     */
    private final Provider fragmentProvider;

    public ChannelStoreFactory(ChooseChannelModule module,
                               Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChannelStoreFactory create(ChooseChannelModule module, Provider fragmentProvider) {
        return new ChannelStoreFactory(module, fragmentProvider);
    }

    public static ForgottenPasswordLoadingView provideChannelStore(ChooseChannelModule instance,
                                                                   ChooseChannelFragment fragment) {
        // If the module method yields null, a NullPointerException is thrown instead of returning
        // it.
        return Preconditions.checkNotNullFromProvides(instance.provideChooseChannelView(fragment));
    }

    @Override
    public ForgottenPasswordLoadingView get() {
        // Each call reads the provider and invokes the module anew, so nothing is cached here.
        return provideChannelStore(module, (ChooseChannelFragment) fragmentProvider.get());
    }
}
