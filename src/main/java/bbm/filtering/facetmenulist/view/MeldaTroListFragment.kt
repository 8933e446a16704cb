/*
 * Shows a list of MeldaTro items in a RecyclerView and relays between the view contract and the
 * presenter. User actions go to the presenter: a row click that arrives through showMenu goes to
 * presenter.showMenu, and both the reset button and onErrorAction call presenter.resetMenu.
 * Presenter output comes back through the contract methods, which update the list, the title and
 * subtitle, the reset button's visibility or an error page. showMeldaTro hands the chosen item to
 * the host's MeldaTroCallback. All lateinit collaborators must be assigned before onViewCreated,
 * and every binding access is null-safe, so calls made while no view exists do nothing.
 */
package bbm.filtering.facetmenulist.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.facet.view.MeldaTroPresenterContract
import app.facet.view.MeldaTroViewContract
import app.res2.LayoutIds
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.filtering.R
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.databinding.FragmentFacetsBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer

class MeldaTroListFragment :
    StatefulFragment(),
    MeldaTroViewContract {

    /**
     * Null whenever no view exists; every use below goes through ?., so such calls are silently
     * skipped.
     */
    val binding: FragmentFacetsBinding? by viewBinding(FragmentFacetsBinding::bind)

    lateinit var mainToolbarSetter: MainToolbarSet

    lateinit var presenter: MeldaTroPresenterContract

    lateinit var facetsAdapter: MeldaTroAdapterBase

    lateinit var meldaTroCallback: MeldaTroCallback

    lateinit var applyAllButtonCallback: BaseFilteringView

    override fun getTitle(): String? = getString(R.string.o)

    override val layoutResId: Int get() = LayoutIds.fragmentFacets

    override fun getToolbarConfig() = ToolbarMode.TITLE

    override fun getToolbar() = mainToolbarSetter

    override fun setEnabled(isEnabled: Boolean) {
        binding?.button?.setVisibleIf(isEnabled)
    }

    override fun showMeldaTro(meldaTro: MeldaTro) {
        meldaTroCallback.onMeldaTroSelected(meldaTro)
    }

    override fun showFilters() {
        showErrorPage(getString(R.string.e), getString(R.string.d), getString(R.string.a))
    }

    override fun onPause() {
        presenter.close()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler gets facetsAdapter before the presenter is called below, so items sent back
        // through showFacets reach an adapter that is already attached.
        setupRecyclerView()
        binding?.button?.setOnClickListener(this::handleResetClick)
        presenter.clearFacets()
        applyAllButtonCallback.showEmptyState()
    }

    // Reports the click to the tracer around the handler.
    private fun handleResetClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            presenter.resetMenu()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun onErrorAction() {
        presenter.resetMenu()
    }

    override fun showProgress() {
        showErrorPage(getString(R.string.j), getString(R.string.b), getString(R.string.a))
    }

    override fun setOptionChecked(count: Int, hasSelectedFacets: Boolean) {
        val titleName = resources.getString(R.string.n)
        // Keeps only the text before the first space, or the whole string if it has none; e.g.
        // "Top rated" becomes "Top".
        binding?.titleView?.text = titleName.substringBefore(' ')
        binding?.subtitleView?.text = StringFormatter.formatInteger(count)
        binding?.subtitleView?.isSelected = hasSelectedFacets
    }

    override fun setOptionSelected(count: Int, hasSelectedFacets: Boolean) {
        // The resource is formatted with an empty argument rather than the count; the count goes
        // to the subtitle instead.
        binding?.titleView?.text = resources.getString(R.string.m, "")
        binding?.subtitleView?.text = StringFormatter.formatInteger(count)
        binding?.subtitleView?.isSelected = hasSelectedFacets
    }

    override fun showFacets(facetMenus: List<MeldaTro>?) {
        showContent2()
        // Update adapter on next frame.
        binding?.recyclerView?.post {
            // If no view exists, nothing is posted and the items are dropped; a null facetMenus is
            // passed through unchanged.
            facetsAdapter.setItems(facetMenus)
        }
    }

    override fun showMenu(meldaTro: MeldaTro) {
        presenter.showMenu(meldaTro)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            adapter = facetsAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    companion object {
        fun createInstance(): MeldaTroListFragment {
            return MeldaTroListFragment()
        }
    }

    interface MeldaTroCallback {
        fun onMeldaTroSelected(meldaTro: MeldaTro)
    }
}
