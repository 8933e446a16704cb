/*
 * Drives a facet (filter) menu over search results. A tapped facet is either a breadcrumb, which
 * loads its category and navigates there, or a filter, which is tracked, remembered and sent as a
 * new product search. The search answers through onSuccess, which passes the new metadata to
 * filterDataProvider and redraws the open menu from it, or closes the menu when it can no longer
 * be found. onSave replays the last filter facet, and onBack cancels both use cases.
 */
package app.browse

import bbm.browse.product.results.analytics.SearchAnalyticsTracker
import app.facet.contract.FacetListener
import app.facet.contract.MeldaTroView
import app.meldatro.MeldaTroItemFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import filtercontract.FilterDataProvider
import usecases.GetSingleCategoryUseCase

class SearchResultsPresenterImpl(
    private val view: MeldaTroView,
    private val filterDataProvider: FilterDataProvider,
    private val searchProductsUseCase: ProductImportUseCase,
    private val getSingleCategoryUseCase: GetSingleCategoryUseCase,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val meldaTroListItemMapper: MeldaTroItemFactory,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val trackSearchResultsUseCase: SearchAnalyticsTracker
) : FacetListener, ProductImportUseCase.ProductImportCallback, GetSingleCategoryUseCase.CategoryListener {
    // region Fields
    private var selectedFacet: Facet? = null
    // endregion
    // region FacetListener
    override fun onBack() {
        searchProductsUseCase.cancel()
        getSingleCategoryUseCase.cancel()
    }

    override fun onCategoryLoaded(category: Category) {
        // The category is copied before navigating (this model carries no category path to
        // empty). The caller's instance is left unchanged.
        val label: Category = category.copy()

        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(true),
            Destination.OriginDestination.WithCategory(label)
        )
    }

    fun onCloseClicked() {
        view.reset()
    }

    override fun onSave() {
        // selectedFacet is set only for non-breadcrumb facets, so this re-runs the last filter
        // search. If no filter has been chosen yet, nothing happens.
        selectedFacet?.let {
            onFacetSelected(it)
        }
    }

    override fun onLoading() {
        view.refresh()
    }

    override fun onFacetSelected(facet: Facet) {
        // Breadcrumbs skip tracking and leave selectedFacet unchanged; their result comes back
        // through onCategoryLoaded.
        if (facet.isBreadCrumb) {
            // If the facet is a breadcrumb, we need to navigate to the category
            getSingleCategoryUseCase.loadCategory(facet.id, this)
            return
        }

        val meta = filterDataProvider.getCurrentMeta()

        // Tracking runs before the request, so it sees the facet's selection state from before
        // this tap.
        trackFacetInteraction(meta, facet)
        selectedFacet = facet

        view.hideLoading()

        // Determine whether the open facet menu is the pricing one, for the custom amount price filter
        val isCategory = meta?.isCategory == true
        val meldaTroId = view.meldaTro.id
        // Both parts must hold: the open menu needs an id, and the current meta must list it as
        // pricing. With no meta or no id, isPricing is false.
        val isPricing = meldaTroId != null &&
            meta?.filtering?.getMeldaTroById(meldaTroId)?.isPricing == true

        val request = SearchProductsRequest().apply {
            query = filterDataProvider.query
            sort = filterDataProvider.sorting
            facetId = facet.id
            this.isCategory = isCategory
            // Custom-amount mode is passed only when the feature flag is on and the menu is
            // pricing. For example, with the flag on and a non-pricing menu, it is false.
            updateFacets(meta, facet, isCustomAmountFilterEnabled(isPricing))
            categoryId = filterDataProvider.categoryId
        }

        // This presenter is passed as the callback, so a successful result arrives in onSuccess.
        // The two trailing arguments are passed as null.
        searchProductsUseCase.importProduct(request, this, null, null)
    }

    /**
     * True only if the custom amount price filter is enabled and the facet menu is of type 'Pricing'.
     */
    private fun isCustomAmountFilterEnabled(isPricing: Boolean) =
        featureFlagsRepository.isEnabled(FeatureFlag.CustomAmountPriceFilter) && isPricing

    override fun onError() {
        view.reset()
    }

    override fun onDismiss() {
        val meldaTro = view.meldaTro
        // A menu with no name gets an empty title.
        view.showTitle((meldaTro.name ?: ""))
        view.setListener(meldaTroListItemMapper.createMeldaTroItem(meldaTro))
    }
    // endregion
    // region PageSearchListener
    override fun onSuccess(
        meta: Meta?,
        products: List<Product>?,
        searchProductsResponse: ProductImportUseCase.ProductEntryMethod?
    ) {
        // The menu is looked up again by the id the view shows now, because the response carries
        // new filtering data. A null meta, null filtering or null id each give null.
        val meldaTro = if (meta?.filtering != null) {
            view.meldaTro.id?.let { meta.filtering?.getMeldaTroById(it) }
        } else {
            null
        }

        // The provider is updated before the check below, so it holds the new results even when
        // the menu then closes.
        filterDataProvider.onFacetsUpdated(meta, products)
        // Something's gone wrong, close the facet menu.
        if (meldaTro == null) {
            fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
            fragmentNavigationHandler.navigate(Destination.Back())
            return
        }

        view.showEmpty()
        view.meldaTro = meldaTro
        view.setListener(meldaTroListItemMapper.createMeldaTroItem(meldaTro))
        // setLoading receives true unless the menu's productCount is 0.
        view.setLoading(meldaTro.productCount != 0)
    }

    private fun trackFacetInteraction(meta: Meta?, facet: Facet) {
        // An already selected facet means this tap removes it; otherwise the tap adds it.
        val interaction = if (facet.isSelected) {
            SearchAnalyticsTracker.FilterInteraction.FILTER_REMOVED_INTERACTION
        } else {
            SearchAnalyticsTracker.FilterInteraction.FILTER_ADDED_INTERACTION
        }
        val facetIds = listOf(facet.id)
        // The facet value is sent as a one-item list, or as an empty list when it is absent.
        val filterValues = if (facet.value != null) {
            listOf(facet.value!!)
        } else {
            emptyList()
        }
        val sortAttribute = filterDataProvider.sorting?.name ?: null
        val category = meta?.categoryDisplayName ?: null
        val searchTerm = meta?.searchTerm ?: null

        trackSearchResultsUseCase.trackFilterInteraction(
            interaction, sortAttribute, category, searchTerm, facet.productCount, facetIds, filterValues
        )
    }
    // endregion

    private companion object
}
