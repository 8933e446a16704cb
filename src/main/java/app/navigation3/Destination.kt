/*
 * Models each navigation target as a subtype of one sealed class, so a when over Destination can
 * be checked for exhaustiveness. Objects stand for targets without arguments, while data classes
 * carry what their screen needs and compare by value. Each concrete subtype is annotated
 * @Parcelize, which generates its Parcelable code from the primary constructor, so constructor
 * fields must be types Parcelize can write. Subtypes implementing Linkable report a link; the
 * deep-link-based product sources obtain theirs through the private originLink extension at the
 * end.
 */
package app.navigation3

import android.os.Parcelable
import app.common.Linkable
import app.webview.content.WebContentPath
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.product.details.review.model.ProductReviewResult
import kotlinx.parcelize.Parcelize
import app.deeplink.Destination as DeepLink

/**
 * A place in the app that a presenter asks a [FragmentNavigationHandler] to go to. Destinations are
 * Parcelable so that a screen can carry the ones to open after it (e.g. after login).
 */
sealed class Destination : Parcelable {

    // Navigation commands

    @Parcelize
    data class Back(
        val exitValues: FragmentExitValues? = null,
        val fragmentClass: Class<*>? = null,
        val popUpTo: Class<*>? = null,
        val inclusive: Boolean = true,
        val animated: Boolean = true
    ) : Destination()

    /**
     * A data object: equals and toString depend only on the type, parceling writes no fields, and
     * reading it back yields the single instance. The same holds for each data object below.
     */
    @Parcelize
    data object BackToRoot : Destination()

    @Parcelize
    data class BottomNavigationVisibility(val visible: Boolean) : Destination()

    @Parcelize
    data class AppBarVisibility(val visible: Boolean) : Destination()

    // Tabs

    @Parcelize
    data object Home : Destination()

    @Parcelize
    data object FindTab : Destination()

    @Parcelize
    data object Basket2 : Destination()

    @Parcelize
    data object StoreTab : Destination()

    @Parcelize
    data object StoreFinder : Destination()

    @Parcelize
    data object AccountTab : Destination()

    @Parcelize
    data object Categories : Destination()

    /**
     * query is optional here, unlike the non-null query of SearchQuery, which is declared after
     * this class.
     */
    @Parcelize
    data class Search(val query: String? = null) : Destination()

    // Products and content

    @Parcelize
    data class ProductDetailsPage(
        val query: String? = null,
        val product: Product,
        val isOpenedFromOtherProduct: Boolean = false,
        val originLink: String? = null,
        val storeId: String? = null
    ) : Destination(), Linkable {
        /**
         * True only for a non-empty query, so null and an empty string both give false. Because it
         * is declared outside the constructor, it is computed on each access and not parcelled.
         */
        val hasQuery: Boolean get() = !query.isNullOrEmpty()

        /**
         * Returns originLink as given, so the link is null unless the caller set originLink.
         */
        override fun link() = originLink
    }

    @Parcelize
    data class ProductReviews(val reviewResult: ProductReviewResult) : Destination()

    /**
     * Its two values are the arguments of FragmentFactory.getPasswordFragment.
     */
    @Parcelize
    data class SellerPage(val sellerId: String, val fromWeeeLink: Boolean) : Destination()

    /**
     * No field has a default, so every caller supplies all six; they match
     * FragmentFactory.getSortedListFragment's parameters in order.
     */
    @Parcelize
    data class FilteringDestination(
        val query: String?,
        val meta: Meta?,
        val sortOption: Sorting?,
        val initialCategory: String?,
        val initialIsCategory: Boolean,
        val initialFilterFacetToggle: String?
    ) : Destination()

    /**
     * Product lists and pages opened from the search tab. The ones built from a deep link give
     * that link's URL as their origin link.
     */
    sealed class ProductSource : Destination(), Linkable {
        /**
         * The default link for product sources. WithMultipleProducts and WithFlag keep this null;
         * the deep-link-based cases override it.
         */
        override fun link(): String? = null

