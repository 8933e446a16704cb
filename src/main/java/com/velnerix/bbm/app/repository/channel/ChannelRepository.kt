/*
 * Declares the channel operations as Rx Observables. The block of abstract members before the
 * divider is what an implementation supplies, and the block after it forwards to those members
 * under other names, mostly passing arguments through unchanged. The forwarders are interface
 * default methods, so an implementation must override the first block plus getFacetedProducts, the
 * one abstract member after the divider. Overriding a first-block member also changes every name
 * that forwards to it. Default argument values live on these declarations, and Kotlin overrides
 * inherit them rather than redeclare them.
 */
package com.velnerix.bbm.app.repository.channel

import com.velnerix.bbm.app.domain.model.ChannelClubCard
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.basket.MergeStatus
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import com.velnerix.bbm.app.net.model.wishlists.UpdateProductQuantityResponse
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location
import rx.Observable

/**
 * Catalogue, store, basket, wish-list, order and club card operations on one interface. The
 * members in the second half are the names the use cases call; each does the work of the
 * fetch/update member it names in its comment.
 */
interface ChannelRepository {
    /**
     * Takes both the list id and the line item id. It emits a WishListProductResult, the same type
     * that fetchWishListDetails emits.
     */
    fun deleteWishListProduct(wishListId: String, wishListLineItemId: String): Observable<WishListProductResult>

    /**
     * When only eans is given, storeId and postcode are null and inStoreStock is false. The
     * emitted result may be null, so subscribers must handle that case.
     */
    fun getFulfilment(
        eans: List<String>,
        storeId: String? = null,
        postcode: String? = null,
        inStoreStock: Boolean = false
    ): Observable<FulfilmentResult?>

    /**
     * The single-EAN counterpart of getFulfilment, but without defaults: callers pass all four
     * arguments. The result may also be null.
     */
    fun getProductsByEan(ean: String, storeId: String?, postcode: String?, inStoreStock: Boolean): Observable<FulfilmentResult?>

    /**
     * Returns nothing and is not reactive. saveWishlists forwards here, and clearWishListSummaries
     * is its counterpart.
     */
    fun setWishListSummaries(items: List<ValteTorItem>)

    /**
     * Every argument defaults to null, so a call with no arguments is allowed. It emits the meta
     * paired with the product list.
     */
    fun getProductsByEans(
        ean: String? = null,
        channel: String? = null,
        valsparAttributesSource: ValsparAttributesSource? = null,
        search: String? = null
    ): Observable<Pair<Meta, List<Product>>>

    /**
     * Takes one item and returns nothing, unlike the wish-list members that return Observables.
     */
    fun addValteTor(item: ValteTorItem)

    /**
     * Both flags default to false. getChannelStores passes calculateTotals as true; direct callers
     * get it only if they ask.
     */
    fun getBasket(clearBasketToken: Boolean = false, calculateTotals: Boolean = false): Observable<Basket>

    /**
     * Forwarded to by the three-argument updateQuantity. Kotlin tells that overload apart from the
     * basket updateQuantity(itemId, quantity) by argument count.
     */
    fun updateWishListProductQuantity(wishListId: String, ean: String, quantity: Int): Observable<UpdateProductQuantityResponse>

    /**
     * clearWishlists forwards here; it returns nothing.
     */
    fun clearWishListSummaries()

    /**
     * getWishlists forwards here.
     */
    fun fetchWishListSummaries(): Observable<List<ValteTorItem>>

    fun fetchTransactionDetails(transactionId: String): Observable<TransactionDetails>

    /**
     * customerId is nullable, and getWishListProducts passes it on as given, null included.
     */
    fun fetchWishListDetails(wishListId: String, customerId: String?): Observable<WishListProductResult>

    /**
     * Takes one store id yet emits a list. getStoreById and getStores both forward here, so the
     * two names behave alike.
     */
    fun fetchStore(storeId: String): Observable<List<Store>>

    fun fetchOrderDetails(orderNumber: String): Observable<OrderDetails>

    /**
     * getOrders passes the paging values through unchanged; nothing here fixes whether page counts
     * from zero or from one.
     */
    fun fetchOrderSummaries(page: Int, pageSize: Int): Observable<List<OrderSummary>>

    fun fetchChannelClubCard(customerId: String): Observable<ChannelClubCard>

    /**
     * findStores forwards all four arguments. storeRequestType is an untyped set.
     */
    fun fetchStoreAvailability(location: Location, eans: List<String>, storeRequestType: Set<Any>, onlyExactMatches: Boolean): Observable<List<Store>>

    /**
     * Emits a summary list of the same type as fetchWishListSummaries, rather than a unit result.
     */
    fun deleteWishList(wishListId: String): Observable<List<ValteTorItem>>

