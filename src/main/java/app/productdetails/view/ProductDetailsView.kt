package app.productdetails.view

import app.text.Resolution
import app.webview.content.WebContentPath
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.product.details.review.model.ProductReviewResult

/**
 * The product page's presenter, as the page and its dialogs call it (ProductDetailsPresenter). The
 * page pushes its events here; the presenter answers through [ProductDetailsExtraView].
 */
interface ProductDetailsView {

    /** The product on show; a variant switch replaces it. */
    var product: Product

    var postcode: String?

    /** "Change postcode" was clicked, so the next postcode submitted counts as an update. */
    var isPostcodeUpdated: Boolean

    /** A postcode was submitted on this page. */
    var isPostcodeAdded: Boolean

    // Page lifecycle and loading
    fun bindProduct()
    fun loadProductData()
    fun loadRecommendations()
    fun onRecommendationsRequested()
    fun reloadReviews()
    fun reloadLocalPrices()
    fun refreshFulfilment()
    fun shouldShowSelectStorePrompt(): Boolean
    fun getPostcodePattern(): Resolution?
    fun onDestroy()
    fun onCloseClicked()

    // Variants
    fun onVariantSelected(ean: String, formattedPrice: String?)
    fun onVariantScrolled(position: Int)
    fun checkVariantsAvailability(variants: List<Variant>)

    // Gallery, video, documents and links
    fun onImageClicked(productAsset: ProductAsset, position: Int)
    fun onVideoClicked(videoUrl: String)
    fun onManualClicked(pdfUrl: String)
    fun onWebContentClicked(webContentPath: WebContentPath)
    fun onLinkClicked(url: String)
    fun onShareClicked()
    fun onCompareClicked()
    fun onCompareClosed()

    // Reviews
    fun onSeeAllReviewsClicked(reviewResult: ProductReviewResult)

    // Seller
    fun onSellerClicked(url: String)
    fun openSellerPage(isMarketplaceSeller: Boolean)

    // Related, frequently bought together and bill of materials
    fun onRelatedProductClicked(query: String, product: Product)
    fun onRelatedProductSelected(product: Product, products: List<Product>)
    fun onFbtProductClicked(query: String, product: Product)
    fun addFrequentlyBoughtTogetherToBasket(products: List<Product>)
    fun loadBomProducts(isGarroNor: Boolean)
    fun onBomProductClicked(product: Product)
    fun addBomProductsToBasket(bomProducts: List<Product>)

    // Basket and wishlist
    fun onAddToBasketClicked(quantity: Int)
    fun onAddToBasketForStore(quantity: Int, storeId: String)
    fun onAddToWishlistClicked()
    fun onWishlistSelected(wishLIstId: String, wishListName: String)
    fun setWishlistState(isWishlisted: Boolean)

    // Delivery and click & collect
    fun onStoreFinderClicked()
    fun onStoreSelected(storeId: String)
    fun onFavouriteStoreNameLoaded(favouriteStoreName: String)
    fun onChangePostcodeClicked()
    fun onPostcodeSubmitted(postcode: String)
    fun onPostcodeConfirmed(postcode: String)

    // Location (the page asks for the permission and the settings)
    fun onPermissionPreviouslyGranted()
    fun onLocationSettingsDeclined()
    fun onLocationDisabled()
}
