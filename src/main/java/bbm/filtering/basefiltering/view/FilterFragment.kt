/*
 * Runs the filter screen that wraps facet browsing. It takes its starting query, Meta, sorting,
 * facet toggle and category from the arguments that newInstance writes, pushes facet and help
 * screens through fragmentLoader, and records each facet update it receives. The presenter is told
 * of every update so it can set the submit state. It is then asked to exit either with no values
 * or with an Intent carrying the latest Meta and products. The three lateinit collaborators must
 * be assigned before onCreate, which already calls fragmentLoader.
 */
package bbm.filtering.basefiltering.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bbm.filtering.facetmenulist.view.MeldaTroListFragment.MeldaTroCallback
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.base.BaseScreenCallbacks
import com.velnerix.bbm.app.base.ViewType
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.extension.setVisibleIf
import app.ui.binding4.DualButtonLayoutBinding
import app.exit.ExitPresenter
import app.exit.ExitView
import filtercontract.FilterDataProvider
import app.navigation2.FragmentFactory
import app.res2.LayoutIds
import resources.RequestCodes
import app.navigation3.FragmentExitValues
import connection.ClickTracer

class FilterFragment : BaseFragment(), ExitView, FilterDataProvider, MeldaTroCallback, BaseFilteringView {

    /**
     * fragmentLoader is used from onCreate and presenter from onViewCreated; reading either before
     * it is set throws.
     */
    lateinit var presenter: ExitPresenter
    lateinit var fragmentLoader: BaseScreenCallbacks
    lateinit var fragmentNewInstanceProvider: FragmentFactory

    /**
     * initialMeta comes from the arguments and is never changed afterwards; currentMeta and
     * products hold the latest facet update and stay null until onFacetsUpdated runs.
     */
    private var initialMeta: Meta? = null
    private var currentMeta: Meta? = null
    private var products: List<Product>? = null
    override var query: String? = null
        private set
    override var sorting: Sorting? = null
        private set
    override var facetToggle: String? = null
        private set
    override var isCategory: Boolean = false
        private set
    override var categoryId: String? = null
        private set

    /**
     * Nullable: every use goes through ?., so button and divider changes do nothing while no view
     * is bound.
     */
    private val binding: DualButtonLayoutBinding? by viewBinding(
        viewBindingFactory = DualButtonLayoutBinding::bind,
        mode = ViewType.ROOT_VIEW
    )

    /**
     * Keys must match those newInstance writes; with no arguments every field keeps its default,
     * so isCategory stays false.
     */
    private fun readArguments() {
        arguments?.let {
            query = it.getString("INTENT_EXTRA_QUERY")
            initialMeta = it.getParcelable("INTENT_EXTRA_META")
            sorting = it.getParcelable("INTENT_EXTRA_SORT_OPTION")
            facetToggle = it.getString("INTENT_EXTRA_FILTER_FACET_TOGGLE")
            isCategory = it.getBoolean("INTENT_EXTRA_IS_CATEGORY")
            categoryId = it.getString("INTENT_EXTRA_FILTERING_CATEGORY_ID")
        }
    }

    private fun bindClickListeners() {
        // onClickExit sits in finally, so each onClickEnter is paired even when the handler
        // throws.
        binding?.secondaryButton?.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                handleApplyClick()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding?.primaryButton?.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                handleDoneClick()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun handleApplyClick() {
        presenter.exitWithoutValues()
    }

    /**
     * The products list is copied into an ArrayList because the extra needs one. With null
     * products that key is left out, while the Meta key is always put, even when null; result code
     * 20 is sent with the Intent.
     */
    private fun handleDoneClick() {
        val intent = Intent().apply {
            putExtra("INTENT_EXTRA_META", currentMeta)
            products?.let {
                putParcelableArrayListExtra("INTENT_EXTRA_PRODUCTS", ArrayList(it))
            }
        }
        presenter.exitWithValues(FragmentExitValues(20, intent = intent))
    }

    private fun storeResult(meta: Meta?, products: List<Product>?) {
        this.currentMeta = meta
        this.products = products
    }

    /**
     * Falls back to the argument Meta: before any update, or after an update with null Meta, this
     * returns initialMeta.
     */
    override fun getCurrentMeta(): Meta? = currentMeta ?: initialMeta

    /**
     * Despite the name, this toggles whether the primary button is enabled rather than showing any
     * progress indicator.
     */
    override fun setProgressVisible(enabled: Boolean) {
        binding?.primaryButton?.isEnabled = enabled
    }

    override fun onFacetsUpdated(meta: Meta?, products: List<Product>?) {
        storeResult(meta, products)
        // The presenter receives the argument Meta together with the new values.
        presenter.updateSubmitState(initialMeta, meta, products)
    }

    /**
     * Shows the primary button and divider; refreshFacets below hides both again.
     */
    override fun showEmptyState() {
        binding?.primaryButton?.setVisibleIf(true)
        binding?.divider?.setVisibleIf(true)
    }

    override fun refreshFacets() {
        binding?.primaryButton?.setVisibleIf(false)
        binding?.divider?.setVisibleIf(false)
    }

    override fun onMeldaTroSelected(meldaTro: MeldaTro) {
        fragmentLoader.onStateChanged(fragmentNewInstanceProvider.getFacetFragment(meldaTro), false)
    }

    /**
     * Returns fragmentLoader.isReady(); when that is false, the presenter stack is cleared as a
     * side effect before returning.
     */
    override fun shouldKeepAlive(): Boolean =
        fragmentLoader.isReady().also {
            if (!it) {
                presenter.clearStack()
            }
        }

    override fun setSubmitEnabled(enabled: Boolean) = setProgressVisible(enabled)

    override fun close() {
        fragmentLoader.onStateChanged(fragmentNewInstanceProvider.getHelpFragment(), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // fragmentLoader sees the saved state before super.onCreate runs and before the arguments
        // are read.
        fragmentLoader.onResult(savedInstanceState, RequestCodes.filter_container)
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutIds.fragment_filter, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentLoader.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        presenter.onDismiss()
    }

    companion object {
        fun newInstance(
            query: String?,
            meta: Meta?,
            sorting: Sorting?,
            facetToggle: String?,
            isCategory: Boolean,
            categoryId: String?
        ) = FilterFragment().apply {
            arguments = Bundle().apply {
                putString("INTENT_EXTRA_QUERY", query)
                putParcelable("INTENT_EXTRA_META", meta)
                putParcelable("INTENT_EXTRA_SORT_OPTION", sorting)
                putString("INTENT_EXTRA_FILTER_FACET_TOGGLE", facetToggle)
                putBoolean("INTENT_EXTRA_IS_CATEGORY", isCategory)
                putString("INTENT_EXTRA_FILTERING_CATEGORY_ID", categoryId)
            }
        }
    }
}
