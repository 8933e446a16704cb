/*
 * Implements ChannelRepository by sending requests through two injected APIs, api and
 * authorizedApi, and mapping each RxJava 1 Observable response into domain models with the
 * injected mappers. Most methods make one request and map its response. Fulfilment lookups instead
 * zip a V1 and a V2 request and merge them item by item, and the product searches share one
 * function that pairs result meta with products. The only mutable state is an in-memory cache of
 * wish-list summaries. setWishListSummaries fills it, addValteTor and deleteWishList edit it, and
 * while it is filled fetchWishListSummaries makes no request. A feature flag decides whether
 * product lookups send an article number instead of an EAN, and basket fetches can include the
 * basket id stored in preferences.
 */
package com.velnerix.bbm.app.repository.channel

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.basket.MergeStatus
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.mapper.BasketMapper
import com.velnerix.bbm.app.mapper.ChannelClubCardMapper
import com.velnerix.bbm.app.mapper.Mapper
import com.velnerix.bbm.app.mapper.OrderSummaryMapper
import com.velnerix.bbm.app.mapper.ProductMapper
import com.velnerix.bbm.app.mapper.SearchSuggestMapper
import com.velnerix.bbm.app.mapper.TransactionDetailsMapper
import com.velnerix.bbm.app.mapper.TransactionsHistoryMapper
import com.velnerix.bbm.app.mapper.UrlBuilder
import com.velnerix.bbm.app.mapper.WishListMapper
import com.velnerix.bbm.app.mapper.order.OrderDetailsMapper
import com.velnerix.bbm.app.mapper.store.StoreMetaMapper
import com.velnerix.bbm.app.net.api.BasketWishListApi
import com.velnerix.bbm.app.net.api.MobileChannelApi
import com.velnerix.bbm.app.net.api.fetchNearbyStores
import com.velnerix.bbm.app.net.error.ResponseNestedException
import com.velnerix.bbm.app.net.error.ResponseNoContentException
import com.velnerix.bbm.app.net.error.ResponseNoTokenException
import com.velnerix.bbm.app.net.helper.ProxyRetrofitQueryMap
import com.velnerix.bbm.app.net.model.basket.AddToBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.BasketMeta
import com.velnerix.bbm.app.net.model.basket.BasketResponse
import com.velnerix.bbm.app.net.model.basket.UpdateBasketItemQuantityRequestBody
import com.velnerix.bbm.app.net.model.club.TriggerUpdateClubEmailRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.net.model.customer.CustomerResourcesResponse
import com.velnerix.bbm.app.net.model.fulfilment.BackendFulfilmentResultV1
import com.velnerix.bbm.app.net.model.fulfilmentV2.BackendFulfilmentResultV2
import com.velnerix.bbm.app.net.model.product.ProductResult
import com.velnerix.bbm.app.net.model.registration.ChannelRegistrationRequestBody
import com.velnerix.bbm.app.net.model.specification.Specification
import com.velnerix.bbm.app.net.model.wishlists.AddToExistingWishListRequestBody
import com.velnerix.bbm.app.net.model.wishlists.AddToWishListResponse
import com.velnerix.bbm.app.net.model.wishlists.AddWishListRequestBody
import com.velnerix.bbm.app.net.model.wishlists.DeleteWishListProductRequestBody
import com.velnerix.bbm.app.net.model.wishlists.UpdateProductQuantityRequestBody
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location
import app.delivery.mapper.FulfilmentOptionsMapper
import app.delivery.mapper.ProductInStoreMapper
import app.storage.PreferencesManager
import rx.Observable
import java.util.Locale

/**
 * Besides the wish-list summary cache, this class holds no state; every dependency is injected,
 * and the locale is used both for store lookups and for formatting bounding-box coordinates.
 */
