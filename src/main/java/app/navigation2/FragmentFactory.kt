/*
 * Declares one factory method per screen; each takes the values that screen needs and returns the
 * fragment for it, so callers obtain screens here rather than through fragment classes. Several
 * parameter lists repeat, in order, the fields of a Destination subtype. Where the return type is
 * nullable, callers must handle a null screen. Default arguments let callers leave out facets and
 * refresh flags.
 */
package app.navigation2

import app.navigation3.Destination
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.app.view.basketfulfilment.BaseBottomSheetDialogFragment
import com.velnerix.bbm.product.details.review.model.ProductReviewResult
import app.deeplink.Destination as DeepLink

/**
 * Creates the screen of each destination. Every method returns a BaseFragment except
 * getAddToBasketFragment, which returns a BaseBottomSheetDialogFragment; getLocationFragment has
 * no screen in this app and returns null.
 */
interface FragmentFactory {
    // Tabs
    fun getCardFragment(contentBaseUrl: String): BaseFragment
    fun getSettingsFragment(): BaseFragment
    fun getHomeFragment(): BaseFragment
    fun getMyAccountFragment(): BaseFragment
    fun getVoucherFragment(): BaseFragment
    fun getWishlistFragment(): BaseFragment
    fun getStoreFinderFragment(): BaseFragment

    // Search, products and content
    fun getSearchFragment(query: String): BaseFragment
    fun getNotificationsFragment(): BaseFragment
    fun getInboxFragment(pushID: String?): BaseFragment
    /**
     * Takes the same two values as Destination.ProductSource.WithFlag: a query string and an
     * integer start flag.
     */
    fun getProductListFragment(productList: String, startFlag: Int): BaseFragment
    /**
     * Takes only the Category case of the deep link type, so a caller must already have narrowed a
     * ParcelableDestination to Category; the name travels beside it.
     */
    fun getLinkFragment(link: DeepLink.ParcelableDestination.Category, name: String): BaseFragment
    fun getWebViewFragment(deepLink: DeepLink.ParcelableDestination): BaseFragment
    /**
     * The parameter types match, in order, the fields of
     * Destination.ProductSource.WithMultipleProducts (seoUrl, title, products, meta, entryMethod);
     * the first value is called categoryId here, and a null searchType is allowed.
     */
    fun getPlpFragment(
        categoryId: String?,
        searchTerm: String,
        results: List<Product>,
        pageMeta: Meta,
        searchType: ProductImportUseCase.ProductEntryMethod?
    ): BaseFragment
    /**
     * Lines up with Destination.ProductDetailsPage's query, product, isOpenedFromOtherProduct and
     * storeId, plus an isLaunchedFirstTime flag that the destination does not carry.
     */
    fun getProductFragment(
        productRequestData: String?,
        bbmProduct: Product,
        fromOtherProduct: Boolean,
        currentStoreId: String?,
        isLaunchedFirstTime: Boolean
    ): BaseFragment
    fun getReviewFragment(reviewResult: ProductReviewResult): BaseFragment
    /**
     * Takes the same two values as Destination.SellerPage: a seller id and the fromWeeeLink flag.
     */
    fun getPasswordFragment(sellerId: String, fromWeeeLink: Boolean): BaseFragment
    /**
     * facets defaults to null here, whereas the content destinations default to an empty set, so
     * an implementation can receive either.
     */
    fun getContentFragment(contentPath: String?, showToolbar: Boolean, facets: Set<String>? = null): BaseFragment
    /**
     * The six parameters repeat Destination.FilteringDestination's fields in the same order and
     * with the same nullability.
     */
    fun getSortedListFragment(
        query: String?,
        meta: Meta?,
        sortOption: Sorting?,
        initialCategory: String?,
        initialIsCategory: Boolean,
        initialFilterFacetToggle: String?
    ): BaseFragment
    fun getFacetFragment(meldaTro: MeldaTro): BaseFragment
    fun getHelpFragment(): BaseFragment
    fun getRangeFragment(pdfLinkPath: String): BaseFragment
    fun getBookingFragment(url: String): BaseFragment
    fun getAddToBasketFragment(model: AddToBasketSuccessfulModel): BaseBottomSheetDialogFragment

