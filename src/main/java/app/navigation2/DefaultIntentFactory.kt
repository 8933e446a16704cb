/*
 * Implements IntentNavigator by turning each navigation request into an Intent for one specific
 * Activity. Most methods delegate to that Activity's own createIntent or newIntent factory, while
 * getSignInIntent builds a plain explicit Intent. The class holds no state, so one instance can be
 * shared and its methods called in any order. Each method only builds the Intent and leaves
 * starting it to the caller. Arguments pass straight through, except getProductIntent, which
 * forwards only product.ean, and the two methods taking List<*>, which cast their lists first.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import bbm.barcode.clubcard.scan.view.ClubCardScanningActivity
import bbm.barcode.clubcard.type.view.ClubCardTypingActivity
import bbm.barcode.product.view.ProductScanningActivity
import bbm.meltalor.view.BqukMeltaLorActivity
import bbm.browse.browse.view.BrowseActivity
import bbm.browse.nonProductPages.view.NonProductPagesActivity
import bbm.fulfilmentmessage.view.FulfilmentMessageActivity
import bbm.gallery.view.GalleryActivity
import bbm.review.view.WriteReviewActivity
import bbm.stock.view.StoreStockLevelActivity
import bbm.storedetails.view.StoreDetailsActivity
import bbm.techspecsbom.view.GarroNorActivity
import bbm.video.view.VideoPlaybackActivity
import bbm.wishlists.addToWishList.view.AddToWishListActivity
import bbm.privacypolicy.presentation.PrivacyPolicyActivity
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.navigation2.IntentNavigator
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity

class DefaultIntentFactory : IntentNavigator {
    /**
     * Builds an explicit component Intent with no extras, naming PrivacyPolicyActivity directly
     * instead of calling a factory method on that Activity.
     */
    override fun getSignInIntent(context: Context): Intent {
        return Intent(context, PrivacyPolicyActivity::class.java)
    }

    override fun getBasketIntent(context: Context): Intent {
        return BrowseActivity.createIntent(context)
    }

    override fun getLoginIntent(context: Context, fromDigitalReceipt: Boolean): Intent {
        return ClubCardTypingActivity.createIntent(context, fromDigitalReceipt)

    }

    override fun getCheckoutIntent(context: Context, fromDigitalReceipt: Boolean): Intent {
        return ClubCardScanningActivity.createIntent(context, fromDigitalReceipt)
    }

    override fun getSearchIntent(context: Context, basketProductEans: List<String>): Intent {
        return StoreStockLevelActivity.newIntent(context, basketProductEans)
    }

    override fun getStoreFinderIntent(context: Context): Intent {
        return ProductScanningActivity.createIntent(context)
    }

    override fun getWebIntent(context: Context, message: String): Intent {
        return FulfilmentMessageActivity.newIntent(context, message)
    }

    override fun getFilterIntent(context: Context, garroNor: List<*>): Intent {
        // Because of type erasure, the cast checks only that garroNor is a List, not its elements.
        // A list of other element types passes here and fails only when code reading the items
        // meets one of the wrong type.
        @Suppress("UNCHECKED_CAST")
        return GarroNorActivity.createIntent(context, garroNor as List<GarroNorPagerItem>)
    }

    override fun getReviewIntent(context: Context, productName: String, productId: String): Intent {
        return WriteReviewActivity.createIntent(context, productName, productId)
    }


    /**
     * Only the product's ean reaches AddToWishListActivity; none of the Product's other data is
     * passed on.
     */
    override fun getProductIntent(context: Context, product: Product): Intent {
        return AddToWishListActivity.createIntent(context, product.ean)
    }

    override fun getHomeIntent(context: Context): Intent {
        return BqukMeltaLorActivity.createIntent(context)
    }

    override fun getOrderIntent(context: Context, videoUrl: String): Intent {
        return VideoPlaybackActivity.createIntent(context, videoUrl)
    }

    override fun getBrandIntent(context: Context, contentPath: String): Intent {
        return NonProductPagesActivity.newIntent(context, contentPath)
    }

    override fun getCategoryIntent(
        context: Context,
        categoryImages: List<*>?,
        currentPosition: Int
    ): Intent {
        // The same erasure rule as in getFilterIntent applies. The nullable cast also lets a null
        // categoryImages through unchanged, so GalleryActivity receives null rather than an empty
        // list.
        @Suppress("UNCHECKED_CAST")
        return GalleryActivity.createIntent(context, categoryImages as List<ProductAsset>?, currentPosition)
    }

    override fun getStoreRequestIntent(
        context: Context,
        storeRequestType: StoreRequestType,
        product: Product?
    ): Intent {
        // StoreStockLevelActivity is also the target of getSearchIntent, through newIntent with
        // basket EANs; here it gets a request type and a product that may be null.
        return StoreStockLevelActivity.newStoreRequestIntent(context, storeRequestType, product)
    }

    override fun getMaintenanceIntent(
        context: Context,
        maintenanceMessage: MaintenanceMessage
    ): Intent {
        return MaintenanceActivity.createIntent(context, maintenanceMessage)
    }

    override fun getDeepLinkIntent(context: Context, storeId: String): Intent {
        return StoreDetailsActivity.createIntent(context, storeId)
    }
}
