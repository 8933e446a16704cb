/*
 * Supplies WebViewUrlHandler by passing a WebViewLinkHandler from the provider to
 * PdfViewerModule.provideWebViewUrlHandler.
 */
package app.di.factories;

import app.webview.WebViewLinkHandler;
import app.webview.WebViewUrlHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlHandlerFactory implements Factory<WebViewUrlHandler> {
    private final PdfViewerModule module;
    /**
     * Raw Provider: get() casts its result to WebViewLinkHandler and throws ClassCastException on
     * any other type.
     */
    private final Provider provider;

    public UrlHandlerFactory(PdfViewerModule pdfViewerModule, Provider provider) {
        this.module = pdfViewerModule;
        this.provider = provider;
    }

    public static UrlHandlerFactory create(PdfViewerModule pdfViewerModule, Provider provider) {
        return new UrlHandlerFactory(pdfViewerModule, provider);
    }

    public static WebViewUrlHandler provideUrlHandler(PdfViewerModule module, WebViewLinkHandler webViewLinkHandler) {
        // Static entry point usable without a factory instance. A null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebViewUrlHandler(webViewLinkHandler));
    }

    @Override
    public WebViewUrlHandler get() {
        return provideUrlHandler(this.module, (WebViewLinkHandler) this.provider.get());
    }
}
