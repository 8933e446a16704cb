/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing a ChooseChannelFragment from
 * fragmentProvider to ChooseChannelModule.provideMainToolbarCallback; get joins the stored inputs
 * through provideChannelRouter.
 */
package app.forgottenpassword.di;

import bbm.browse.view.MainToolbarSet;
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelRouterFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final ChooseChannelModule module;

    /**
     * Untyped Provider whose result get casts to ChooseChannelFragment; a different type throws
     * ClassCastException.
     */
    private final Provider fragmentProvider;

    public ChannelRouterFactory(ChooseChannelModule module,
                                Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChannelRouterFactory create(ChooseChannelModule module, Provider fragmentProvider) {
        return new ChannelRouterFactory(module, fragmentProvider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideChannelRouter(ChooseChannelModule instance,
                                                                       ChooseChannelFragment fragment) {
        // checkNotNullFromProvides turns a null callback from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(fragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // No instance is kept: every call looks up the fragment and runs the module method again.
        return provideChannelRouter(module, (ChooseChannelFragment) fragmentProvider.get());
    }
}