class ChannelRepositoryImpl(
        private val api: MobileChannelApi,
        private val authorizedApi: BasketWishListApi,
        private val productMapper: ProductMapper,
        private val metaDataAdapter: Mapper,
        private val fulfilmentDataMapper: FulfilmentOptionsMapper,
        private val productInStoreMapper: ProductInStoreMapper,
        private val storeMetaV2DataMapper: StoreMetaMapper,
        private val storePdpDataAdapter: Mapper,
        private val basketDataMapper: BasketMapper,
        private val orderSummariesDataMapper: OrderSummaryMapper,
        private val orderDetailsDataMapper: OrderDetailsMapper,
        private val suggestionsRequestComposer: UrlBuilder,
        private val transactionsHistoryMapper: TransactionsHistoryMapper,
        private val transactionDetailsMapper: TransactionDetailsMapper,
        private val locale: Locale,
        private val wishListsMapper: WishListMapper,
        private val customerMapper: CustomerMapper,
        private val clubCardMapper: ChannelClubCardMapper,
        private val searchSuggestDataMapper: SearchSuggestMapper,
        private val preferencesManager: PreferencesManager,
        private val featureFlagsRepository: FeatureFlagRepository
): ChannelRepository {

    /**
     * Cache of wish-list summaries: null means nothing is cached and summaries must come from the
     * API, while a non-null list, even an empty one, is served as is by fetchWishListSummaries.
     */
    private var wishListSummaries: MutableList<ValteTorItem>? = null

    /**
     * Sends "KM" as the distance unit when kmOnly is true; when false the unit argument is null.
     * The response data is mapped by storePdpDataAdapter and cast to a list of stores.
     */
    override fun getStoresNearbyLocation(location: Location, kmOnly: Boolean) = api.fetchNearbyStores(
            locale, location, distanceUnit = if (kmOnly) "KM" else null)
            .map { searchResponse -> searchResponse.data }
            .map { data -> storePdpDataAdapter.mapList(data) as List<Store> }

    /**
     * Uses the same mapping as getStoresNearbyLocation, but the request also carries the EANs, the
     * request types and the exact-match switch.
     */
    override fun fetchStoreAvailability(location: Location, eans: List<String>, storeRequestType: Set<Any>, onlyExactMatches: Boolean) =
            api.fetchNearbyStores(locale, location, eans, storeRequestType, onlyExactMatches)
                    .map { searchResponse -> searchResponse.data }
                    .map { data -> storePdpDataAdapter.mapList(data) as List<Store> }

    /**
     * Sends the box as one string in the order southwest longitude, southwest latitude, northeast
     * longitude, northeast latitude, each with six decimals; for example -0.5, 51.2, 0.3, 51.7
     * becomes -0.500000,51.200000,0.300000,51.700000 in a locale with a dot decimal separator.
     */
    override fun fetchStoresInBounds(boundingBox: BoundingBox) = api
            .fetchStoresInBoundingBox(String.format(locale, "%.6f,%.6f,%.6f,%.6f",
                    boundingBox.southwestLng, boundingBox.southwestLat,
                    boundingBox.northeastLng, boundingBox.northeastLat))
            .map { response -> storePdpDataAdapter.mapList(response.data) as List<Store> }

    /**
     * Looks up a single store id but still maps the response as a list, so callers receive a list
     * of stores.
     */
    override fun fetchStore(storeId: String) = api.fetchStoresById(storeId)
        .map { result -> storePdpDataAdapter.mapList(result.data) as List<Store> }

    /**
     * Passes each query field through by position. A missing facet map is replaced by
     * ProxyRetrofitQueryMap.empty(), and the seventh argument is always null here. The deep link
     * is handed to the product mapper as the Valspar attribute source.
     */
    override fun searchProducts(searchProductsQueryParams: SearchProductsQueryParams) =
            api.searchProducts(
                    searchProductsQueryParams.query,
                    searchProductsQueryParams.sort,
                    searchProductsQueryParams.pageNumber,
                    searchProductsQueryParams.categoryId,
                    searchProductsQueryParams.filterFacetMap ?: ProxyRetrofitQueryMap.empty(),
                    searchProductsQueryParams.ean,
                    null,
                    searchProductsQueryParams.storeId,
                    searchProductsQueryParams.seoId,
                    searchProductsQueryParams.compositeSeoId)
                    .map(productResultToProductsMapper(
                            ValsparAttributesSource(deepLinkUri = searchProductsQueryParams.deepLink)))

    /**
     * Runs the V1 and V2 fulfilment requests for one EAN and zips their results, so it emits only
     * once both respond and fails if either fails. A null or empty store id or postcode is sent as
     * null.
     */
    override fun getProductsByEan(
        ean: String,
        storeId: String?,
        postcode: String?,
        inStoreStock: Boolean
    ) = api.fetchFulfilmentOptionsV1(ean, storeId.toNullIfEmptyString())
        .zipWith(api.fetchFulfilmentOptionsV2(ean, storeId.toNullIfEmptyString(), postcode.toNullIfEmptyString()), compiledProductFulfilment(inStoreStock))

    // With the Valspar microservice enabled, an article number is searched instead of the EAN
    override fun getProductsByEans(
        ean: String?,
        articleNumber: String?,
        valsparAttributesSource: ValsparAttributesSource?,
        search: String?
    ) = api.searchProducts(
        null,
        null,
        null,
        null,
        ProxyRetrofitQueryMap.empty(),
        if (ean == null || (isValsparMicroserviceEnabled() && articleNumber != null)) {
            // The EAN is dropped when there is none, or when the flag is on and an article number
            // exists. For example, with the flag on and article number "123", no EAN is sent; with
            // the flag on and no article number, the EAN is still sent.
            null
        } else {
            ean
        },
        search,
        null, null,
         if (isValsparMicroserviceEnabled()) {
             // The article number goes in the last argument, the slot that searchProducts fills
             // with compositeSeoId. With the flag off it is null even when an article number was
             // given. The flag is read separately here and in the EAN condition above.
             articleNumber
         } else {
             null
         }
    ).map(productResultToProductsMapper(valsparAttributesSource))

    /**
     * Uses the same V1/V2 zip as getProductsByEan, but for several EANs joined by
     * StringFormatter.joinWithComma into one argument; the joined string is computed once for each
     * of the two requests.
     */
    override fun getFulfilment(
        eans: List<String>,
        storeId: String?,
        postcode: String?,
        inStoreStock: Boolean
    ) = api.fetchFulfilmentOptionsV1(StringFormatter.joinWithComma(eans), storeId.toNullIfEmptyString())
        .zipWith(api.fetchFulfilmentOptionsV2(StringFormatter.joinWithComma(eans), storeId.toNullIfEmptyString(), postcode.toNullIfEmptyString()), compiledProductFulfilment(inStoreStock))

    /**
     * Stores a new mutable copy of the items, so later changes to the caller's list do not reach
     * the cache, and addValteTor and deleteWishList can edit the cache in place.
     */
    override fun setWishListSummaries(items: List<ValteTorItem>) {
        wishListSummaries = items.toMutableList()
    }

    /**
     * Resets the cache to null, so the next fetchWishListSummaries goes to the API.
     */
    override fun clearWishListSummaries() {
        wishListSummaries = null
    }

    override fun addValteTor(item: ValteTorItem) {
        // New summaries go to the front of the list. When nothing is cached yet, the cache stays
        // empty, so fetchWishListSummaries still loads every summary from the API.
        wishListSummaries?.add(0, item)
    }

    /**
     * Emits the cached list when there is one. Otherwise it fetches and maps the summaries from
     * the API without writing them into the cache, so repeated calls keep making requests until
     * setWishListSummaries is called.
     */
    override fun fetchWishListSummaries(): Observable<List<ValteTorItem>> {
        return wishListSummaries?.let {
            Observable.just(it)
        } ?: authorizedApi.fetchWishListsSummary().map { response ->
            wishListsMapper.mapWishListSummaries(response)
        }
    }

    /**
     * customerId may be null and is passed to the API as given.
     */
    override fun fetchWishListDetails(wishListId: String, customerId: String?) = authorizedApi
            .fetchWishList(wishListId, customerId)
            .map { response -> wishListsMapper.mapWishListDetails(response) }

    /**
     * Emits a constant URL at once; no request is made, and nothing in the value depends on the
     * arguments or on repository state.
     */
    override fun getSuggestUrl(): Observable<String> {
        val url =
            "https://suggest.dxpapi.com/api/v2/suggest/?account_id=YOUR_ACCOUNT_ID&auth_key=&request_id=&catalog_views=diy_com&_br_uid_2&request_type=suggest"
        return Observable.just(url)
    }

    /**
     * The API takes the arguments in a different order from this method: card number first, then
     * page and size.
     */
    override fun fetchTransactionsHistory(page: Int, size: Int, cardNumber: String): Observable<List<Any?>> {
        return authorizedApi.fetchTransactionHistory(cardNumber, page, size).map { response ->
            transactionsHistoryMapper.toTransactionsHistory(response)
        }
    }

    override fun fetchTransactionDetails(transactionId: String) = authorizedApi
            .fetchTransaction(transactionId)
            .map { response -> transactionDetailsMapper.toTransactionDetails(response) }

    /**
     * Fetches the whole basket without calculating totals and keeps only totalProductsQuantity
     * from the response totals.
     */
    override fun fetchBasketItemCount(clearBasketToken: Boolean) =
            fetchCustomerBasket(clearBasketToken, false)
                    .map { response -> response.data.attributes.totals.attributes.totalProductsQuantity }

    /**
     * Attaches basket meta with the store id only when storeId is non-null; toAddBasketItems also
     * sets the store id on every item.
     */
    override fun addProductsToBasket(products: List<BasketProduct>, storeId: String?) =
            authorizedApi.addToBasket(AddToBasketRequestBody(products.toAddBasketItems(storeId), storeId?.let { BasketMeta(it) }))
                    .map { response -> basketDataMapper.mapBasket(response) }

    /**
     * Differs from addProductsToBasket only in sending no basket meta; each item still carries
     * storeId.
     */
    override fun addProductsToNewBasket(products: List<BasketProduct>, storeId: String?) =
            authorizedApi.addToBasket(AddToBasketRequestBody(products.toAddBasketItems(storeId)))
                    .map { response -> basketDataMapper.mapBasket(response) }

    /**
     * Sends only the item id and quantity, while updateBasketItemQuantity below also sends the
     * store id as basket meta.
     */
    override fun updateBasketItem(itemId: String, quantity: Int) =
            authorizedApi.updateBasketItemQuantity(UpdateBasketItemQuantityRequestBody(itemId, quantity))
                    .map { response -> basketDataMapper.mapBasket(response) }

    /**
     * clearBasketToken decides whether the stored basket id is sent; calculateTotals is passed
     * straight to the API.
     */
    override fun getBasket(clearBasketToken: Boolean, calculateTotals: Boolean) =
            fetchCustomerBasket(clearBasketToken, calculateTotals)
                    .map { response -> basketDataMapper.mapBasket(response) }

    override fun updateBasketItemQuantity(
        itemId: String,
        quantity: Int,
        storeId: String
    ) = authorizedApi
        .updateBasketItemQuantity(UpdateBasketItemQuantityRequestBody(itemId, quantity, BasketMeta(storeId)))
        .map { response -> basketDataMapper.mapBasket(response) }

    /**
     * Returns the API observable without mapping it. The EAN goes both into the request body and
     * into a separate request argument.
     */
    override fun updateWishListProductQuantity(
        wishListId: String,
        ean: String,
        quantity: Int
    ) = authorizedApi
        .updateWishListProductQuantity(UpdateProductQuantityRequestBody.create(ean, quantity) , wishListId, ean)

    /**
     * page and pageSize are passed through unchanged, and the response is mapped into order
     * summaries.
     */
    override fun fetchOrderSummaries(page: Int, pageSize: Int) =
            authorizedApi.fetchOrderHistory(page, pageSize)
                    .map { response -> orderSummariesDataMapper.toOrderSummaries(response) }

    override fun fetchOrderDetails(orderNumber: String) = authorizedApi
            .fetchOrder(orderNumber)
            .map { response -> orderDetailsDataMapper.mapOrderDetails(response) }

    /**
     * suggestionsRequestComposer builds the request address from the template and keyword, and it
     * is sent as a string.
     */
    override fun getSuggestions(keyword: String, template: String) = api
            .searchSuggest(suggestionsRequestComposer.createSearchUri(template, keyword).toString())
            .map { response -> searchSuggestDataMapper.toSearchSuggestData(response) }

    /**
     * Maps the same merge response twice, once into the basket and once into the merge status,
     * which may be null.
     */
    override fun mergeAnonymousBasket(anonymousToken: String): Observable<Pair<Basket, MergeStatus?>> =
            authorizedApi.mergeBasket(basketDataMapper.createMergeRequestBody(anonymousToken))
                    .map { response ->
                        Pair(basketDataMapper.mapBasket(response), basketDataMapper.mapMergeStatus(response))
                    }

    override fun removeBasketLines(itemId: String, customerMeta: String?): Observable<Basket> =
            authorizedApi.removeBasketLines(itemId, customerMeta)
                    .map { response -> basketDataMapper.mapBasket(response) }

    /**
     * Reuses the general search: categoryPaths fills the category slot, eanCSV the EAN slot and
     * breadcrumb the last slot, and no Valspar attribute source is given.
     */
    override fun getFacetedProducts(categoryPaths: String?, breadcrumb: String?, eanCSV: String?) =
            api.searchProducts(null, null, null, categoryPaths, ProxyRetrofitQueryMap.empty(), eanCSV, null, null, null, breadcrumb)
                    .map(productResultToProductsMapper(null))

    /**
     * Reads the flag on every call instead of caching it, so a flag change applies from the next
     * request.
     */
    private fun isValsparMicroserviceEnabled(): Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.ValsparMicroservice)

    /**
     * Creates a wish list holding one product; a Valspar specification is sent only for non-base
     * products, as decided by toSpecification.
     */
    override fun createWishList(
        name: String,
        customerId: String,
        quantity: Int,
        product: Product
    ) = authorizedApi
        .createWishList(
            AddWishListRequestBody.create(
            name = name,
            customerId = customerId,
            ean = product.ean,
            quantity = quantity,
            specification = product.valsparAttributes?.toSpecification()
        ))
        .map { response ->
            if (response.containsNotFoundWarning) {
                // A 404 warning in the response meta becomes a ResponseNestedException, which
                // subscribers receive as an error instead of a result.
                throw ResponseNestedException()
            } else {
                wishListsMapper.mapAddToWishList(response)
            }
        }

    /**
     * The cached summary is removed as soon as this method is called, before the returned request
     * runs, and nothing puts it back if the request fails; when nothing is cached, nothing is
     * removed.
     */
    override fun deleteWishList(wishListId: String): Observable<List<ValteTorItem>> {
        wishListSummaries?.removeIf { wishListItem -> wishListItem.wishListId == wishListId }
        return authorizedApi.deleteWishList(wishListId).map(wishListsMapper::mapValteTorCollection)
    }

    /**
     * Adds the product to an existing list; as in createWishList, a specification is sent only for
     * non-base Valspar products.
     */
    override fun addProductToWishList(
        wishListId: String,
        product: Product,
        quantity: Int
    ) = authorizedApi
        .addToWishList(AddToExistingWishListRequestBody.create(
            ean = product.ean,
            quantity = quantity,
            specification = product.valsparAttributes?.toSpecification()),
            wishListId)
        .map(wishListsMapper::mapAddToExistingWishList)

    /**
     * The response is mapped with mapWishListDetails, the same mapping that fetchWishListDetails
     * uses.
     */
    override fun deleteWishListProduct(
        wishListId: String,
        wishListLineItemId: String
    ) = authorizedApi
        .deleteWishListProducts(wishListId, DeleteWishListProductRequestBody.create(wishListLineItemId))
        .map(wishListsMapper::mapWishListDetails)

    /**
     * Sends the token with a Bearer prefix. The response is checked for null before the
     * authorization is checked, so a null response gives ResponseNoContentException rather than
     * ResponseNoTokenException.
     */
    override fun registerChannelCustomer(
        token: String,
        username: String,
        password: String,
        emailMarketingAccepted: Boolean,
        postcode: String?,
        ecommConsent: List<MarketingChannelSubmission>?
    ) = api.registerChannelCustomer(
            "Bearer $token",
            ChannelRegistrationRequestBody.create(
                    username,
                    password,
                    emailMarketingAccepted,
                    postcode,
                    ecommConsent)
    ).map { response: CustomerResourcesResponse? ->
        val authorization = response?.authorization
        if (response == null) {
            throw ResponseNoContentException()
        }
        if (authorization == null) {
            throw ResponseNoTokenException()
        }
        // Emits the authorization together with the mapped customer.
        Pair(authorization, customerMapper.map(response))
    }

    /**
     * The linkLoyaltyCard response for this customer is mapped into a club card.
     */
    override fun fetchChannelClubCard(customerId: String) = authorizedApi.linkLoyaltyCard(customerId)
        .map { response -> clubCardMapper.toChannelClubCard(response) }

    /**
     * Emits whatever the API emits, without mapping.
     */
    override fun triggerClubEmailUpdate(email: String): Observable<Unit> = api.triggerClubEmail(
        TriggerUpdateClubEmailRequestBody(email))

    /**
     * True when any warning has the code "404"; an empty warnings list gives false.
     */
    private val AddToWishListResponse.containsNotFoundWarning: Boolean
        get() = this.meta.warnings.find { warning ->
            warning.code == "404"
        } != null

    // The stored basket token is only sent when asked for
    private fun fetchCustomerBasket(clearToken: Boolean, calculateTotals: Boolean): Observable<BasketResponse> {
        // A stored id that is null or empty counts as no token.
        val basketToken = preferencesManager.getOriginBasketId().toNullIfEmptyString()
        return authorizedApi.fetchBasket(
                if (clearToken) basketToken
                else null,
            calculateTotals)
    }

    // Combines the V1 and V2 fulfilment results item by item
    private fun compiledProductFulfilment(inStoreStock: Boolean):
            (BackendFulfilmentResultV1, BackendFulfilmentResultV2) -> FulfilmentResult? =
        { productData, fulfilData ->

            val v2meta = fulfilData.included
            val v2items = fulfilData.data

            val metas = storeMetaV2DataMapper.toStoreMeta(v2meta)
            val fulfilOptions = mutableListOf<FulfilmentOptions>()

            var v2item = 0

            for (v1item in 0 until productData.data.size) {
                // Index i of the V1 data is paired with index i of the V2 data, because v2item
                // rises in step with v1item, and pairing stops once V2 runs out. Example: three V1
                // items and two V2 items give two options, and V2 items beyond the V1 count are
                // never read.
                if (v1item < productData.data.size &&
                        v2item < v2items.size) {

                    val productInStore =
                            productInStoreMapper.toProductInStore(productData.data[v1item].fulfilmentAttributes)

                    val fulfilmentOptionsItem =
                            fulfilmentDataMapper.toFulfilmentOptions(v2items[v2item])

                    // The EAN and delivery methods come from the V2 item and the in-store data
                    // from the V1 item, and inStoreStock is copied onto every option. Store
                    // metadata comes only from the V2 included section.
                    fulfilOptions.add(FulfilmentOptions(
                            fulfilmentOptionsItem.ean, fulfilmentOptionsItem.homeDeliveryMethod, fulfilmentOptionsItem.clickAndCollectStorePick,
                            fulfilmentOptionsItem.clickAndCollectWarehousePick, productInStore, inStoreStock))
                }

                // Advanced on every pass, including passes that added nothing, which keeps both
                // indices equal.
                v2item++
            }

            FulfilmentResult(metas, fulfilOptions)
        }

    /**
     * Turns both null and empty into null, so requests carry an absent value rather than an empty
     * one; "abc" is returned unchanged.
     */
    private fun String?.toNullIfEmptyString(): String? {
        return if (isNullOrEmpty()) {
            null
        } else {
            this
        }
    }

    /**
     * Builds one request item per product. The count is sent as a string (3 becomes "3"), and
     * every item gets the same storeId.
     */
    private fun List<BasketProduct>.toAddBasketItems(storeId: String?) = this.map { basketProduct ->
        AddToBasketRequestBody.Item.create(basketProduct.ean, basketProduct.count.toString(), storeId, basketProduct.offerId, basketProduct.valsparAttributes?.toSpecification())
    }

    private fun ValsparProductAttributes.toSpecification(): Specification? {
        // Base products get no specification. Others get one string; for example, code A1, name
        // Sky and hex AABBCC give colour_code=A1,colour_name=Sky,hex_code=AABBCC.
        return if (isBaseProduct) null else Specification(String.format("colour_code=%s,colour_name=%s,hex_code=%s", colorCode, colorName, hexCode))
    }

    /**
     * Shared by the search methods. productMapper builds the products with the given attribute
     * source, metaDataAdapter maps the response meta, which is cast to Meta, and the two are
     * returned as a pair.
     */
    private fun productResultToProductsMapper(valsparAttributesSource: ValsparAttributesSource?):
            (ProductResult) -> Pair<Meta, List<Product>> =
            { productResult ->
                val products = with(productMapper) { productResult.data.toProducts(valsparAttributesSource) }
                Pair(
                        metaDataAdapter.map(productResult.meta) as Meta,
                        products)
            }

    companion object
}
