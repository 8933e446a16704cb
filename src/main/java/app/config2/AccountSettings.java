/*
 * Read-only contract for one account's profile, contact, order, payment-card and locale values,
 * its many yes/no status flags and an attempts count. Text values come back as String, while the
 * nine address-style accessors return WebContentPath from the webview content package. Every
 * member except the voucher check is abstract, so each implementation must supply all of them.
 * Every method takes no arguments, and none depends on another having been called first.
 */
package app.config2;

import app.webview.content.WebContentPath;

public interface AccountSettings {
  String getStoreId();
  String getUsername();
  String getTenantId();
  String getSecondaryPhone();
  String getEmailAddress();
  String getNickname();
  String getTitle();
  String getFirstName();
  String getLastName();
  String getDisplayName();
  String getCardNumberMask();
  String getCardType();
  String getOrderId();
  String getOrderStatus();
  String getPostcode();
  String getSubtitle();
  String getAvatarUrl();
  String getAmPmTimePattern();
  String getCity();
  String getCountryName();
  String getRegion();
  String getSessionToken();
  String getCurrencyCode();
  String getBrand();
  String getLocale();
  String getLanguage();

  /**
   * Address accessors return WebContentPath, unlike the plain-text city and postcode getters.
   */
  WebContentPath getMailingAddress();
  WebContentPath getHomeAddress();
  WebContentPath getShippingAddress();
  WebContentPath getPrimaryAddress();
  WebContentPath getDeliveryAddress();
  WebContentPath getInvoiceAddress();
  WebContentPath getBillingAddress();
  WebContentPath getShipTo();
  WebContentPath getMarketedTo();

  String getSupportPhone();
  String getReferralCode();
  String getTimezone();

  boolean hasBalance();
  boolean hasDiscount();
  boolean hasPin();
  boolean hasNotifications();

  boolean isPrimary();
  boolean isPremium();
  boolean isMigrated();
  boolean isPromoted();
  boolean isTrialing();
  boolean isConfirmed();
  boolean isVerified();
  boolean isVip();
  boolean isTaxExempt();
  boolean isReturnable();
  boolean isRegistered();
  boolean isSelected();
  boolean isAutoRenew();
  boolean isSubscribed();
  boolean isLinked();
  boolean isLocked();
  boolean isLegacy();
  boolean isOptedIn();
  boolean isHidden();
  boolean isReadOnly();
  boolean isWaitlisted();
  boolean isAnonymous();
  boolean isPaperless();
  boolean isMarketingAllowed();
  boolean isAffiliate();
  boolean isBeta();
  boolean isFrozen();
  boolean isExpired();
  boolean isSuspended();
  boolean isArchived();
  boolean isActive();
  boolean isStaff();
  boolean isGuest();
  boolean isCorporate();
  boolean isEnabled();
  boolean isBlocked();
  boolean isRequired();
  boolean isOffline();

  /**
   * This is the only int member, and the interface sets no range for it, so callers should not
   * assume it is non-negative.
   */
  int getAttempts();

  boolean areAdditionalReviewQuestionsEnabled();
  /** Whether Ecrebo-format vouchers are validated before they are applied to the basket. */
  default boolean isVoucherValidationEnabled() {
    // Implementations that do not override this keep validation switched on, so only those that
    // return false skip the check.
    return true;
  }
}
