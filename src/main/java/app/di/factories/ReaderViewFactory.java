/*
 * Supplies SearchViewContract by handing a PagePresenterImpl from the provider to
 * PdfViewerModule.providePdfPresenter.
 */
package app.di.factories;

import app.feature.contract.SearchViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pagepresenter.PagePresenterImpl;

public final class ReaderViewFactory implements Factory<SearchViewContract> {
    private final PdfViewerModule module;
    /**
     * Declared raw, so type safety rests on the cast in get(), which expects a PagePresenterImpl.
     */
    private final Provider provider;

    public ReaderViewFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static ReaderViewFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new ReaderViewFactory(pdfViewerModule, provider);
    }

    public static SearchViewContract provideReaderView(PdfViewerModule module, PagePresenterImpl pagePresenterImpl) {
        // A null result from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.providePdfPresenter(pagePresenterImpl));
    }

    @Override
    public SearchViewContract get() {
        // Calls provider.get() each time; this factory stores no instance.
        return provideReaderView(this.module, (PagePresenterImpl) this.provider.get());
    }
}