        @Parcelize
        data class WithCategory(
            val categoryDeepLink: DeepLink.ParcelableDestination,
            val categoryName: String? = null,
            val listingPageTitle: String? = null
        ) : ProductSource() {
            /**
             * Delegates to originLink, which picks url for Product, ProductWithNewStore and
             * WriteAReview deep links and originUrl for the other kinds. For example, a Search
             * deep link yields its originUrl.
             */
            override fun link() = categoryDeepLink.originLink()
        }

        @Parcelize
        data class WithProduct(val internalDeepLink: DeepLink.ParcelableDestination) : ProductSource() {
            override fun link() = internalDeepLink.originLink()
        }

        @Parcelize
        data class WithNewStoreProduct(
            val internalDeepLink: DeepLink.ParcelableDestination,
            val storeId: String
        ) : ProductSource() {
            override fun link() = internalDeepLink.originLink()
        }

        @Parcelize
        data class WithSearch(val internalDeepLink: DeepLink.ParcelableDestination) : ProductSource() {
            override fun link() = internalDeepLink.originLink()
        }

        @Parcelize
        data class WithReviewProduct(val internalDeepLink: DeepLink.ParcelableDestination) : ProductSource() {
            override fun link() = internalDeepLink.originLink()
        }

        /**
         * Carries a whole product list and its page Meta, so Product and Meta must be types
         * Parcelize can write. This case keeps the null default link even when seoUrl is set.
         */
        @Parcelize
        data class WithMultipleProducts(
            val seoUrl: String?,
            val title: String,
            val products: List<Product>,
            val meta: Meta,
            val entryMethod: ProductImportUseCase.ProductEntryMethod?
        ) : ProductSource()

        @Parcelize
        data class WithFlag(val query: String, val startFlag: Int) : ProductSource()
    }

    /**
     * Sealed with a single case, so a when over it needs only WithCategoryId.
     */
    sealed class CategoryScreen : Destination() {
        @Parcelize
        data class WithCategoryId(val categoryId: String) : CategoryScreen()
    }

    sealed class ContentDestination : Destination() {
        /**
         * facets is a Set defaulting to empty: duplicate facet names collapse into one, and
         * callers may leave the argument out.
         */
        @Parcelize
        data class WithPath(val contentPath: String, val facets: Set<String> = emptySet()) : ContentDestination()

        @Parcelize
        data class WithDeepLink(
            val link: DeepLink.ParcelableDestination.Content,
            val facets: Set<String> = emptySet()
        ) : ContentDestination()

        /**
         * Unlike WithDeepLink, this case has no facets.
         */
        @Parcelize
        data class WithDeepLinkCategoryContent(
            val link: DeepLink.ParcelableDestination.CategoryContent
        ) : ContentDestination()

        @Parcelize
        data class WithWebPath(val contentPath: WebContentPath) : ContentDestination()
    }

    sealed class ImageDestination : Destination() {
        @Parcelize
        data class WithSingleImage(val asset: ProductAsset) : ImageDestination()
    }

    /**
     * Destinations resolved again through the deep link navigator, keeping where they came from.
     */
    sealed class OriginDestination : Destination() {
        /**
         * Holds a domain Category rather than a deep link. Its facets are Facet objects, not the
         * strings used by ContentDestination, and they default to none.
         */
        @Parcelize
        data class WithCategory(
            val category: Category,
            val facets: Set<com.velnerix.bbm.app.domain.model.Facet> = emptySet(),
            val originLink: String? = null
        ) : OriginDestination()

        @Parcelize
        data class WithLink(val originLink: String, val externalLink: Boolean) : OriginDestination()

        /**
         * link() returns the non-null originUrl, so this case always reports a link.
         */
        @Parcelize
        data class WithLoginLink(val originUrl: String) : OriginDestination(), Linkable {
            override fun link() = originUrl
        }

        @Parcelize
        data class WithRegisterLink(val originUrl: String) : OriginDestination(), Linkable {
            override fun link() = originUrl
        }
    }

    /**
     * Account pages opened from a link; the link is kept as the origin of the page view.
     */
    sealed class WithOriginLink : Destination(), Linkable {
        /**
         * Each subtype declares it in its own constructor, so Parcelize writes it and data-class
         * equality compares it.
         */
        abstract val originUrl: String

