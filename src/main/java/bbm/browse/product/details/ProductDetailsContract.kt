/*
 * Declares the product details screen as a view plus a presenter. The view exposes the current
 * product, store metadata, fulfilment options, related products and panel state as read-only
 * properties. It receives show, hide and set calls that render data or toggle sections. The
 * presenter takes load results, user selections and lifecycle events. Unlike the non-product pages
 * contract, neither interface extends a base contract type.
 */
package bbm.browse.product.details

import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.domain.model.Manual
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions
import com.velnerix.bbm.app.domain.model.SafetyCompliance
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.StoreMeta
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.app.webcontent.WebContentPath
import com.velnerix.bbm.product.details.review.model.ProductReview
import com.velnerix.bbm.product.details.review.model.ProductReviewResult

interface ProductDetailsContract {
    interface ProductDetailsView {
        /**
         * These are read-only vals with no matching setters in the contract, so the implementing
         * view owns their values.
         */
        val product: Product
        val storeMeta: StoreMeta
        val fulfilmentOptions: ProductFulfilmentOptions
        val relatedProducts: List<Product>
        /**
         * ProductReviewResult is also the type passed to showStoreDetails and
         * onDetailsPanelChanged, so panel state and store details share one model.
         */
        val panelState: ProductReviewResult

        fun showProduct(product: Product)
        fun showRelatedProducts(products: List<Product>)
        fun showAlternatives(alternatives: List<Product>)
        fun showFeatures(features: List<ProductReview>)
        /**
         * Variants arrive grouped under String keys, the same map shape onVariantsLoaded delivers
         * to the presenter.
         */
        fun showVariantMap(variants: Map<String, List<Variant>>)
        fun showAssets(assets: List<ProductAsset>)
        fun showAsset(asset: ProductAsset)
        /**
         * Takes the whole asset list plus an Int position, the same pairing onAssetSelected
         * reports back.
         */
        fun showAssetsAt(assets: List<ProductAsset>, position: Int)
        fun showFulfilmentOptions(options: ProductFulfilmentOptions, meta: StoreMeta)
        fun showStoreDetails(details: ProductReviewResult)
        fun showVariants()
        fun showProductGarroNorPages(pages: List<GarroNorPagerItem>)
        /**
         * This is the view's only nullable argument, so implementations must cope with a missing
         * rating.
         */
        fun showAverageRating(rating: ProductAverageRating?)
        fun showCompareProduct(product: Product)
        fun showBundleProduct(bundleProduct: Product)

        /**
         * Screen-state calls: loading has a show and a hide, while error, offline, network error
         * and empty each have only a show.
         */
        fun showTitleText(title: String)
        fun showLoading()
        fun hideLoading()
        fun showErrorState()
        fun showOffline()
        fun showNetworkError()
        fun showEmptyState()

        fun showStoreLocator()
        fun showSocialShare()
        fun showShareOptions()
        fun showHelp()
        fun showAccessories()
        fun showStockAlert()
        fun showVideo()
        fun showGarroNor()
        fun showRatings()
        fun showOffer()
        fun showPromotion()
        fun showReviews()
        fun showFeedback()
        fun showGallery()
        fun showReturns()
        fun showWarranty()
        fun showSafetyInfo()
        fun showCallback()
        fun showManuals(manuals: List<Manual>)
        fun showChat()
        fun showSimilarProducts()
        fun showPrice()
        fun showVideoUrl(videoUrl: String)
        fun showAvailability(stock: Int, availabilityMessage: Int)
        /**
         * Takes the same argument pair as showFulfilmentOptions and onFulfilmentOptionsChanged.
         */
        fun showDeliveryOptions(fulfilmentOptions: ProductFulfilmentOptions, storeMeta: StoreMeta)
        fun showAddToBasket()
        fun setDeliveryAvailable(isAvailable: Boolean)
        fun showTags(tags: List<String>)
        fun showReviewCount(reviewCount: Int)
        fun showRating(rating: Int)
        fun showHeading(headingText: String)
        fun showStock(stock: Int)
        fun showSku(sku: String)
        fun showBulletPoints(points: List<String>)
        fun showFootnote(footnote: String)
        fun showRatingCount(ratingCount: Int)
        fun showSafetyCompliance(safetyCompliance: List<SafetyCompliance>)
        fun showBrand(brand: String)
        fun showDescription(description: String)
        fun showImages(images: List<String>)
        fun showWarning(warningText: String)
        fun showTrustBadges()
        fun showSocialShareBtn()

        /**
         * Sections are hidden through separate methods rather than a shared visibility toggle, so
         * a section needing both states needs both calls.
         */
        fun hideSimilarProducts()
        fun hidePrice()
        fun hideStockInfo()
        fun hideDeliveryInfo()
        fun hideRatings()
        fun hideVariants()
        fun hideReviews()
        fun hideGarroNor()
        fun hideGallery()
        fun hideSafetyInfo()
        fun hideAccessories()
        fun hideWarranty()
        fun hideReturnPolicy()
        fun hideDeliveryNotice()
        fun hideVideo()
        fun hideOffer()
        fun hidePromotion()
        fun hideFeedback()
        fun hideChat()
        fun hideHelp()
        fun hideTrustBadges()

        fun setInStock(isInStock: Boolean)
        fun setAddToBasketEnabled(enabled: Boolean)
        fun setBasketEnabled(enabled: Boolean)
        fun setFavourite(isFavourite: Boolean)

        fun showCarouselPosition(position: Int)
    }

    /**
     * Every presenter method returns Unit, so any result reaches the screen only through calls on
     * the view.
     */
    interface ProductDetailsPresenterContract {
        fun onRefresh()
        fun onProductLoaded(product: Product)
        fun onRelatedProductsLoaded(products: List<Product>)
        fun onVariantsLoaded(variants: Map<String, List<Variant>>)
        /**
         * One stock flag covers the whole BOM list rather than each item.
         */
        fun onBomProductsLoaded(bomProducts: List<BomProduct>, isInStock: Boolean)
        fun onDetailsPanelChanged(panelState: ProductReviewResult)

        fun onVariantSelected(variantIndex: Int, variantCode: String)
        fun onVariantProductSelected(shortName: String, product: Product)
        /**
         * position is a String here, unlike the Int positions of onImageSelected and
         * onPageChanged.
         */
        fun onOptionSelected(position: String, optionId: String)
        fun onImageSelected(itemPosition: Int)
        fun onStoreSelected(store: Store)
        fun onShareRequested(shareContent: String)
        fun onFavouriteToggled(isFavourite: Boolean)
        fun onAddToBasket(product: Product)
        fun onProductCodeEntered(code: String)
        fun onHelpRequested(helpContent: String)
        fun onAttributeSelected(attributeCode: String, newAttributeCode: String)
        fun onVariantsUpdated(variants: List<Variant>)
        fun onManualsLoaded(manuals: List<Manual>)
        fun onCompareRequested(compareProduct: Product)
        fun onAssetSelected(asset: ProductAsset, position: Int)
        fun onPageChanged(position: Int)
        fun onProductLoadedWithState(product: Product, isFavourite: Boolean)
        /**
         * The presenter's only nullable parameter, so a banner click may carry no content path.
         */
        fun onBannerClicked(content: WebContentPath?)
        fun onFulfilmentOptionsChanged(fulfilmentOptions: ProductFulfilmentOptions, storeMeta: StoreMeta)

        /**
         * Lifecycle hooks, listed in order from view ready through resume, stop and detach to view
         * destruction.
         */
        fun onViewReady()
        fun onResume()
        fun onStop()
        fun onDetach()
        fun onDestroyView()
    }
}
