package app.facet.items

import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.MeldaTro

/**
 * One facet menu as its list shows it: the menu and the kind of rows it is shown with (plain
 * facets to tick, or a price range).
 */
interface MeldaTroItem : Parcelable {

    val itemViewType: FacetItemType

    val facetData: MeldaTro

    enum class FacetItemType {
        SIMPLE_FACET_ITEM,
        PRICING_FACET_ITEM
    }
}
