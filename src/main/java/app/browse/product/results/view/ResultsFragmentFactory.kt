/*
 * Builds ProductSearchResultsFragment instances and fills their argument Bundle with the query and
 * any extra keys a caller or deep link supplies. Each path begins in createQueryFragment,
 * createQueryStoreFragment or createTextQueryFragment, which attach a new Bundle holding
 * INTENT_EXTRA_QUERY. The calling method then reads arguments back and adds its own keys.
 * createFromDeepLink picks the builder by destination subtype, and the object keeps no state
 * between calls.
 */
package app.browse.product.results.view

import android.os.Bundle
import com.velnerix.bbm.app.base.putSetSerializable
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import app.deeplink.Destination
import app.deeplink.Destination.ParcelableDestination.Category as Category2
import app.deeplink.Destination.ParcelableDestination.Product as Product2
import app.deeplink.Destination.ParcelableDestination.ProductWithNewStore
import app.deeplink.Destination.ParcelableDestination.Search
import app.deeplink.Destination.ParcelableDestination.WriteAReview

object ResultsFragmentFactory {

    private fun createFromCategoryLink(link: Category2): ProductSearchResultsFragment {
        // The category id itself is sent as the query text, with start flag 4.
        // createCategoryFragment instead queries by the category name.
        val fragment = createQueryFragmentWithStartFlag(
            link.categoryId,
            4
        )
        val bundle = fragment.arguments

        // The null check only satisfies the nullable arguments type, because createQueryFragment
        // has just assigned a Bundle.
        if (bundle != null) {
            putCategoryExtras(link, bundle)
        }

        return fragment
    }

    /**
     * The sku is sent as the query and the store id as a separate key. Like the Product2 and
     * WriteAReview builders, this one sets the product deep-link flag, which the search and
     * category deep-link builders do not set.
     */
    private fun createFromStoreLink(link: ProductWithNewStore) =
        createQueryStoreFragment(link.sku, link.storeId)
            .apply { arguments?.run { putBoolean("INTENT_EXTRA_IS_A_DEEP_LINK", true)
                putBoolean("INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK", true)
                putString("INTENT_EXTRA_STORE_ID", link.storeId)
                putSerializable("INTENT_EXTRA_DEEP_LINK_URI", link.uri)
            } }

    /**
     * A plain product link takes the same path as a store link, but without any store id.
     */
    private fun createFromUriLink(link: Product2) =
        createQueryFragment(link.sku)
            .apply { arguments?.run { putBoolean("INTENT_EXTRA_IS_A_DEEP_LINK", true)
                putBoolean("INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK", true)
                putSerializable("INTENT_EXTRA_DEEP_LINK_URI", link.uri)
            }
        }

    /**
     * This builder copies filter toggle, sort, optional page and facet set from the search link,
     * and marks the fragment as a deep link.
     */
    private fun createFromSearchLink(link: Search): ProductSearchResultsFragment {
        val fragment = createQueryFragment(
            link.query
        )
        val bundle = fragment.arguments

        if (bundle != null) {
            bundle.putBoolean("INTENT_EXTRA_IS_A_DEEP_LINK", true)
            bundle.putString(
                "INTENT_EXTRA_FILTER_FACET_TOGGLE",
                link.filterFacetToggle
            )
            bundle.putString("INTENT_EXTRA_SORT", link.sort)

            // When page is null the page key is left out entirely instead of being stored as some
            // default number.
            val pageNumber: Int? = link.page

            if (pageNumber != null) {
                bundle.putInt(
                    "INTENT_EXTRA_PAGE_NUMBER_SEARCH",
                    pageNumber.toInt()
                )
            }

            bundle.putSetSerializable(
                "INTENT_EXTRA_FILTER_FACET_MAP",
                link.facetList
            )
        }

        return fragment
    }

    /**
     * Every other builder starts here or from one of its two near-copies. None of them adds keys
     * until this method has attached the Bundle.
     */
    private fun createQueryFragment(query: String?): ProductSearchResultsFragment {
        val fragment = ProductSearchResultsFragment()
        val bundle = Bundle()

        bundle.putString("INTENT_EXTRA_QUERY", query)
        fragment.arguments = bundle

        return fragment
    }

    private fun createQueryStoreFragment(query: String?, storeId: String?): ProductSearchResultsFragment {
        val fragment = ProductSearchResultsFragment()
        val bundle = Bundle()

        bundle.putString("INTENT_EXTRA_QUERY", query)
        bundle.putString("INTENT_EXTRA_STORE_ID", storeId)
        fragment.arguments = bundle

        return fragment
    }

