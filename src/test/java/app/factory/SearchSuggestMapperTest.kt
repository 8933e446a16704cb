/*
 * Feeds SearchSuggestMapper more suggestions than it shows and checks the row types and their
 * order. Five terms, four products and four categories go in. The output holds one term, three
 * categories, three more terms, a divider and three products.
 */
package app.factory

import app.search.suggest.SuggestCategoryItem
import app.search.suggest.SuggestItem.ItemViewType
import app.search.suggest.SuggestTermItem
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestCategory
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestProduct
import com.velnerix.bbm.app.domain.model.searchsuggest.SuggestTerm
import org.junit.Assert.assertEquals
import org.junit.Test

/** The suggestion rows: at most 4 terms, 3 categories after the first term, a divider, 3 products. */
class SearchSuggestMapperTest {

    private val mapper = SearchSuggestMapper()

    @Test
    fun rowsAreCappedAndCategoriesFollowTheFirstTerm() {
        val data = SearchSuggestData(
            (1..5).map { SuggestTerm("term $it", "q$it") },
            (1..4).map { SuggestProduct("product $it", 1.0, "/p/$it", "p$it", null) },
            (1..4).map { SuggestCategory("cat $it", "c$it", "category") })
        val items = mapper.toSuggestItems(data)
        // Worked from the input: terms are capped at 4 of 5, split as 1 before the categories and
        // 3 after, while categories and products are capped at 3 of 4.
        assertEquals(
            listOf(ItemViewType.SEARCH_TERM) + List(3) { ItemViewType.SEARCH_CATEGORY } +
                List(3) { ItemViewType.SEARCH_TERM } + ItemViewType.PRODUCT_DIVIDER + List(3) { ItemViewType.SEARCH_PRODUCT },
            items.map { it.itemViewType })
        // The first two rows carry the first term's and the first category's source values
        // unchanged.
        assertEquals(SuggestTermItem("term 1", "q1"), items[0])
        assertEquals(SuggestCategoryItem("cat 1", "c1", "category"), items[1])
    }

    @Test
    fun withoutProductsThereIsNoDivider() {
        // With no terms and no products, only the category row remains: no term comes before it
        // and no divider appears.
        val items = mapper.toSuggestItems(SearchSuggestData(emptyList(), emptyList(), listOf(SuggestCategory("Paint", "paint", "category"))))
        assertEquals(listOf(ItemViewType.SEARCH_CATEGORY), items.map { it.itemViewType })
    }
}
