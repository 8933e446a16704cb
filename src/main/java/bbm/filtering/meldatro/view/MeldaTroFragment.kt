/*
 * Shows the facets of one MeldaTro in a vertical RecyclerView. The MeldaTro comes from the
 * arguments that newInstance writes, or from updateMeldaTro, and presenter.onDismiss is called
 * once the list is in place. Data arrives through setListener, which switches the page to content
 * and hands the item to the adapter. Facet clicks, error actions and pause go to the presenter,
 * and loading state goes to the filtering view. The lateinit collaborators must be set before
 * onViewCreated.
 */
package bbm.filtering.meldatro.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.filtering.R
import bbm.filtering.basefiltering.view.BaseFilteringView
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.MeldaTro
import app.ui.binding4.RecyclerLayoutBinding
import app.facet.contract.FacetListener
import app.facet.contract.MeldaTroView
import app.facet.items.MeldaTroItem
import app.res2.LayoutIds

/**
 * Lists the facets of one MeldaTro and forwards clicks, retries and loading state to the
 * presenter and the filtering view.
 */
class MeldaTroFragment : StatefulFragment(), MeldaTroView {

    override val layoutResId: Int get() = LayoutIds.fragment_facet
    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE
    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    /**
     * These are used from onViewCreated onward; reading any of them while unset throws.
     */
    lateinit var presenter: FacetListener
    lateinit var applyAllButtonCallback: BaseFilteringView
    lateinit var facetAdapter: MeldaTroAdapter
    lateinit var mainToolbarSetter: MainToolbarSet
    /**
     * Set from arguments in onViewCreated or by updateMeldaTro. Reading it before either throws.
     */
    private lateinit var meldaTro: MeldaTro

    override fun getMeldaTro(): MeldaTro = meldaTro

    override fun setMeldaTro(menu: MeldaTro) {
        meldaTro = menu
    }

    /**
     * Empty until showTitle runs, so getTitle never returns null despite its nullable type.
     */
    private var title: String = ""

    override fun getTitle(): String? = title

    private val binding by viewBinding(viewBindingFactory = RecyclerLayoutBinding::bind)

    private fun readArguments() {
        // If the argument is absent, meldaTro stays unset.
        arguments?.getParcelable<MeldaTro>("INTENT_EXTRA_FACET_MENU")
            ?.let { this.meldaTro = it }
    }

    private fun setupRecyclerView() {
        // Each step uses ?., so nothing is set up when no view is bound.
        val recyclerView = binding?.recyclerView
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = facetAdapter
        recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    //region MeldaTroView

    override fun showFacet(facet: Facet) {
        presenter.onFacetSelected(facet)
    }

    override fun setListener(meldaTroItem: MeldaTroItem) {
        // The content page is shown before the adapter receives the new item.
        showContent2()
        facetAdapter.setFacets(meldaTroItem)
    }

    override fun setLoading(enabled: Boolean) {
        // In FilterFragment this enables or disables the primary button.
        applyAllButtonCallback.setProgressVisible(enabled)
    }

    override fun showTitle(name: String) {
        title = name
    }

    fun updateMeldaTro(meldaTro: MeldaTro) {
        this.meldaTro = meldaTro
    }

    /**
     * reset and refresh differ only in title and subtitle; both use the same try-again button
     * text.
     */
    override fun reset() {
        showErrorPage(
            title = getString(R.string.filtering_oops),
            subtitle = getString(R.string.filtering_product_problem),
            buttonText = getString(R.string.filtering_try_again)
        )
    }

    override fun refresh() {
        showErrorPage(
            title = getString(R.string.filtering_sorry),
            subtitle = getString(R.string.filtering_sort_problem),
            buttonText = getString(R.string.filtering_try_again)
        )
    }

    override fun onErrorAction() {
        // Any error-page action is handed to presenter.onSave.
        presenter.onSave()
    }

    //endregion

    //region Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before presenter.start so meldaTro is already set.
        readArguments()
        setupRecyclerView()
        presenter.onDismiss()
    }

    override fun onPause() {
        // The presenter is told before super.onPause runs.
        presenter.onBack()
        super.onPause()
    }

    //endregion

    companion object {
        /**
         * The key must match the one readArguments reads, or meldaTro stays unset.
         */
        fun newInstance(facet: MeldaTro) = MeldaTroFragment().apply {
            arguments = Bundle().apply {
                putParcelable("INTENT_EXTRA_FACET_MENU", facet)
            }
        }
    }
}
