/*
 * Supplies a MainToolbarSet for Dagger by handing a ToolbarSetForwarder from the provider,
 * together with the stored PdfViewerModule, to the module's provideMainToolbarSetter.
 */
package app.di.factories;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
    private final PdfViewerModule module;
    /**
     * Raw Provider: get() casts what it returns to ToolbarSetForwarder, so an object of another
     * type fails there with ClassCastException.
     */
    private final Provider provider;

    public BrowseViewFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static BrowseViewFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new BrowseViewFactory(pdfViewerModule, provider);
    }

    public static MainToolbarSet provideBrowseView(PdfViewerModule module, ToolbarSetForwarder toolbarSetForwarder) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // non-null MainToolbarSet always comes back.
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideBrowseView(this.module, (ToolbarSetForwarder) this.provider.get());
    }
}
