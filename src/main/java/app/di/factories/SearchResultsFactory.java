/*
 * Supplies ContentWebViewClient.WebViewCallback: get() takes a PdfFileViewerFragment from the
 * provider, passes it to PdfViewerModule.providePdfWebViewCallback, and checks the result for
 * null.
 */
package app.di.factories;

import com.velnerix.bbm.app.webview.ContentWebViewClient;

import bbm.browse.pdfviewer.view.PdfFileViewerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsFactory implements Factory<ContentWebViewClient.WebViewCallback> {
    private final PdfViewerModule module;
    /**
     * Raw Provider whose output get() casts to PdfFileViewerFragment. A mismatched object throws
     * ClassCastException.
     */
    private final Provider provider;

    public SearchResultsFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static SearchResultsFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new SearchResultsFactory(pdfViewerModule, provider);
    }

    public static ContentWebViewClient.WebViewCallback provideSearchResults(PdfViewerModule module, PdfFileViewerFragment pdfFileViewerFragment) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.providePdfWebViewCallback(pdfFileViewerFragment));
    }

    @Override
    public ContentWebViewClient.WebViewCallback get() {
        return provideSearchResults(this.module, (PdfFileViewerFragment) this.provider.get());
    }
}
