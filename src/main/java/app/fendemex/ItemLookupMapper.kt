package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ErrorResponse
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.net.model.fendemex.ItemLookupResponseBody

class ItemLookupMapper {

    private fun toProductRestriction(item: ItemLookupResponseBody.Item): ProductRestriction? {
        val selling = item.itemSellingRules
        // Branches are checked top to bottom and the first match wins, so an item not authorized
        // for sale is WITHDRAWN_FROM_SALE even if it also needs weight entry.
        return when {
            !selling.authorizedForSaleFlag -> ProductRestriction.WITHDRAWN_FROM_SALE
            selling.weightEntryRequiredFlag -> ProductRestriction.CUT_TO_SIZE
            // The combined age-and-price case must stay above the single age and price checks, or
            // it could never be reached.
            selling.ageRestrictionFlag && selling.priceRequiredSaleFlag -> ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT
            selling.ageRestrictionFlag -> ProductRestriction.AGE_RESTRICTION
            selling.priceRequiredSaleFlag -> ProductRestriction.PRICE_PROMPT
            selling.quantityEntryRequiredFlag -> ProductRestriction.QUANTITY_PROMPT
            else -> null
        }
    }

    fun toItemLookupResult(itemLookupResponse: ItemLookupResponseBody): ItemLookupResponseResult {
        // Items after the first are ignored; a null or empty list gives no ItemLookup.
        val item = itemLookupResponse.itemLookup.items?.firstOrNull()
        val itemLookup = if (item != null) {
            ItemLookup(
                ean = item.itemID,
                productLongDescription = item.longDescription,
                sellingPriceValue = item.sellingPrice.value,
                sellingPriceValueWithCurrency = item.sellingPrice.l10nAmount,
                restriction = toProductRestriction(item)
            )
        } else {
            null
        }
        val errorResult = itemLookupResponse.itemLookup.header?.let {
            ErrorResponse(errorMessage = it.errorMessage, errorCode = it.code)
        }
        return ItemLookupResponseResult(itemLookup, errorResult)
    }
}
