/*
 * Holds the switches as public static final boolean literals, which makes each one a compile-time
 * constant. javac copies the value into every class that reads it, so a changed value reaches a
 * reader only once that reader is recompiled too. Nothing here reads or combines the flags; each
 * stands alone, and the private constructor keeps the class a pure holder.
 */
package app.base.injection;

/**
 * Build-time switches of this build (the GB shop), read by AppConfig2. They are fixed for the
 * build; the switches that can change at run time are the remote feature flags.
 */
public final class FeatureFlags {
  /**
   * The flags run in alphabetical order of name, from ADD_TO_BASKET_FROM_CATALOGUE_ENABLED to
   * WRITE_REVIEW_FUNCTIONALITY_ENABLED; keeping new ones in that order keeps each easy to find.
   */
  public static final boolean ADD_TO_BASKET_FROM_CATALOGUE_ENABLED = true;
  public static final boolean BASKET_LED_FULFILMENT_ENBALED = false;
  public static final boolean BAZAAR_READ_REVIEW_IS_SYNDICATED = false;
  public static final boolean DISABLE_BASKET_AND_WISHLIST_FOR_CONTACT_ONLY = false;
  public static final boolean DISPLAY_SHORT_DAYS_OF_WEEK = false;
  public static final boolean DISPLAY_VAT_INFORMATION = false;
  public static final boolean HIDE_BASKET_PAGE_WAS_PRICE = false;
  public static final boolean HIDE_DISCOUNT_SECTION_IN_BASKET_ENABLED = false;
  public static final boolean HIDE_MARKETING_PREFERENCES = false;
  public static final boolean INVOICES_FUNCTIONALITY_ENABLED = true;
  public static final boolean IS_CHECKOUT_BUTTON_CHANGEABLE = false;
  public static final boolean IS_CUSTOMER_ACCOUNT_INACTIVE_ERROR_ENABLED = false;
  public static final boolean IS_HELLO_CASTO_ENABLED = false;
  public static final boolean IS_HONORIFICS_TITLE_ENABLED = false;
  public static final boolean IS_MIGRATED = false;
  public static final boolean IS_PREMIUM = false;
  public static final boolean IS_REGISTER_BUTTON_SCROLLABLE = false;
  public static final boolean IS_SUBSCRIBED = false;
  public static final boolean MARKETING_CHANNELS_NEW_ENDPOINTS_ENABLED = true;
  public static final boolean OPENING_TIME_SHOULD_HIDE_MINUTES = false;
  public static final boolean PAY_BY_LINK_ENABLED = false;
  /**
   * PRIMARY_FLAG, SECONDARY_FLAG and TERTIARY_FLAG are three separate constants, and in this build
   * only PRIMARY_FLAG is true.
   */
  public static final boolean PRIMARY_FLAG = true;
  public static final boolean SAVING_MESSAGE_ENABLED = true;
  public static final boolean SECONDARY_FLAG = false;
  public static final boolean SHOULD_EXPIRE_AFTER_LOGOUT = false;
  public static final boolean SHOW_ACKNOWLEDGEMENTS_INFO = false;
  public static final boolean SHOW_AWAITING_PAYMENT_MESSAGE = false;
  public static final boolean SHOW_CALCULATOR_UNITS_OF_MEASURE_TOGGLE = true;
  public static final boolean SHOW_HOME_DELIVERY_DATE = true;
  public static final boolean SHOW_LOCKER_DELIVERY = false;
  public static final boolean SHOW_MINUS_SIGN_IN_FRONT_OF_AMOUNT_PAID = false;
  public static final boolean SHOW_MOBILE_NUMBER = true;
  public static final boolean SHOW_NIP_FIELDS = false;
  public static final boolean SHOW_PRICE_SLIDER_PREFIX = false;
  public static final boolean SHOW_PRODUCT_REVIEWS_DISCLAIMER = false;
  public static final boolean SHOW_SALUTATIONS = false;
  public static final boolean SHOW_STORE_DEPARTMENTS_CONTACT_NUMBERS = true;
  public static final boolean SHOW_UNIT_SAVING = true;
  public static final boolean SHOW_WAS_PRICE_LEGAL_MESSAGING = true;
  public static final boolean TERTIARY_FLAG = false;
  public static final boolean TRACKING_ENABLED = true;
  public static final boolean USE_TRANSACTION_TOTAL_DISCOUNT_INC_VAT_ATTRIBUTE = false;
  public static final boolean WAS_PRICE_DESCRIPTION_ENABLED = true;
  public static final boolean WRITE_REVIEW_FUNCTIONALITY_ENABLED = true;

  /**
   * Nothing in the class calls this constructor, and the class holds only constants, so no
   * instance is needed.
   */
  private FeatureFlags() {
  }
}
