package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import rx.Observable

/**
 * Decorates products with data loaded once per repository (roundels, energy ratings): each
 * OrderRepository member runs [fullProduct] over the products it carries, which sets the data on
 * the product itself, and emits what it was given. K is the key the data is looked up by.
 */
abstract class AbstractProductDataRepository<K, T> : OrderRepository {

    private var data: List<T> = emptyList()

    protected val additionalProductData: List<T>
        get() = data

    protected fun setAdditionalProductData(additionalProductData: List<T>) {
        data = additionalProductData
    }

    protected fun hasAdditionalProductData(): Boolean = data.isNotEmpty()

    /**
     * Emits the product with its data set (or unchanged when it has none). The emitters of the
     * subclasses send one value and do not complete, so only the first value is taken.
     */
    abstract fun fullProduct(product: Product): Observable<Product>

    private fun fullProducts(products: List<Product>): Observable<List<Product>> =
        Observable.from(products).concatMap { fullProduct(it).take(1) }.toList()

    override fun submitOrderMeta(orderMetaData: Meta?, basketProductList: List<*>?): Observable<Pair<Meta?, List<Product>?>> =
        if (basketProductList == null) {
            Observable.just(Pair(orderMetaData, null))
        } else {
            fullProducts(basketProductList.filterIsInstance<Product>()).map { Pair(orderMetaData, it) }
        }

    override fun saveBasket(basket: Basket): Observable<Basket> =
        fullProducts(basket.basketItems.map { it.fullProduct }).map { basket }

    override fun addWishListProducts(wishListProductResult: WishListProductResult): Observable<WishListProductResult> =
        fullProducts(wishListProductResult.wishListProductItems.mapNotNull { it.product }).map { wishListProductResult }

    override fun saveTransactionDetails(transactionDetailsData: TransactionDetails): Observable<TransactionDetails> =
        fullProducts(transactionDetailsData.lineItems.mapNotNull { it.fullProduct }).map { transactionDetailsData }
}
