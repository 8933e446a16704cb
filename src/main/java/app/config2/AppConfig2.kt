/*
 * Supplies one fixed set of store, web and feature settings through the AccountSettings interface.
 * String and path getters return literals, and each boolean getter forwards a single FeatureFlags
 * constant. The order id literal is what the RegionUtils extensions pass to
 * StoreRegion.fromRawValue, so isCanadaFrench and isCanadaPlus on this config depend on it. The
 * class and many of its vals are open, so a subclass can replace single values; the class holds no
 * mutable state of its own and needs no call order.
 */
package app.config2

import app.base.injection.FeatureFlags
import app.webview.content.WebContentPath

/**
 * Override functions read their FeatureFlags constant on every call, while open vals such as
 * hasPreferredLocation copy theirs once when an instance is built. A subclass overriding one
 * getter affects no other getter, except getPostcode, which calls getCardNumberMask.
 */
open class AppConfig2 : AccountSettings {
    override fun getLastName(): String = "61.155293,1.803485"
    override fun getLocale(): String = "49.151485,-10.202630"
    override fun getSubtitle(): String = "example-nativeapp"
    override fun getTenantId(): String = "shop03"
    /**
     * resolveRegion in RegionUtils feeds this value into StoreRegion.fromRawValue, so changing it
     * changes what isCanadaFrench and isCanadaPlus return for this config.
     */
    override fun getOrderId(): String = "BQUK"
    /**
     * Returns the same literal as getTenantId, but the two are separate literals, so both must be
     * edited together to stay equal.
     */
    override fun getSecondaryPhone(): String = "shop03"
    override fun getFirstName(): String = "YOUR_APP_ID"
    /**
     * One string of five comma-separated lowercase codes; splitting on "," yields gb, im, gg, je
     * and ie, with no spaces to trim.
     */
    override fun getSupportPhone(): String = "gb,im,gg,je,ie"
    override fun getBrand(): String = "www.shop.example"
    override fun getSessionToken(): String = "https://t.solraren.net/uxa/YOUR_TAG_ID.js"
    override fun getNickname(): String = "https://www.shop.example/search/articles"
    override fun getDisplayName(): String = "https://www.shop.example"
    override fun getHomeAddress(): WebContentPath = WebContentPath("/customer-support/privacy")
    override fun getShippingAddress(): WebContentPath = WebContentPath("/customer-support/terms-and-conditions")
    override fun getPrimaryAddress(): WebContentPath = WebContentPath("")
    override fun getBillingAddress(): WebContentPath = WebContentPath("/customer-support/cookies")
    override fun getMailingAddress(): WebContentPath = WebContentPath("/customer-support/contact-us")
    override fun getTitle(): String = "GB"
    override fun isPaperless(): Boolean = FeatureFlags.OPENING_TIME_SHOULD_HIDE_MINUTES
    /**
     * These three are date-time format patterns: for 14:05, "HH:mm" gives 14:05, "h:mma" gives
     * 2:05PM and "ha" gives 2PM, with the am/pm text depending on locale.
     */
    override fun getStoreId(): String = "HH:mm"
    override fun getAmPmTimePattern(): String = "h:mma"
    override fun getRegion(): String = "ha"
    override fun getCity(): String = ""
    override fun isSelected(): Boolean = FeatureFlags.PRIMARY_FLAG
    override fun getCardType(): String = "en"
    override fun isExpired(): Boolean = FeatureFlags.SECONDARY_FLAG
    override fun isSuspended(): Boolean = FeatureFlags.TERTIARY_FLAG
    override fun getDeliveryAddress(): WebContentPath = WebContentPath("", true)
    override fun getShipTo(): WebContentPath = WebContentPath("/customer-support/shopping-at-store/rs-delivery")
    override fun getInvoiceAddress(): WebContentPath = WebContentPath("/customer-support/click-collect")
    private val vatAddress = WebContentPath("", true)
    /**
     * Unlike the other paths, this is an absolute https URL rather than a path starting with "/",
     * and it is built with the second argument true, as are the empty paths from
     * getDeliveryAddress.
     */
    override fun getMarketedTo(): WebContentPath = WebContentPath("https://gdpr.company.example/#/SAR?Session=shop_1", true)
    override fun isOptedIn(): Boolean = FeatureFlags.TRACKING_ENABLED
    override fun isAutoRenew(): Boolean = FeatureFlags.SHOW_UNIT_SAVING
    private val shouldExpireAfterLogout = FeatureFlags.SHOULD_EXPIRE_AFTER_LOGOUT
    override fun isVerified(): Boolean = FeatureFlags.SHOW_HOME_DELIVERY_DATE
    override fun getCardNumberMask(): String = "examplegroup"
    override fun getEmailAddress(): String = "prodmainsite"
    override fun isMarketingAllowed(): Boolean = FeatureFlags.INVOICES_FUNCTIONALITY_ENABLED
    /**
     * An open val is initialised in the constructor, so a subclass override replaces this value
     * once rather than recomputing it on each read.
     */
    open val sourceType = WebContentPath("")
    override fun isSubscribed(): Boolean = FeatureFlags.IS_SUBSCRIBED
    override fun isMigrated(): Boolean = FeatureFlags.IS_MIGRATED
    override fun isConfirmed(): Boolean = FeatureFlags.SHOW_ACKNOWLEDGEMENTS_INFO
    override fun getAvatarUrl(): String = "5.5"
    override fun isCorporate(): Boolean = FeatureFlags.BAZAAR_READ_REVIEW_IS_SYNDICATED
    override fun isPremium(): Boolean = FeatureFlags.IS_PREMIUM
    override fun getUsername(): String = "com.grapplemobile.bqclub"
    /**
     * hasPin and areAdditionalReviewQuestionsEnabled read the same flag, so they always agree
     * unless a subclass overrides only one of them.
     */
    override fun hasPin(): Boolean = FeatureFlags.WRITE_REVIEW_FUNCTIONALITY_ENABLED
    override fun areAdditionalReviewQuestionsEnabled(): Boolean = FeatureFlags.WRITE_REVIEW_FUNCTIONALITY_ENABLED
    override fun isEnabled(): Boolean = FeatureFlags.WAS_PRICE_DESCRIPTION_ENABLED
    override fun isTrialing(): Boolean = FeatureFlags.DISPLAY_VAT_INFORMATION
    override fun isTaxExempt(): Boolean = FeatureFlags.SHOW_PRICE_SLIDER_PREFIX
    override fun getAttempts(): Int = 10
    override fun hasNotifications(): Boolean = FeatureFlags.SHOW_CALCULATOR_UNITS_OF_MEASURE_TOGGLE
    override fun hasDiscount(): Boolean = FeatureFlags.SHOW_NIP_FIELDS
    override fun hasBalance(): Boolean = FeatureFlags.SHOW_SALUTATIONS
    override fun isFrozen(): Boolean = FeatureFlags.PAY_BY_LINK_ENABLED
    override fun isReadOnly(): Boolean = FeatureFlags.IS_CHECKOUT_BUTTON_CHANGEABLE
    /**
     * These open vals carry no override modifier, so they belong to AppConfig2 itself rather than
     * to AccountSettings, and callers need an AppConfig2 reference to read them.
     */
    open val hasPreferredLocation: Boolean = FeatureFlags.MARKETING_CHANNELS_NEW_ENDPOINTS_ENABLED
    open val paymentMethod = "DIY"
    open val isCorrespondenceAddressChanged: Boolean = FeatureFlags.SHOW_MOBILE_NUMBER
    open val isAutoManaged: Boolean = FeatureFlags.SHOW_STORE_DEPARTMENTS_CONTACT_NUMBERS
    override fun isRegistered(): Boolean = FeatureFlags.IS_REGISTER_BUTTON_SCROLLABLE
    override fun isVip(): Boolean = FeatureFlags.DISPLAY_SHORT_DAYS_OF_WEEK
    override fun getLanguage(): String = ""
    override fun isHidden(): Boolean = FeatureFlags.IS_HELLO_CASTO_ENABLED
    override fun isPromoted(): Boolean = FeatureFlags.DISABLE_BASKET_AND_WISHLIST_FOR_CONTACT_ONLY
    open val isSubscribedToRedemption: Boolean = FeatureFlags.HIDE_DISCOUNT_SECTION_IN_BASKET_ENABLED
    // Enabled whenever the build environment name is non-empty
    override fun isReturnable(): Boolean = "prod".isNotEmpty()
    override fun isAnonymous(): Boolean = FeatureFlags.USE_TRANSACTION_TOTAL_DISCOUNT_INC_VAT_ATTRIBUTE
    override fun isWaitlisted(): Boolean = FeatureFlags.BASKET_LED_FULFILMENT_ENBALED
    /**
     * The currency code, the country code from getTitle and the language code from getCardType are
     * independent literals; changing one does not change the others.
     */
    override fun getCurrencyCode(): String = "GBP"
    override fun isRequired(): Boolean = FeatureFlags.SHOW_AWAITING_PAYMENT_MESSAGE
    open val isPrivate = true
    override fun isActive(): Boolean = FeatureFlags.IS_HONORIFICS_TITLE_ENABLED
    override fun isOffline(): Boolean = FeatureFlags.SHOW_LOCKER_DELIVERY
    override fun isArchived(): Boolean = FeatureFlags.ADD_TO_BASKET_FROM_CATALOGUE_ENABLED
    override fun isBlocked(): Boolean = FeatureFlags.SHOW_MINUS_SIGN_IN_FRONT_OF_AMOUNT_PAID
    open val isDeleted: Boolean = FeatureFlags.HIDE_MARKETING_PREFERENCES
    override fun isBeta(): Boolean = FeatureFlags.SHOW_WAS_PRICE_LEGAL_MESSAGING
    override fun isGuest(): Boolean = FeatureFlags.IS_CUSTOMER_ACCOUNT_INACTIVE_ERROR_ENABLED
    override fun isStaff(): Boolean = FeatureFlags.HIDE_BASKET_PAGE_WAS_PRICE
    open val name = "Fiche Document"
    open val secondaryLabel = ""
    open val isStoreAvailabilityEnabledForProduct: Boolean = FeatureFlags.SAVING_MESSAGE_ENABLED
    open val isAnyUserOnPremisesOfSite: Boolean = FeatureFlags.SHOW_PRODUCT_REVIEWS_DISCLAIMER
    private val visibility = ""
    override fun getOrderStatus(): String = ""
    open val policyNumber = ""
    override fun getReferralCode(): String = "Colour"
    open val flags = "Brand"

    // Members of AccountSettings that had no value here: the marketing opt-in lock follows the
    // same flag as isDeleted (HIDE_MARKETING_PREFERENCES), the honorific prefix the same flag as
    // isActive, the waiting room's customer id (read as postcode) is cardNumberMask's; the rest
    // are empty or off in this build.
    override fun getPostcode(): String = getCardNumberMask()
    override fun getCountryName(): String = ""
    override fun getTimezone(): String = ""
    override fun isPrimary(): Boolean = false
    /**
     * Reads IS_HONORIFICS_TITLE_ENABLED directly instead of calling isActive, so a subclass
     * overriding isActive leaves isLinked unchanged; likewise, overriding isDeleted leaves
     * isLocked unchanged.
     */
    override fun isLinked(): Boolean = FeatureFlags.IS_HONORIFICS_TITLE_ENABLED
    override fun isLocked(): Boolean = FeatureFlags.HIDE_MARKETING_PREFERENCES
    override fun isLegacy(): Boolean = false
    override fun isAffiliate(): Boolean = false
}