        /**
         * Shared by all three subtypes: the link is exactly originUrl and is never null.
         */
        override fun link() = originUrl

        @Parcelize
        data class WithOrderHistoryLink(override val originUrl: String) : WithOriginLink()

        @Parcelize
        data class WithQuaneTixLink(override val originUrl: String) : WithOriginLink()

        @Parcelize
        data class WithLoyaltyLandingLink(override val originUrl: String) : WithOriginLink()
    }

    @Parcelize
    data class ExternalUrl(val link: String) : Destination()

    @Parcelize
    data class PDF(val url: String) : Destination()

    @Parcelize
    data class AppointmentBooking(val path: String) : Destination()

    @Parcelize
    data class StoreDetails(val id: String) : Destination()

    /**
     * Identifies the item by its EAN string alone, with no product object.
     */
    @Parcelize
    data class AddToBasket(val ean: String) : Destination()

    @Parcelize
    data object BarcodeScanning : Destination()

    @Parcelize
    data object Greeting : Destination()

    // Account

    @Parcelize
    data class Login2(
        val showAuthError: Boolean = false,
        val nextDestinations: List<Destination> = emptyList()
    ) : Destination()

    /**
     * All three fields are optional, so Register() with no arguments is valid; they match
     * FragmentFactory.getReturnsFragment's parameters.
     */
    @Parcelize
    data class Register(
        val emailAddress: String? = null,
        val password: String? = null,
        val checkJoinClubCard: Boolean = false
    ) : Destination()

    /**
     * shouldCustomerBeProcessedAsMigrated defaults to false, so callers name it only when they
     * need true.
     */
    @Parcelize
    data class EmailVerification(
        val emailAddress: String,
        val shouldCustomerBeProcessedAsMigrated: Boolean = false
    ) : Destination()

    @Parcelize
    data class AccountActivation(val token: String) : Destination()

    @Parcelize
    data class ForgotPassword(val token: String) : Destination()

    /**
     * Takes a nullable email address, unlike ForgotPassword above, which takes a token.
     */
    @Parcelize
    data class ForgottenPassword(val emailAddress: String?) : Destination()

    @Parcelize
    data class SubmitNewPassword(val token: String) : Destination()

    @Parcelize
    data class ChangePassword(val emailAddress: String?) : Destination()

    /**
     * The steps of the password reset; requestCode names the flow that started it, so the last
     * step can return to it.
     */
    sealed class ResetPassword : Destination() {
        /**
         * Each step overrides it from its constructor, so the value is parcelled with every step.
         * Whoever builds the next step must pass the same number on, so that Success still names
         * the flow that started the reset.
         */
        abstract val requestCode: Int

        @Parcelize
        data class EnterEmail(override val requestCode: Int) : ResetPassword()

        @Parcelize
        data class ChooseChannel(
            val customerMobileInfo: CustomerMobileInfo,
            override val requestCode: Int
        ) : ResetPassword()

        @Parcelize
        data class EnterCode(
            val channel: ResetPasswordChannel,
            val customerMobileInfo: CustomerMobileInfo,
            override val requestCode: Int
        ) : ResetPassword()

        /**
         * Only this step carries the email, alongside the channel.
         */
        @Parcelize
        data class CreateNewPassword(
            val email: String,
            val channel: ResetPasswordChannel,
            override val requestCode: Int
        ) : ResetPassword()

        @Parcelize
        data class Success(override val requestCode: Int) : ResetPassword()
    }

    /**
     * The sign-in steps of checkout.
     */
    sealed class Authentication : Destination() {
        @Parcelize
        data object AsGuest : Authentication()

        /**
         * Nested, so its name is Authentication.Login2 and it is distinct from the top-level
         * Login2, which carries nextDestinations instead of an email.
         */
        @Parcelize
        data class Login2(val emailAddress: String?) : Authentication()

        @Parcelize
        data object Fulfilment : Authentication()

        @Parcelize
        data class CheckoutProcess(val emailAddress: String?) : Authentication()
    }

    /**
     * customerData is optional here but required by JoinClubCard below.
     */
    @Parcelize
    data class ClubCardInfo(val customerData: CustomerData? = null) : Destination()

