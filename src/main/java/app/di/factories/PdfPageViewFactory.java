/*
 * Builds the SearchPresenterContract binding: get() fetches a PdfFileViewerFragment from the
 * provider and passes it to PdfViewerModule.providePdfViewerView.
 */
package app.di.factories;

import app.feature.contract.SearchPresenterContract;

import bbm.browse.pdfviewer.view.PdfFileViewerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfPageViewFactory implements Factory<SearchPresenterContract> {
    private final PdfViewerModule module;
    /**
     * Raw Provider, whose result is cast to PdfFileViewerFragment in get().
     */
    private final Provider provider;

    public PdfPageViewFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static PdfPageViewFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new PdfPageViewFactory(pdfViewerModule, provider);
    }

    public static SearchPresenterContract providePdfPageView(PdfViewerModule module, PdfFileViewerFragment pdfFileViewerFragment) {
        // Static, so it can be used without a factory instance. A null from the module becomes a
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providePdfViewerView(pdfFileViewerFragment));
    }

    @Override
    public SearchPresenterContract get() {
        // The provider is asked anew on every call, and nothing is kept in a field.
        return providePdfPageView(this.module, (PdfFileViewerFragment) this.provider.get());
    }
}
