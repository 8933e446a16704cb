/*
 * Base repository that runs the subclass's fetchFullProduct for every product held in a basket,
 * order meta, transaction or wish list. The per-item observables are combined with the
 * toObservable extension. The fetched products themselves are thrown away, and the original
 * container is emitted instead.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.extension.toObservable
import rx.Observable

abstract class TitleBinding : OrderRepository {

    abstract fun fetchFullProduct(it: Product): Observable<Product>

    /**
     * Set by subclasses. It must be checked with hasAdditionalProductData before reading, since
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    protected lateinit var additionalProductData: List<@JvmSuppressWildcards Any?>

    protected val hasAdditionalProductData: Boolean
        get() = ::additionalProductData.isInitialized

    /**
     * Basket items are fetched first. The saved-for-later items are fetched inside flatMap, so
     * that batch starts only once the first combined observable emits.
     */
    override fun saveBasket(basket: Basket): Observable<Basket> {
        return basket.basketItems
                .map { item ->
                    fetchFullProduct(item.fullProduct)
                            .map {
                                // The fetched product is ignored, and the same basket is emitted.
                                basket
                            }
                }
                .toObservable()
                .map { basket }
                .flatMap { basket ->
                    // add products for saved for later
                    basket.savedForLaterItems.map { savedForLaterItem ->
                        fetchFullProduct(savedForLaterItem.fullProduct)
                                .map {
                                    basket
                                }
                    }
                            .toObservable()
                            .map { basket }
                }
    }


    /**
     * Each added element is cast to Product. A non-Product element throws ClassCastException.
     */
    override fun submitOrderMeta(meta: Meta?, addedProducts: List<*>?): Observable<Pair<Any?, Any?>?> {
        return@submitOrderMeta addedProducts?.map { p ->
            fetchFullProduct(p as Product)
                    .map {
                        p
                    }
        }
                .toObservable()
                .map { addedProducts ->
                    meta to addedProducts
                }
    }

    override fun saveTransactionDetails(transactionDetails: TransactionDetails): Observable<TransactionDetails> {
        // Line items without a fullProduct skip the fetch and are emitted unchanged through
        // Observable.just.
        return transactionDetails.lineItems.map { item ->
            if (item.fullProduct != null) {
                fetchFullProduct(item.fullProduct)
                        .map {
                            item
                        }
            } else {
                Observable.just(item)
            }
        }
                .toObservable()
                .map { transactionDetails }
    }

    override fun addWishListProducts(wishListProductResult: WishListProductResult): Observable<WishListProductResult> {
        // Wish-list items with a null product are passed through as they are. Only non-null
        // products trigger fetchFullProduct.
        return wishListProductResult.wishListProductItems.map { item ->
            if (item.product != null) {
                fetchFullProduct(item.product)
                        .map { product -> item }
            } else {
                Observable.just(item)
            }
        }
                .toObservable()
                .map { wishListProductResult }
    }

}