    @Parcelize
    data class JoinClubCard(val customerData: CustomerData) : Destination()

    @Parcelize
    data object LoyaltyLanding : Destination()

    @Parcelize
    data class PersonalDetails2(val customerData: CustomerData) : Destination()

    /**
     * WithCustomerData and WithEditShippingAddressCustomerData hold the same field, so only the
     * class tells them apart. Data-class equality checks the class, so instances of the two types
     * with equal customerData are not equal.
     */
    sealed class ShippingDestination : Destination() {
        @Parcelize
        data class WithCustomerData(val customerData: CustomerData) : ShippingDestination()

        @Parcelize
        data object AddShippingAddress : ShippingDestination()

        @Parcelize
        data class WithEditShippingAddressCustomerData(val customerData: CustomerData) : ShippingDestination()
    }

    @Parcelize
    data class MyAddresses(val startedForResult: Boolean) : Destination()

    @Parcelize
    data class AddressLookup(val country: String, val postcode: String) : Destination()

    @Parcelize
    data object QuaneTix : Destination()

    @Parcelize
    data object DataPreferences : Destination()

    @Parcelize
    data object ContactPreferences : Destination()

    @Parcelize
    data object PushNotificationsSettings : Destination()

    @Parcelize
    data object AppInfo : Destination()

    /**
     * A list of strings, which FragmentFactory.getBrowseFragment's star-projected List accepts.
     */
    @Parcelize
    data class DependencyLicenses(val fieldsFromStringResources: List<String>) : Destination()

    // Orders, transactions and wish lists

    @Parcelize
    data class OrderHistory(val shouldSetupToolbar: Boolean = false) : Destination()

    @Parcelize
    data class OrderDetails2(val orderNumber: String) : Destination()

    @Parcelize
    data object PurchaseSummary : Destination()

    @Parcelize
    data class TransactionHistory(val shouldSetupToolbar: Boolean = false) : Destination()

    /**
     * transactionID matches FragmentFactory.getDeliveryFragment's parameter.
     */
    @Parcelize
    data class TransactionDetails2(val transactionID: String) : Destination()

    @Parcelize
    data object WishListsSummary : Destination()

    /**
     * The id and name match FragmentFactory.getOrderDetailFragment's parameters.
     */
    @Parcelize
    data class WishListDetails(val wishListId: String, val wishListName: String) : Destination()

    // Scan & Go

    /**
     * Where the Scan & Go flow was started from.
     */
    enum class Origin { StoreTab, FindTab, Restart }

    /**
     * Defaults to the FindTab origin without resetting the feature stack, so
     * FendeMexSplashScreen() needs no arguments.
     */
    @Parcelize
    data class FendeMexSplashScreen(
        val origin: Origin = Origin.FindTab,
        val resetFeatureStack: Boolean = false
    ) : Destination()

    @Parcelize
    data object FendeMexOnboardingCarousel : Destination()

    @Parcelize
    data class FendeMexRenraRoAvailable(val storeName: String) : Destination()

    @Parcelize
    data object FendeMexBarcodeScanner : Destination()

    @Parcelize
    data object FendeMexPayment : Destination()

    @Parcelize
    data object FendeMexBasketDestination : Destination()
}

/**
 * Declared after the sealed class but in the same file, so Kotlin still allows it as a Destination
 * subtype. It is referred to as SearchQuery, not Destination.SearchQuery, and its query, unlike
 * Search's, is never null.
 */
@Parcelize
data class SearchQuery(val query: String) : Destination()

/**
 * The URL a deep link was opened from.
 */
private fun DeepLink.ParcelableDestination.originLink(): String? = when (this) {
    is DeepLink.ParcelableDestination.Product -> url
    is DeepLink.ParcelableDestination.Search -> originUrl
    is DeepLink.ParcelableDestination.Category -> originUrl
    is DeepLink.ParcelableDestination.CategoryContent -> originUrl
    is DeepLink.ParcelableDestination.Content -> originUrl
    is DeepLink.ParcelableDestination.ProductWithNewStore -> url
    is DeepLink.ParcelableDestination.ValsparContent -> originUrl
    is DeepLink.ParcelableDestination.WriteAReview -> url
}
