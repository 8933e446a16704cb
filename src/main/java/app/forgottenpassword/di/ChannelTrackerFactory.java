/*
 * Supplies a FragmentNavigationHandler by passing a ChooseChannelFragment from fragmentProvider to
 * ChooseChannelModule.provideFragmentNavigationHandler; get joins the stored inputs through
 * provideChannelTracker.
 */
package app.forgottenpassword.di;

import app.navigation3.FragmentNavigationHandler;

import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelTrackerFactory implements Factory<FragmentNavigationHandler> {
    private final ChooseChannelModule module;

    /**
     * Raw Provider, so get casts its result to ChooseChannelFragment; another type throws
     * ClassCastException.
     */
    private final Provider fragmentProvider;

    public ChannelTrackerFactory(ChooseChannelModule module,
                                 Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChannelTrackerFactory create(ChooseChannelModule module, Provider fragmentProvider) {
        return new ChannelTrackerFactory(module, fragmentProvider);
    }

    public static FragmentNavigationHandler provideChannelTracker(ChooseChannelModule instance,
                                                                  ChooseChannelFragment fragment) {
        // A null handler from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(fragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        // The fragment is fetched and the module called on every call; this factory stores no
        // result.
        return provideChannelTracker(module, (ChooseChannelFragment) fragmentProvider.get());
    }
}
