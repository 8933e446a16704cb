/*
 * Produces MainToolbarSet.ToolbarCallback2 values by passing a PdfFileViewerFragment from the
 * provider to PdfViewerModule.provideMainToolbarCallback.
 */
package app.di.factories;

import bbm.browse.pdfviewer.view.PdfFileViewerFragment;
import bbm.browse.view.MainToolbarSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final PdfViewerModule module;
    private final Provider provider;

    public PdfViewFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static PdfViewFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new PdfViewFactory(pdfViewerModule, provider);
    }

    public static MainToolbarSet.ToolbarCallback2 providePdfView(PdfViewerModule module, PdfFileViewerFragment pdfFileViewerFragment) {
        // Fails with NullPointerException rather than returning null when the module yields none.
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(pdfFileViewerFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // The cast applies to the raw provider's result. Any type other than PdfFileViewerFragment
        // throws ClassCastException.
        return providePdfView(this.module, (PdfFileViewerFragment) this.provider.get());
    }
}