    /**
     * This builds exactly the arguments that createQueryFragment builds: a new Bundle holding only
     * the query.
     */
    private fun createTextQueryFragment(query: String?): ProductSearchResultsFragment {
        val fragment = ProductSearchResultsFragment()
        val bundle = Bundle()

        bundle.putString("INTENT_EXTRA_QUERY", query)
        fragment.arguments = bundle

        return fragment
    }

    private fun createFromQueryLink(link: WriteAReview) =
        createTextQueryFragment(link.sku)
            .apply { arguments?.run { putBoolean("INTENT_EXTRA_IS_A_DEEP_LINK", true)
                putBoolean("INTENT_EXTRA_IS_A_PRODUCT_DEEP_LINK", true)
                putSerializable("INTENT_EXTRA_DEEP_LINK_URI", link.uri)
            }
    }

    /**
     * A null link writes nothing. Otherwise it writes category id, origin URL, sort, facets and,
     * when present, the page. These puts replace any earlier values under the same keys.
     */
    private fun putCategoryExtras(link: Category2?, bundle: Bundle) {
        if (link != null) {
            bundle.putString("INTENT_EXTRA_CATEGORY_ID", link.categoryId)
            bundle.putSerializable("INTENT_EXTRA_ORIGIN_LINK", link.originUrl)
            bundle.putString("INTENT_EXTRA_SORT", link.sort)
            bundle.putSetSerializable("INTENT_EXTRA_FILTER_FACET_MAP", link.facetList)

            val pageNumber = link.page

            if (pageNumber != null) {
                bundle.putInt(
                    "INTENT_EXTRA_PAGE_NUMBER_SEARCH",
                    pageNumber.toInt()
                )
            }
        }
    }

    /**
     * The readable category name becomes the query. The result is flagged as a category but not as
     * a deep link, and it gets no start flag.
     */
    fun createCategoryFragment(categoryDeepLink: Category2, categoryName: String):
            ProductSearchResultsFragment {
        val fragment = createQueryFragment(categoryName)
        val bundle = fragment.arguments

        if (bundle != null) {
            bundle.putBoolean("INTENT_EXTRA_IS_CATEGORY", true)
            putCategoryExtras(categoryDeepLink, bundle)
        }

        return fragment
    }

    /**
     * Any destination without its own branch uses its id as the query and gets only the generic
     * deep-link flag.
     */
    fun createFromDeepLink(deepLink: Destination.ParcelableDestination): ProductSearchResultsFragment =
            when (deepLink) {
                is Search -> createFromSearchLink(deepLink)
                is Product2 -> createFromUriLink(deepLink)
                is Category2 -> createFromCategoryLink(deepLink)
                is WriteAReview -> createFromQueryLink(deepLink)
                is ProductWithNewStore -> createFromStoreLink(deepLink)
                else ->
                    createQueryFragment(deepLink.id)
                        .apply { arguments?.putBoolean("INTENT_EXTRA_IS_A_DEEP_LINK", true)
                        }
            }

    /**
     * The start flag is stored as a plain Int under INTENT_EXTRA_START_FLAG alongside the query.
     */
    fun createQueryFragmentWithStartFlag(query: String, startFlag: Int): ProductSearchResultsFragment {
        val fragment = createQueryFragment(query)
        val bundle = fragment.arguments

        if (bundle != null) {
            bundle.putInt("INTENT_EXTRA_START_FLAG", startFlag)
        }

        return fragment
    }

    fun createSearchResultsFragment(
        categoryId: String?,
        query: String,
        products: List<Product>,
        meta: Meta,
        searchType: ProductImportUseCase.ProductEntryMethod?
    ): ProductSearchResultsFragment {
        val fragment = createQueryFragment(query)
        val bundle = fragment.arguments

        if (bundle != null) {
            // The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts
            // only that type. For example, an immutable listOf(a, b) becomes a new two-element
            // ArrayList.
            bundle.putParcelableArrayList("INTENT_EXTRA_PRODUCTS", ArrayList(products))
            bundle.putParcelable("INTENT_EXTRA_META", meta)

            // The entry method is stored by enum constant name, so a reader must map the string
            // back with valueOf. A null entry method leaves the key absent.
            if (searchType != null) {
                bundle.putString("INTENT_EXTRA_SEARCH_TYPE", searchType.name)
            }

            // A non-null category id also sets INTENT_EXTRA_IS_CATEGORY, which matches the flag
            // that createCategoryFragment sets.
            if (categoryId != null) {
                bundle.putString("INTENT_EXTRA_CATEGORY_ID", categoryId)
                bundle.putBoolean("INTENT_EXTRA_IS_CATEGORY", true)
            }
        }

        return fragment
    }

}
