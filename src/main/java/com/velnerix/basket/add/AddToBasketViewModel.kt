/*
 * Adds a list of products to the basket and builds the rows the basket screen shows for the
 * outcome. addProducts runs at construction with the products from args and can be called again
 * later. It first fills state with loading rows, then sends one request per product in the
 * ViewModel scope and replaces the state with the result. The UI observes the MutableStateFlow
 * returned by getStateFlow.
 */
package com.velnerix.basket.add

import basket.AddToBasketUseCase
import basket.BasketIdStream
import basketapi.BasketItemRequest
import com.velnerix.basket.ReportingEvent
import com.velnerix.basket.composables.BasketListItem
import com.velnerix.coroutines.withDelay
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mappers.BasketListMapper
import product.ProductDetails
import results.ApiResult

class AddToBasketViewModel(
    args: Map<Any, Any?>,
    private val addToBasket: AddToBasketUseCase,
    private val basketIdStream: BasketIdStream,
) : ViewModel() {

    object ProductsArgKey

    private val state = MutableStateFlow(AddToBasketState())

    init {
        // A missing ProductsArgKey entry, or one that is not a list, becomes an empty list.
        addProducts((args[ProductsArgKey] as? List<ProductDetails>) ?: emptyList())
    }

    fun getStateFlow(): MutableStateFlow<AddToBasketState> {
        return state
    }

    fun addProducts(products: List<ProductDetails>) {
        // One loading placeholder row per product until the basket call completes
        state.value = state.value.copy(
            isLoading = true,
            items = BasketListMapper.map(products.map {
                BasketListItem.ProductRow(
                    ProductDetails.placeholder(), showLoading = true
                )
            })
        )
        launchInViewModelScope {
            withDelay {
                val result = addToBasket(
                    products.map {
                        // Each product is requested with quantity 1. The two analytic codes come
                        // from the first image's url and that image's first rendition, and both
                        // are null when the product has no images.
                        BasketItemRequest(
                            productId = it.productId(),
                            quantity = 1,
                            invitedAnalyticCode1 = it.images().firstOrNull()?.url(),
                            invitedAnalyticCode2 = it.images().firstOrNull()?.renditions()
                                ?.firstOrNull(),
                        )
                    }
                )
                when (result) {
                    is ApiResult.Success -> {
                        val addedProducts = result.value
                        // Products are matched to the response by productId in input order. For
                        // example, 3 sent and 2 returned gives 2 matched and 1 failed.
                        val failedProducts =
                            products.filter { product -> addedProducts.none { it.productId() == product.productId() } }
                        val matchedProducts =
                            products.filter { product -> addedProducts.any { it.productId() == product.productId() } }
                        val items = mutableListOf<BasketListItem>()
                        // With that example the rows are a summary (2 of 3), the 2 added products,
                        // a divider, then the 1 failed product. When nothing matched, only the
                        // failed rows appear, with no summary or divider.
                        if (matchedProducts.isNotEmpty()) {
                            items.add(
                                BasketListItem.SummaryRow(
                                    addedCount = matchedProducts.size,
                                    totalCount = failedProducts.size + matchedProducts.size,
                                )
                            )
                            matchedProducts.forEach { items.add(BasketListItem.ProductRow(it, showLoading = false)) }
                        }
                        if (matchedProducts.isNotEmpty() && failedProducts.isNotEmpty()) {
                            items.add(
                                BasketListItem.SectionDivider(
                                    productsAddedSuccessfully = matchedProducts.size,
                                    totalAdded = failedProducts.size + matchedProducts.size,
                                )
                            )
                        }
                        failedProducts.forEach { items.add(BasketListItem.ProductRow(it, showLoading = false)) }
                        // The state is rebuilt rather than copied, so any field not set here
                        // returns to its default. Calling first() suspends until the basket id
                        // stream emits, and one reporting event is created per matched product.
                        state.value = AddToBasketState(
                            isLoading = false,
                            items = BasketListMapper.map(items),
                            error = null,
                            basketId = basketIdStream().first(),
                            reportingEvents = matchedProducts.map { ReportingEvent.ReportingEventAdded(1, it) }
                        )
                    }
                    is ApiResult.Failure -> {
                        // On failure, all loading rows are replaced by a single Placeholder item,
                        // and basketId and reportingEvents take their defaults.
                        state.value = AddToBasketState(
                            isLoading = false,
                            error = result.value,
                            items = BasketListMapper.map(
                                listOf(
                                    BasketListItem.Placeholder
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
