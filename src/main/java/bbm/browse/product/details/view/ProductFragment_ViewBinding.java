/*
 * Wires a ProductFragment to its inflated layout using Butter Knife. The constructor looks up each
 * required child of the source view by resource id and writes it into the matching fragment field.
 * It also attaches debounced click listeners that forward to the fragment's handler methods, and
 * reads three pixel dimensions from resources. The fragment's bound fields are null until this
 * constructor runs, and unbind must be called once the view is torn down. unbind nulls every bound
 * view field, detaches all nine click listeners through the views kept in this object, and rejects
 * a second call.
 */
package bbm.browse.product.details.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bbm.browse.R;
import bbm.browse.view.AddToBasketBannerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velnerix.bbm.app.view.BulletInfoView;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.FulfilmentInfoView;
import com.velnerix.bbm.app.view.PostcodeFulfilmentView;
import com.velnerix.bbm.app.view.ProductAddToBasketView;
import com.velnerix.bbm.app.view.WeeeComplaintView;
import com.velnerix.bbm.app.view.thumbnailimage.ThumbnailsImagesView;

/**
 * Holds the fragment only while bound. The nine View fields keep each click-bound view so that
 * unbind can remove its listener, including the three views that never get a fragment field.
 */
public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag.
   */
  private ProductFragment target;

  private View showMoreLessView;

  private View shareSectionView;

  private View bomProductGarroNorView;

  private View multiSkuLayoutView;

  private View addToWishListView;

  private View writeReviewView;

  private View showAllReviewsCtaView;

  /**
   * Like showAllReviewsCtaView and ratingView, this is the only reference to its view, because the
   * fragment receives a click handler for it but no field.
   */
  private View bomAddCtaView;

  private View ratingView;

  /**
   * Each lookup throws if the id is missing from source or the found view is not of the requested
   * class, and the quoted description names the field or method in the error. A layout change that
   * drops or retypes one of these ids therefore fails here at bind time instead of surfacing later
   * as a null or a ClassCastException.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click handler, so each such view is found
    // once, cast for the field and given the listener on the same instance.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.productDetailsContainer = Utils.findRequiredViewAsType(source, R.id.productDetailsContainer, "field 'productDetailsContainer'", LinearLayout.class);
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryViewPager'", ViewPager.class);
    target.thumbnailsFunctionality = Utils.findRequiredViewAsType(source, R.id.thumbnailImageFunctionality, "field 'thumbnailsFunctionality'", ThumbnailsImagesView.class);
    target.promotionView = Utils.findRequiredViewAsType(source, R.id.promotionView, "field 'promotionView'", PromotionView.class);
    target.descriptionFeaturesContainer = Utils.findRequiredViewAsType(source, R.id.descriptionFeaturesContainer, "field 'descriptionFeaturesContainer'", DescriptionFeaturesView.class);
    target.featuresContainer = Utils.findRequiredViewAsType(source, R.id.featuresContainer, "field 'featuresContainer'", LinearLayout.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'productDetails'", ProductInfoView.class);
    target.features = Utils.findRequiredViewAsType(source, R.id.featuresTextView, "field 'features'", ProductInfoView.class);
    // Bound as a plain View with no class check, so any widget type under this id is accepted; the
    // same holds for showAllReviewsCtaContainer, bulkThresholdMessageBox, reviewContainer and
    // shareSection.
    target.featuresSeparator = Utils.findRequiredView(source, R.id.featuresSeparator, "field 'featuresSeparator'");
    target.showMoreLessContainer = Utils.findRequiredViewAsType(source, R.id.showMoreLessContainer, "field 'showMoreLessContainer'", LinearLayout.class);
    // Found as an untyped View first so that the retained reference, the listener and the TextView
    // field all point to one object.
    view = Utils.findRequiredView(source, R.id.showMoreLessTextView, "field 'showMoreLessTxt' and method 'onShowMoreLessClick'");
    target.showMoreLessTxt = Utils.castView(view, R.id.showMoreLessTextView, "field 'showMoreLessTxt'", TextView.class);
    showMoreLessView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on any
    // debounced view is still pending. A fast double tap therefore calls onShowMoreLessClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target. Handlers stop
        // firing after unbind only because unbind removes the listener, not because the target
        // field is cleared.
        target.onShowMoreLessClick();
      }
    });
    target.fulfilmentInfoView = Utils.findRequiredViewAsType(source, R.id.fulfilment_info_view, "field 'fulfilmentInfoView'", FulfilmentInfoView.class);
    // The field name and the layout id differ; only the id must exist in the layout, and it must
    // be a RecyclerView.
    target.garroNorView = Utils.findRequiredViewAsType(source, R.id.techSpecificationsView, "field 'garroNorView'", RecyclerView.class);
    target.bomProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.bomProductsRecyclerView, "field 'bomProductsRecyclerView'", RecyclerView.class);
    target.relatedProductsCarouselView = Utils.findRequiredViewAsType(source, R.id.relatedProductsCarousel, "field 'relatedProductsCarouselView'", CarouselView.class);
    target.showAllReviewsCtaContainer = Utils.findRequiredView(source, R.id.product_reviews_show_all_cta_container, "field 'showAllReviewsCtaContainer'");
    target.bulkThresholdMessageBox = Utils.findRequiredView(source, R.id.bulk_threshold_message_box, "field 'bulkThresholdMessageBox'");
    target.addToBasketConfirmationBanner = Utils.findRequiredViewAsType(source, R.id.add_basket_confirmation, "field 'addToBasketConfirmationBanner'", AddToBasketBannerView.class);
    target.callToOrderMessage = Utils.findRequiredViewAsType(source, R.id.product_call_to_order_message, "field 'callToOrderMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_section, "field 'shareSection' and method 'onShareSectionClicked'");
    // Kept as an untyped View, so no cast check is made for the share section, unlike the other
    // click-bound views that also get a field.
    target.shareSection = view;
    shareSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareSectionClicked();
      }
    });
    target.healthAndSafetyContainerLayout = Utils.findRequiredViewAsType(source, R.id.product_health_and_safety_container_layout, "field 'healthAndSafetyContainerLayout'", ViewGroup.class);
    target.ageRestrictionContainerLayout = Utils.findRequiredViewAsType(source, R.id.product_info_age_restriction_container_layout, "field 'ageRestrictionContainerLayout'", ViewGroup.class);
    target.ageRestrictionTextView = Utils.findRequiredViewAsType(source, R.id.product_info_age_restriction_text_view, "field 'ageRestrictionTextView'", TextView.class);
    target.complianceLayout = Utils.findRequiredViewAsType(source, R.id.product_compliance_linear_layout, "field 'complianceLayout'", FlexboxLayout.class);
    target.reviewContainer = Utils.findRequiredView(source, R.id.product_reviews, "field 'reviewContainer'");
    target.touchInterceptorLayout = Utils.findRequiredViewAsType(source, R.id.touch_interceptor, "field 'touchInterceptorLayout'", FrameLayout.class);
    target.stickyAddToBasketView = Utils.findRequiredViewAsType(source, R.id.sticky_add_to_basket_view, "field 'stickyAddToBasketView'", ProductAddToBasketView.class);
    target.bomProductsContainer = Utils.findRequiredViewAsType(source, R.id.bomProductsContainer, "field 'bomProductsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bomProductGarroNorContainer, "field 'bomProductGarroNorContainer' and method 'onBomProductGarroNor'");
    target.bomProductGarroNorContainer = Utils.castView(view, R.id.bomProductGarroNorContainer, "field 'bomProductGarroNorContainer'", LinearLayout.class);
    bomProductGarroNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBomProductGarroNor();
      }
    });
    target.multiSkuName = Utils.findRequiredViewAsType(source, R.id.multiskuButtonVariantName, "field 'multiSkuName'", TextView.class);
    target.multiSkuValue = Utils.findRequiredViewAsType(source, R.id.multiskuButtonVariantValue, "field 'multiSkuValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.multiSkuLayout, "field 'multiSkuLayout' and method 'onVariantClick'");
    target.multiSkuLayout = Utils.castView(view, R.id.multiSkuLayout, "field 'multiSkuLayout'", FrameLayout.class);
    multiSkuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVariantClick();
      }
    });
    target.productPromotionalTermsAndConditionsLayout = Utils.findRequiredViewAsType(source, R.id.productPromotionalTermsAndConditions, "field 'productPromotionalTermsAndConditionsLayout'", LinearLayout.class);
    target.productManualsView = Utils.findRequiredViewAsType(source, R.id.productManualsView, "field 'productManualsView'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", LinearLayout.class);
    target.videoTextView = Utils.findRequiredViewAsType(source, R.id.videoTextView, "field 'videoTextView'", TextView.class);
    target.viewTaxes = Utils.findRequiredViewAsType(source, R.id.view_taxes, "field 'viewTaxes'", EcoTaxesView.class);
    target.legalNoticeBullets = Utils.findRequiredViewAsType(source, R.id.legalNoticeBullets, "field 'legalNoticeBullets'", BulletInfoView.class);
    target.biocidesBullets = Utils.findRequiredViewAsType(source, R.id.biocidesBullets, "field 'biocidesBullets'", BulletInfoView.class);
    target.biocideTreatedBullets = Utils.findRequiredViewAsType(source, R.id.biocideTreatedBullets, "field 'biocideTreatedBullets'", BulletInfoView.class);
    view = Utils.findRequiredView(source, R.id.addToWishListButton, "field 'addToWishListButton' and method 'onAddToWishListClicked'");
    target.addToWishListButton = Utils.castView(view, R.id.addToWishListButton, "field 'addToWishListButton'", Button.class);
    addToWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWishListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_reviews_write_review_button, "field 'writeReviewButton' and method 'onWriteReviewButtonClicked'");
    target.writeReviewButton = Utils.castView(view, R.id.product_reviews_write_review_button, "field 'writeReviewButton'", Button.class);
    writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteReviewButtonClicked();
      }
    });
    target.weeeComplaintView = Utils.findRequiredViewAsType(source, R.id.weeeComplaintView, "field 'weeeComplaintView'", WeeeComplaintView.class);
    target.postcodeFulfilmentView = Utils.findRequiredViewAsType(source, R.id.postcodeFulfilmentView, "field 'postcodeFulfilmentView'", PostcodeFulfilmentView.class);
    // Bound only for its click. No fragment field receives this view, so showAllReviewsCtaView is
    // the sole handle unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.product_reviews_show_all_cta, "method 'onShowAllReviewsCtaClick'");
    showAllReviewsCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllReviewsCtaClick();
      }
    });
    // Click-only binding, handled the same way as the reviews call-to-action above.
    view = Utils.findRequiredView(source, R.id.bomAddCta, "method 'onBomAddButtonClick'");
    bomAddCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBomAddButtonClick();
      }
    });
    // Click-only binding as well; ratingView is kept purely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.product_rating, "method 'onRatingClick'");
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClick();
      }
    });

    // Dimensions come from the source view's context, so they follow that context's density and
    // configuration. getDimensionPixelSize rounds to whole pixels, and a nonzero value never
    // becomes 0; for example, 16dp at density 2.0 becomes 32.
    final Resources res = source.getContext().getResources();
    target.marginMedium = res.getDimensionPixelSize(R.dimen.margin_medium);
    target.addToBasketButtonHeight = res.getDimensionPixelSize(R.dimen.default_button_height);
    target.addToBasketButtonMargin = res.getDimensionPixelSize(R.dimen.add_to_basket_button_margin);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method still reaches the
    // fragment while the binding already reads as unbound.
    ProductFragment target = this.target;
    // A second call fails here instead of dereferencing the listener views below, which are
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The three dimension ints set at bind time stay on the
    // fragment unchanged.
    target.scrollView = null;
    target.productDetailsContainer = null;
    target.galleryViewPager = null;
    target.thumbnailsFunctionality = null;
    target.promotionView = null;
    target.descriptionFeaturesContainer = null;
    target.featuresContainer = null;
    target.productDetails = null;
    target.features = null;
    target.featuresSeparator = null;
    target.showMoreLessContainer = null;
    target.showMoreLessTxt = null;
    target.fulfilmentInfoView = null;
    target.garroNorView = null;
    target.bomProductsRecyclerView = null;
    target.relatedProductsCarouselView = null;
    target.showAllReviewsCtaContainer = null;
    target.bulkThresholdMessageBox = null;
    target.addToBasketConfirmationBanner = null;
    target.callToOrderMessage = null;
    target.shareSection = null;
    target.healthAndSafetyContainerLayout = null;
    target.ageRestrictionContainerLayout = null;
    target.ageRestrictionTextView = null;
    target.complianceLayout = null;
    target.reviewContainer = null;
    target.touchInterceptorLayout = null;
    target.stickyAddToBasketView = null;
    target.bomProductsContainer = null;
    target.bomProductGarroNorContainer = null;
    target.multiSkuName = null;
    target.multiSkuValue = null;
    target.multiSkuLayout = null;
    target.productPromotionalTermsAndConditionsLayout = null;
    target.productManualsView = null;
    target.videoView = null;
    target.videoTextView = null;
    target.viewTaxes = null;
    target.legalNoticeBullets = null;
    target.biocidesBullets = null;
    target.biocideTreatedBullets = null;
    target.addToWishListButton = null;
    target.writeReviewButton = null;
    target.weeeComplaintView = null;
    target.postcodeFulfilmentView = null;

    // Each listener is removed before its reference is dropped, so no later click on these views
    // reaches the fragment's handlers.
    showMoreLessView.setOnClickListener(null);
    showMoreLessView = null;
    shareSectionView.setOnClickListener(null);
    shareSectionView = null;
    bomProductGarroNorView.setOnClickListener(null);
    bomProductGarroNorView = null;
    multiSkuLayoutView.setOnClickListener(null);
    multiSkuLayoutView = null;
    addToWishListView.setOnClickListener(null);
    addToWishListView = null;
    writeReviewView.setOnClickListener(null);
    writeReviewView = null;
    // These last three views have no fragment field, so this is the only place their listeners are
    // released.
    showAllReviewsCtaView.setOnClickListener(null);
    showAllReviewsCtaView = null;
    bomAddCtaView.setOnClickListener(null);
    bomAddCtaView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
