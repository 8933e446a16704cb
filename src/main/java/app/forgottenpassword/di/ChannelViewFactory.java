/*
 * Supplies a MainToolbarSet by passing a ToolbarSetForwarder from mainToolbarSetBinderProvider to
 * ChooseChannelModule.provideMainToolbarSetter; get joins the stored inputs through
 * provideChannelView.
 */
package app.forgottenpassword.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelViewFactory implements Factory<MainToolbarSet> {
    private final ChooseChannelModule module;

    /**
     * Raw Provider; get casts its result to ToolbarSetForwarder, and any other type throws
     * ClassCastException.
     */
    private final Provider mainToolbarSetBinderProvider;

    public ChannelViewFactory(ChooseChannelModule module,
                              Provider mainToolbarSetBinderProvider) {
        this.module = module;
        this.mainToolbarSetBinderProvider = mainToolbarSetBinderProvider;
    }

    public static ChannelViewFactory create(ChooseChannelModule module,
                                            Provider mainToolbarSetBinderProvider) {
        return new ChannelViewFactory(module, mainToolbarSetBinderProvider);
    }

    public static MainToolbarSet provideChannelView(ChooseChannelModule instance,
                                                    ToolbarSetForwarder mainToolbarSetBinder) {
        // Throws NullPointerException when the module method returns null rather than passing null
        // on.
        return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(mainToolbarSetBinder));
    }

    @Override
    public MainToolbarSet get() {
        // Nothing is cached: each call fetches the forwarder and calls the module once more.
        return provideChannelView(module, (ToolbarSetForwarder) mainToolbarSetBinderProvider.get());
    }
}