    /**
     * getBasketCount forwards the flag; unlike in getBasket, clearBasketToken has no default here.
     */
    fun fetchBasketItemCount(clearBasketToken: Boolean): Observable<Int>

    /**
     * addToWishlist forwards here. quantity is not checked, so a zero or negative value reaches
     * the implementation.
     */
    fun addProductToWishList(wishListId: String, product: Product, quantity: Int): Observable<List<ValteTorItem>>

    /**
     * Emits List<Any?>, so the caller must cast each entry. getTransactionsHistory forwards the
     * paging values and the card number.
     */
    fun fetchTransactionsHistory(page: Int, size: Int, cardNumber: String): Observable<List<Any?>>

    /**
     * addToBasket forwards here; storeId may be null.
     */
    fun addProductsToBasket(products: List<BasketProduct>, storeId: String?): Observable<Basket>

    fun getSuggestUrl(): Observable<String>

    fun getSuggestions(keyword: String, template: String): Observable<SearchSuggestData>

    /**
     * kmOnly defaults to false. getStockForLocation relies on that default, while getStoresNear
     * passes its own value.
     */
    fun getStoresNearbyLocation(location: Location, kmOnly: Boolean = false): Observable<List<Store>>

    /**
     * Emits the same meta-and-products pair as getProductsByEans.
     */
    fun searchProducts(searchProductsQueryParams: SearchProductsQueryParams): Observable<Pair<Meta, List<Product>>>

    /**
     * Unlike in addProductsToBasket, storeId is non-null here; updateQuantityForLocation forwards
     * to this member.
     */
    fun updateBasketItemQuantity(itemId: String, quantity: Int, storeId: String): Observable<Basket>

    /**
     * The merge status in the pair may be null, so callers must check it before reading it.
     * mergeBasket forwards the token.
     */
    fun mergeAnonymousBasket(anonymousToken: String): Observable<Pair<Basket, MergeStatus?>>

    /**
     * customerMeta may be null; deleteBasketItem forwards both arguments.
     */
    fun removeBasketLines(itemId: String, customerMeta: String?): Observable<Basket>

    /**
     * Takes the list name together with a product and its quantity, and emits the summary list
     * like the other wish-list writes.
     */
    fun createWishList(name: String, customerId: String, quantity: Int, product: Product): Observable<List<ValteTorItem>>

    /**
     * postcode and ecommConsent may be null. It emits the token answer paired with the customer
     * data, and registerCustomer forwards all six arguments in order.
     */
    fun registerChannelCustomer(
        token: String,
        username: String,
        password: String,
        emailMarketingAccepted: Boolean,
        postcode: String?,
        ecommConsent: List<MarketingChannelSubmission>?
    ): Observable<Pair<OAuth2Response, CustomerData>>

    /**
     * addToBasketForStore forwards here.
     */
    fun addProductsToNewBasket(products: List<BasketProduct>, storeId: String?): Observable<Basket>

    /**
     * The two-argument updateQuantity forwards here; no store id is involved.
     */
    fun updateBasketItem(itemId: String, quantity: Int): Observable<Basket>

    /**
     * getStoresInArea forwards the bounding box unchanged.
     */
    fun fetchStoresInBounds(boundingBox: BoundingBox): Observable<List<Store>>

    /**
     * Emits Unit. searchClubs maps each emission to null, so one successful Unit becomes one null
     * value of Observable<Void?>, which RxJava 1 permits.
     */
    fun triggerClubEmailUpdate(email: String): Observable<Unit>

    // ---- The names the use cases call ----

    /** [addProductsToBasket]: the items go into the signed-in (or guest) basket for the store. */
    fun addToBasket(products: List<BasketProduct>, storeId: String?): Observable<Basket> =
        addProductsToBasket(products, storeId)

    /** [addProductsToNewBasket]: the items carry the store, the basket has no store meta. */
    fun addToBasketForStore(products: List<BasketProduct>, storeId: String?): Observable<Basket> =
        addProductsToNewBasket(products, storeId)

    /** [fetchBasketItemCount]: the number of products in the basket. */
    fun getBasketCount(clearBasketToken: Boolean): Observable<Int> = fetchBasketItemCount(clearBasketToken)

    /** [getBasket] with the pricing flag: the basket whose store the favourite-store sync reads. */
    fun getChannelStores(clearBasketToken: Boolean): Observable<Basket> = getBasket(clearBasketToken, true)

    /** [updateBasketItem]. */
    fun updateQuantity(itemId: String, quantity: Int): Observable<Basket> = updateBasketItem(itemId, quantity)

