/*
 * Dagger provider methods that bind the interfaces the PDF viewer screen needs. The injected
 * PdfFileViewerFragment serves as the SearchPresenterContract view and as the WebViewCallback, and
 * its host activity serves as the toolbar callback. Injected implementations stand behind
 * MainToolbarSet, SearchViewContract and WebViewUrlHandler. Each method returns its argument,
 * either upcast or cast, so no new objects are built here.
 */
package app.di.factories

import app.feature.contract.SearchPresenterContract
import app.feature.contract.SearchViewContract
import com.velnerix.bbm.app.webview.ContentWebViewClient.WebViewCallback
import app.webview.WebViewLinkHandler
import app.webview.WebViewUrlHandler
import bbm.browse.pdfviewer.view.PdfFileViewerFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MainToolbarSet.ToolbarCallback2
import bbm.browse.view.ToolbarSetForwarder
import dagger.Provides
import pagepresenter.PagePresenterImpl

class PdfViewerModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: PdfFileViewerFragment): ToolbarCallback2 {
        // The cast is unchecked, so provision throws if the fragment has no activity or the
        // activity does not implement ToolbarCallback2.
        return fragment.activity as ToolbarCallback2
    }

    @Provides
    fun providePdfPresenter(impl: PagePresenterImpl): SearchViewContract {
        return impl
    }

    @Provides
    fun providePdfViewerView(fragment: PdfFileViewerFragment): SearchPresenterContract {
        return fragment
    }

    @Provides
    fun providePdfWebViewCallback(fragment: PdfFileViewerFragment): WebViewCallback {
        return fragment
    }

    @Provides
    fun provideWebViewUrlHandler(defaultWebViewUrlHandler: WebViewLinkHandler): WebViewUrlHandler {
        return defaultWebViewUrlHandler
    }
}
