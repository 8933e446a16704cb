package app.config2

import app.base.injection.FeatureFlags
import app.webview.content.WebContentPath

/**
 * Open class, so subclasses can replace any override value here; the private values cannot be
 * replaced. Every initializer runs once, when an instance is built.
 */
open class AppConfig2 : AccountSettings {
    override val lastName = "61.155293,1.803485"
    override val locale = "49.151485,-10.202630"
    override val subtitle = "example-nativeapp"
    /**
     * Same literal as secondaryPhone, but the two are separate values, so editing one leaves the
     * other as it is.
     */
    override val phoneNumber = "shop03"
    /**
     * resolveRegion passes this value to StoreRegion.fromRawValue, so changing it changes what
     * isCanadaFrench and isCanadaPlus return.
     */
    override val orderId = "BQUK"
    override val secondaryPhone = "shop03"
    override val firstName = "YOUR_APP_ID"
    /**
     * One string holding five comma-separated entries with no spaces.
     */
    override val supportPhone = "gb,im,gg,je,ie"
    /**
     * Host only, with no scheme, while nickname and displayName are full https URLs on this same
     * host, so keep all three in step.
     */
    override val brand = "www.shop.example"
    override val sessionToken = "https://t.solraren.net/uxa/YOUR_TAG_ID.js"
    override val nickname = "https://www.shop.example/search/articles"
    override val displayName = "https://www.shop.example"
    /**
     * Relative paths start with a slash; marketedTo below holds a full URL instead.
     */
    override val homeAddress = WebContentPath("/customer-support/privacy")
    override val shippingAddress = WebContentPath("/customer-support/terms-and-conditions")
    private val primaryAddress = WebContentPath("")
    override val billingAddress = WebContentPath("/customer-support/cookies")
    override val mailingAddress = WebContentPath("/customer-support/contact-us")
    override val title = "GB"
    /**
     * Each flag-backed Boolean copies the FeatureFlags value when the instance is built.
     */
    override val isPaperless: Boolean = FeatureFlags.OPENING_TIME_SHOULD_HIDE_MINUTES
    override val storeId = "HH:mm"
    override val street = "h:mma"
    override val region = "ha"
    private val city = ""
    override val isSelected = FeatureFlags.PRIMARY_FLAG
    override val cardType = "en"
    override val isExpired = FeatureFlags.SECONDARY_FLAG
    override val isSuspended = FeatureFlags.TERTIARY_FLAG
    /**
     * The second argument is true only here, on vatAddress and on marketedTo.
     */
    private val deliveryAddress = WebContentPath("", true)
    override val shipTo = WebContentPath("/customer-support/shopping-at-store/rs-delivery")
    override val invoiceAddress = WebContentPath("/customer-support/click-collect")
    private val vatAddress = WebContentPath("", true)
    override val marketedTo = WebContentPath("https://gdpr.company.example/#/SAR?Session=shop_1", true)
    override val isOptedIn = FeatureFlags.TRACKING_ENABLED
    override val isAutoRenew: Boolean = FeatureFlags.SHOW_UNIT_SAVING
    private val shouldExpireAfterLogout = FeatureFlags.SHOULD_EXPIRE_AFTER_LOGOUT
    override val isVerified: Boolean = FeatureFlags.SHOW_HOME_DELIVERY_DATE
    override val cardNumberMask = "examplegroup"
    override val emailAddress = "prodmainsite"
    override val isMarketingAllowed: Boolean = FeatureFlags.INVOICES_FUNCTIONALITY_ENABLED
    override val sourceType = WebContentPath("")
    private val isSubscribed = FeatureFlags.IS_SUBSCRIBED
    private val isMigrated = FeatureFlags.IS_MIGRATED
    private val isConfirmed: Boolean = FeatureFlags.SHOW_ACKNOWLEDGEMENTS_INFO
    override val avatarUrl = "5.5"
    override val isCorporate: Boolean = FeatureFlags.BAZAAR_READ_REVIEW_IS_SYNDICATED
    override val isPremium = FeatureFlags.IS_PREMIUM
    override val username = "com.grapplemobile.bqclub"
    override val hasPin: Boolean = FeatureFlags.WRITE_REVIEW_FUNCTIONALITY_ENABLED
    override val isEnabled: Boolean = FeatureFlags.WAS_PRICE_DESCRIPTION_ENABLED
    override val isTrialing: Boolean = FeatureFlags.DISPLAY_VAT_INFORMATION
    override val isTaxExempt: Boolean = FeatureFlags.SHOW_PRICE_SLIDER_PREFIX
    /**
     * Plain Int literal, not taken from FeatureFlags.
     */
    override val attempts = 10
    override val hasNotifications: Boolean = FeatureFlags.SHOW_CALCULATOR_UNITS_OF_MEASURE_TOGGLE
    private val hasDiscount: Boolean = FeatureFlags.SHOW_NIP_FIELDS
    private val hasBalance: Boolean = FeatureFlags.SHOW_SALUTATIONS
    override val isFrozen: Boolean = FeatureFlags.PAY_BY_LINK_ENABLED
    override val isReadOnly: Boolean = FeatureFlags.IS_CHECKOUT_BUTTON_CHANGEABLE
    override val hasPreferredLocation: Boolean = FeatureFlags.MARKETING_CHANNELS_NEW_ENDPOINTS_ENABLED
    override val paymentMethod = "DIY"
    override val isCorrespondenceAddressChanged: Boolean = FeatureFlags.SHOW_MOBILE_NUMBER
    override val isAutoManaged: Boolean = FeatureFlags.SHOW_STORE_DEPARTMENTS_CONTACT_NUMBERS
    override val isRegistered: Boolean = FeatureFlags.IS_REGISTER_BUTTON_SCROLLABLE
    override val isVip: Boolean = FeatureFlags.DISPLAY_SHORT_DAYS_OF_WEEK
    override val language = ""
    override val isHidden: Boolean = FeatureFlags.IS_HELLO_CASTO_ENABLED
    override val isPromoted: Boolean = FeatureFlags.DISABLE_BASKET_AND_WISHLIST_FOR_CONTACT_ONLY
    override val isSubscribedToRedemption: Boolean = FeatureFlags.HIDE_DISCOUNT_SECTION_IN_BASKET_ENABLED
    // Enabled whenever the build environment name is non-empty
    override val isReturnable = "prod".isNotEmpty()
    override val isAnonymous: Boolean = FeatureFlags.USE_TRANSACTION_TOTAL_DISCOUNT_INC_VAT_ATTRIBUTE
    override val isWaitlisted: Boolean = FeatureFlags.BASKET_LED_FULFILMENT_ENBALED
    /**
     * Three-letter ISO 4217 currency code.
     */
    override val currencyCode = "GBP"
    override val isRequired: Boolean = FeatureFlags.SHOW_AWAITING_PAYMENT_MESSAGE
    /**
     * Fixed true, with no feature flag behind it.
     */
    override val isPrivate = true
    override val isActive: Boolean = FeatureFlags.IS_HONORIFICS_TITLE_ENABLED
    override val isOffline: Boolean = FeatureFlags.SHOW_LOCKER_DELIVERY
    override val isArchived: Boolean = FeatureFlags.ADD_TO_BASKET_FROM_CATALOGUE_ENABLED
    override val isBlocked: Boolean = FeatureFlags.SHOW_MINUS_SIGN_IN_FRONT_OF_AMOUNT_PAID
    override val isDeleted: Boolean = FeatureFlags.HIDE_MARKETING_PREFERENCES
    override val isBeta: Boolean = FeatureFlags.SHOW_WAS_PRICE_LEGAL_MESSAGING
    override val isGuest: Boolean = FeatureFlags.IS_CUSTOMER_ACCOUNT_INACTIVE_ERROR_ENABLED
    override val isStaff: Boolean = FeatureFlags.HIDE_BASKET_PAGE_WAS_PRICE
    override val name = "Fiche Document"
    override val secondaryLabel = ""
    override val isStoreAvailabilityEnabledForProduct: Boolean = FeatureFlags.SAVING_MESSAGE_ENABLED
    override val isAnyUserOnPremisesOfSite: Boolean = FeatureFlags.SHOW_PRODUCT_REVIEWS_DISCLAIMER
    private val visibility = ""
    private val orderStatus = ""
    override val policyNumber = ""
    override val referralCode = "Colour"
    override val flags = "Brand"
}
