package promotions

import app.async.cancel.Cancelable2

/**
 * Finds the promotion running on a product for its page (ProductDetailsPresenter shows its line
 * under the price).
 */
interface PromotionsUseCase : Cancelable2 {

    fun getPromotions(ean: String, callback: Callback)

    interface Callback {
        fun onPromotionLoaded(promotionMessage: String)

        /** No promotion runs on the product now, or the promotions could not be had. */
        fun onNoPromotions()
    }
}
