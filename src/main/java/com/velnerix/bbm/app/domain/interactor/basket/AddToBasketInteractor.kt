package com.velnerix.bbm.app.domain.interactor.basket

import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

/**
 * Adds the product to the basket, then gathers what the "added to basket" sheet shows: the
 * basket's new quantity, the products bought with it (when the recommendations block is on) and
 * whether to ask for a delivery postcode (none stored yet).
 */
class AddToBasketInteractor(
    private val basketUseCase: BasketUseCase,
    private val productFetcher: ProductFetcher,
    private val featureFlags: FeatureFlagRepository,
    private val preferences: PreferencesManager
) : BasketAddInteractor {

    override suspend fun addProduct(product: Product, quantity: Int, storeId: String?): AddToBasketSuccessfulModel {
        val basket = basketUseCase.updateBasket(listOf(BasketProduct(product, quantity)), storeId)
        val recommendations = if (featureFlags.isEnabled(FeatureFlag.AddToBasketRecommendationsBlock)) {
            productFetcher.fetch(product.ean)
        } else {
            emptyList()
        }
        return AddToBasketSuccessfulModel(
            primaryProduct = product,
            recommendationProducts = recommendations,
            productQuantity = quantity,
            basketQuantity = basket.totalQuantity,
            shouldShowPostCode = !preferences.hasPostcode()
        )
    }
}
