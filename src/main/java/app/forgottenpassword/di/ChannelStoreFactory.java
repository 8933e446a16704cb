package app.forgottenpassword.di;

import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment;

import br.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import forgottenpassword.views.ForgottenPasswordLoadingView;

/**
 * Each get() fetches the fragment and calls provideChooseChannelView again; results are not
 * cached.
 */
public final class ChannelStoreFactory implements Factory<ForgottenPasswordLoadingView> {
    private final ChooseChannelModule module;

    private final a_2 fragmentProvider;

    public ChannelStoreFactory(ChooseChannelModule module,
                               a_2 fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChannelStoreFactory create(ChooseChannelModule module, a_2 fragmentProvider) {
        return new ChannelStoreFactory(module, fragmentProvider);
    }

    public static ForgottenPasswordLoadingView provideChannelStore(ChooseChannelModule instance,
                                                                   ChooseChannelFragment fragment) {
        // A module method returning null makes this throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideChooseChannelView(fragment));
    }

    @Override
    public ForgottenPasswordLoadingView get() {
        // The fragment provider must yield a ChooseChannelFragment, else ClassCastException.
        return provideChannelStore(module, (ChooseChannelFragment) fragmentProvider.get());
    }
}