    // Account
    fun getLoginFragment(fromCheckout: Boolean, nextDestinations: List<Destination>): BaseFragment
    /**
     * Takes the three optional values of Destination.Register: email address, password and the
     * join-club-card flag.
     */
    fun getReturnsFragment(emailAddress: String?, password: String?, checkJoinClubCard: Boolean): BaseFragment
    fun getCategoryListFragment(emailAddress: String, displayMenu: Boolean): BaseFragment
    fun getGalleryFragment(token: String): BaseFragment
    fun getStoreDetailFragment(email: String?): BaseFragment
    fun getSubmitNewPasswordFragment(token: String): BaseFragment
    fun getChangePasswordFragment(email: String?): BaseFragment
    fun getOrderFragment(mode: Int): BaseFragment
    /**
     * The reset-password screens take the requestCode carried by every Destination.ResetPassword
     * step, together with the channel and mobile info that EnterCode and CreateNewPassword hold.
     */
    fun getMobileFragment(customerMobileInfo: CustomerMobileInfo, requestCode: Int): BaseFragment
    fun getResetPasswordCodeFragment(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo, requestCode: Int): BaseFragment
    fun getResetPasswordFragment(email: String, channel: ResetPasswordChannel, requestCode: Int): BaseFragment
    fun getTabFragment(type: Int): BaseFragment
    fun getEmailFragment(customerData: CustomerData?): BaseFragment
    fun getJoinClubCardFragment(customerData: CustomerData): BaseFragment?
    fun getLocationFragment(): BaseFragment? = null
    fun getPersonalDetailsFragment(customerData: CustomerData): BaseFragment
    fun getProfileFragment(customerData: CustomerData): BaseFragment
    fun getEditPersonalDetailsFragment(): BaseFragment
    fun getAddressFragment(customerData: CustomerData): BaseFragment
    fun getMyAddressesFragment(fromCheckout: Boolean): BaseFragment
    fun getSubcategoryFragment(country: String, postcode: String): BaseFragment
    fun getRecentFragment(): BaseFragment
    fun getGiftCardFragment(): BaseFragment
    fun getOffersFragment(): BaseFragment
    fun getHomeTabFragment(): BaseFragment
    fun getStoresFragment(): BaseFragment
    /**
     * The star-projected List accepts a list of any element type, e.g. the String list of
     * Destination.DependencyLicenses.
     */
    fun getBrowseFragment(fields: List<*>): BaseFragment

    // Orders, transactions, wish lists
    fun getOrderHistoryFragment(isRefresh: Boolean = false): BaseFragment
    fun getPromoFragment(orderNumber: String): BaseFragment
    fun getQrFragment(): BaseFragment
    fun getTransactionsHistoryFragment(isRefresh: Boolean = false): BaseFragment?
    fun getDeliveryFragment(transactionID: String): BaseFragment?
    fun getScanFragment(): BaseFragment
    /**
     * Takes the two values of Destination.WishListDetails: the wish list's id and its name.
     */
    fun getOrderDetailFragment(wishListId: String, wishListName: String): BaseFragment

    // Checkout
    fun getCheckoutLoginFragment(email: String?): BaseFragment
    fun getDeliveryOptionsFragment(): BaseFragment
    fun getBasketFragment(): BaseFragment
    fun getProductDetailFragment(email: String?): BaseFragment

    // Scan & Go
    fun getPaymentFragment(entryOrigin: Destination.Origin): BaseFragment
    fun getCheckoutFragment(): BaseFragment
    fun getWarrantyFragment(storeName: String): BaseFragment
    fun getSignInFragment(): BaseFragment
    fun getInfoFragment(): BaseFragment
    fun getFendeMexBasketFragment(): BaseFragment
}
