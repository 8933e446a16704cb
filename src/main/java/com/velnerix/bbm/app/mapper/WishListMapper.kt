/*
 * Converts wish list network responses into domain models: one-element lists for add operations,
 * lists of ValteTorItem for summaries, and a detailed result whose products are built by the
 * injected ProductMapper. Each line item's specification is passed along as the source of its
 * Valspar colour attributes.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.TotalValue
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.model.wishlists.WishListProduct
import com.velnerix.bbm.app.net.model.wishlists.AddToExistingWishListResponse
import com.velnerix.bbm.app.net.model.wishlists.AddToWishListResponse
import com.velnerix.bbm.app.net.model.wishlists.WishListDetailsResponse
import com.velnerix.bbm.app.net.model.wishlists.WishListsSummaryResponse

class WishListMapper(
    private val productMapper: ProductMapper
) {

    /**
     * Wraps the single wish list from the response in a one-element list, giving the same
     * List<ValteTorItem> type as the summary mappers.
     */
    fun mapAddToExistingWishList(response: AddToExistingWishListResponse): List<ValteTorItem> {
        return listOf(
            response.data.attributes.let { data ->
                ValteTorItem(
                    wishListId = data.wishlistId,
                    name = data.name
                )
            })

    }

    /**
     * Same mapping as mapAddToExistingWishList, applied to the response type of a new wish list.
     */
    fun mapAddToWishList(response: AddToWishListResponse): List<ValteTorItem> {
        return listOf(
            response.data.attributes.let { data ->
                ValteTorItem(
                    wishListId = data.wishlistId,
                    name = data.name
                )
            })

    }

    /**
     * One item per summary entry in response order; an empty data list gives an empty result.
     */
    fun mapValteTorCollection(response: WishListsSummaryResponse): List<ValteTorItem> {
        return response.data.map { item ->
            item.attributes.let { data ->
                ValteTorItem(wishListId = data.wishListId, name = data.name)
            }
        }.toList()

    }

    fun mapWishListDetails(response: WishListDetailsResponse): WishListProductResult {
        return response.data.attributes.run {
            // Each line item becomes one WishListProduct, with its quantity passed positionally as
            // the third argument.
            WishListProductResult(
                wishListProductItems = wishlistLineItems.map { item ->
                    WishListProduct(
                        wishlistLineItemId = item.wishlistLineItemId,
                        product = productMapper.toProduct(
                            item.product,
                            ValsparAttributesSource(specification = item.specification)
                        ),
                        item.quantity
                    )
                },
                totalValue = response.data.attributes.totals.totalValue.let {
                    // The total keeps the amount and currency code from totals.totalValue
                    // unchanged.
                    TotalValue(
                        it.amount, it.currencyCode
                    )
                }
            )
        }
    }

    /**
     * Gives the same items in the same order as mapValteTorCollection.
     */
    fun mapWishListSummaries(response: WishListsSummaryResponse): List<ValteTorItem> {
        // Items are added to a mutable list in a loop, and a read-only copy of that list is
        // returned.
        val wishLists = mutableListOf<ValteTorItem>()
        response.data.forEach {
            it.attributes.let { data ->
                wishLists.add(ValteTorItem(wishListId = data.wishListId, name = data.name))
            }
        }
        return wishLists.toList()
    }
}
