/*
 * Shows a PDF link in a site-builder web view and hands its path to the presenter's showQuery when
 * the dialog is dismissed or an error action is taken. The path comes from fragment arguments set
 * by newInstance and is read only in onViewCreated, so before that any showQuery call receives
 * null. When the web view is created the presenter's dismiss is called, and URLs pushed back
 * through showSuggestion are loaded into the web view.
 */
package bbm.browse.pdfviewer.view

import android.os.Bundle
import android.view.View
import app.feature.contract.SearchPresenterContract
import app.feature.contract.SearchViewContract
import bbm.browse.sitebuilder.view.BaseSiteBuilderFragment

/**
 * A simple [Fragment] subclass.
 * Use the [PdfFileViewerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PdfFileViewerFragment : BaseSiteBuilderFragment(), SearchPresenterContract {
    /**
     * Null until onViewCreated runs, and stays null if the arguments lack the key.
     */
    private var pdfLinkPath: String? = null

    /**
     * Must be assigned before onDismiss2, onWebViewCreated or onErrorAction runs, otherwise the
     * lateinit read throws.
     */
    lateinit var pdfFileViewerPresenter: SearchViewContract

    private val presenterLazy: Lazy<SearchViewContract> = lazy { pdfFileViewerPresenter }

    override fun onDismiss2() {
        super.onDismiss2()
        pdfFileViewerPresenter.showQuery(pdfLinkPath)
    }

    override fun showSuggestion(url: String?) {
        // A null URL is ignored; a missing binding or web view, as after the view is destroyed,
        // skips the load through the safe calls.
        url?.let {
            binding?.webView?.loadUrl(it)
        }
    }

    override fun onContentUrlSelected(url: String) {
    }

    override fun dialPhoneNumber(phoneNumber: String) {
    }

    override fun onWebViewCreated(webViewId: Int) {
        pdfFileViewerPresenter.dismiss()
    }

    override fun onUrlClicked(url: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            pdfLinkPath = bundle.getString(PDF_LINK_PATH)
        }
    }

    override fun onErrorAction() {
        pdfFileViewerPresenter.showQuery(pdfLinkPath)
    }

    override fun onReloadRequested() {
    }

    companion object {
        const val PDF_LINK_PATH = "PDF_LINK_PATH"

        /**
         * Arguments survive fragment recreation, so onViewCreated can read the path again after a
         * configuration change.
         */
        fun newInstance(pdfLinkPath: String): PdfFileViewerFragment {
            val fragment = PdfFileViewerFragment()
            val args = Bundle()
            args.putString(PDF_LINK_PATH, pdfLinkPath)
            fragment.arguments = args
            return fragment
        }
    }

}