    /** [updateBasketItemQuantity]: the quantity for the given store/location. */
    fun updateQuantityForLocation(itemId: String, quantity: Int, storeId: String): Observable<Basket> =
        updateBasketItemQuantity(itemId, quantity, storeId)

    /** [updateWishListProductQuantity]. */
    fun updateQuantity(wishListId: String, ean: String, quantity: Int): Observable<UpdateProductQuantityResponse> =
        updateWishListProductQuantity(wishListId, ean, quantity)

    /** [removeBasketLines]. */
    fun deleteBasketItem(itemId: String, customerMeta: String?): Observable<Basket> =
        removeBasketLines(itemId, customerMeta)

    /** [mergeAnonymousBasket]. */
    fun mergeBasket(anonymousToken: String): Observable<Pair<Basket, MergeStatus?>> =
        mergeAnonymousBasket(anonymousToken)

    /** [fetchStore]. */
    fun getStoreById(storeId: String): Observable<List<Store>> = fetchStore(storeId)

    /** [fetchStore]. */
    fun getStores(storeId: String): Observable<List<Store>> = fetchStore(storeId)

    /** [fetchStoresInBounds]. */
    fun getStoresInArea(boundingBox: BoundingBox): Observable<List<Store>> = fetchStoresInBounds(boundingBox)

    /** [getStoresNearbyLocation]. */
    fun getStoresNear(location: Location, kmOnly: Boolean = false): Observable<List<Store>> =
        getStoresNearbyLocation(location, kmOnly)

    /** [getStoresNearbyLocation]: the stores around a place's location. */
    fun getStockForLocation(location: Location): Observable<List<Store>> = getStoresNearbyLocation(location)

    /** [fetchStoreAvailability]. */
    fun findStores(location: Location, eans: List<String>, storeRequestType: Set<Any>, onlyExactMatches: Boolean): Observable<List<Store>> =
        fetchStoreAvailability(location, eans, storeRequestType, onlyExactMatches)

    /** [fetchOrderSummaries]. */
    fun getOrders(page: Int, pageSize: Int): Observable<List<OrderSummary>> = fetchOrderSummaries(page, pageSize)

    /** [fetchOrderDetails]. */
    fun getOrderDetails(orderNumber: String): Observable<OrderDetails> = fetchOrderDetails(orderNumber)

    /** [fetchTransactionsHistory]. */
    fun getTransactionsHistory(page: Int, size: Int, cardNumber: String): Observable<List<Any?>> =
        fetchTransactionsHistory(page, size, cardNumber)

    /** [fetchTransactionDetails]. */
    fun getTransactionDetails(transactionId: String): Observable<TransactionDetails> = fetchTransactionDetails(transactionId)

    /** [fetchChannelClubCard]. */
    fun getClubCard(customerId: String): Observable<ChannelClubCard> = fetchChannelClubCard(customerId)

    /**
     * [triggerClubEmailUpdate]: the club card e-mail search; success carries no value (null), the
     * caller answers with the address it searched for.
     */
    fun searchClubs(email: String): Observable<Void?> = triggerClubEmailUpdate(email).map { null }

    /** [getSuggestUrl]: the suggestion URL template the keywords are put into. */
    fun getKeywords(): Observable<String> = getSuggestUrl()

    /** [fetchWishListSummaries]. */
    fun getWishlists(): Observable<List<ValteTorItem>> = fetchWishListSummaries()

    /** [setWishListSummaries]. */
    fun saveWishlists(items: List<ValteTorItem>) = setWishListSummaries(items)

    /** [clearWishListSummaries]. */
    fun clearWishlists() = clearWishListSummaries()

    /** [fetchWishListDetails]. */
    fun getWishListProducts(wishListId: String, customerId: String?): Observable<WishListProductResult> =
        fetchWishListDetails(wishListId, customerId)

    /** [addProductToWishList]. */
    fun addToWishlist(wishListId: String, product: Product, quantity: Int): Observable<List<ValteTorItem>> =
        addProductToWishList(wishListId, product, quantity)

    /** [registerChannelCustomer]. */
    fun registerCustomer(
        token: String,
        username: String,
        password: String,
        emailMarketingAccepted: Boolean,
        postcode: String?,
        ecommConsent: List<MarketingChannelSubmission>?
    ): Observable<Pair<OAuth2Response, CustomerData>> =
        registerChannelCustomer(token, username, password, emailMarketingAccepted, postcode, ecommConsent)

    /**
     * A catalogue search by category paths, breadcrumb and EANs (comma-separated), for the faceted
     * product lists.
     */
    fun getFacetedProducts(
        categoryPaths: String?,
        breadcrumb: String?,
        eanCSV: String? = null
    ): Observable<Pair<Meta, List<Product>>>
}
