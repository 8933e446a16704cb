/*
 * Holds typed references to all the views that bind requires from a FrameLayout-rooted product
 * details layout, mixing direct widgets with nested bindings for included sections. An instance
 * comes only from bind. It looks up each ViewRes id under the given root in a fixed order, wraps
 * section views by calling their own binding class's bind, and hands every result to the private
 * constructor. Any lookup that returns null stops the process and throws a NullPointerException
 * naming that resource, so no partial binding is ever returned. There is no inflate method here,
 * so the caller must already have inflated the layout.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.analytics.search.ViewRes;

import bbm.browse.product.details.view.CarouselView;
import bbm.browse.product.details.view.thumbnailimage.ThumbnailsImagesView;
import bbm.browse.product.details.widget.ReturnsInformationView;
import bbm.browse.product.details.widget.SellerInfoView;
import bbm.browse.view.AddToBasketBannerView;

import binding.ProductHeaderBinding;
import binding.RelativeBinding;
import binding.RecyclerListBinding2;
import binding.ReviewsBinding;
import binding.RootViewBinding;
import binding.SectionBinding;
import binding.WrapperLinearBinding;
import binding.LinearContainerBinding;
import binding.ProductDetailBinding2;

import com.velnerix.bbm.app.view.BulletInfoView;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.EratyCalculatorView;
import com.velnerix.bbm.app.view.ProductAddToBasketView;
import com.velnerix.bbm.app.view.RatingsView;
import com.velnerix.bbm.app.view.RoundelView;
import com.velnerix.bbm.app.view.WeeeComplaintView;
import com.velnerix.bbm.app.view.calculator.CalculatorView;
import com.velnerix.bbm.app.view.fbt.FrequentlyBoughtTogetherView;
import com.velnerix.bbm.app.view.fulfilment.FulfilmentInfoView;

/**
 * Fields are public final and set once, so a caller can keep the binding as long as the view tree
 * lives. None is null, because bind throws rather than pass a null on.
 */
public final class ProductDetailsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot. It is the view given to bind, cast to
   * FrameLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from ViewRes.resIdLowerC, the first id bind checks, so a layout missing it reports that
   * id even when others are missing too.
   */
  @NonNull
  public final AddToBasketBannerView addToBasketBanner;

  /**
   * A nested ActionButtonBinding rather than a view: bind finds the view under ViewRes.resIdLowerB
   * and then calls ActionButtonBinding.bind on it.
   */
  @NonNull
  public final ActionButtonBinding titleSection;

  /**
   * bulletInfoFirst, bulletInfoSecond and bulletInfoThird come from ViewRes.resIdLowerJ,
   * resIdLowerK and resIdUpperM0. The third is looked up much later in bind, after reviewsSection.
   */
  @NonNull
  public final BulletInfoView bulletInfoFirst;

  @NonNull
  public final BulletInfoView bulletInfoSecond;

  /**
   * Nested LinearContainerBinding, built from the view found under ViewRes.resIdLowerR.
   */
  @NonNull
  public final LinearContainerBinding priceSection;

  /**
   * CardListBinding built from the view under ViewRes.resIdLowerS. Its bind runs before calculator
   * is checked, so any exception it raises surfaces first.
   */
  @NonNull
  public final CardListBinding stockSection;

  @NonNull
  public final CalculatorView calculator;

  /**
   * roundel comes from ViewRes.resIdUpperM and roundelSecond from resIdLowerD2; each is a separate
   * lookup with its own null check.
   */
  @NonNull
  public final RoundelView roundel;

  @NonNull
  public final EratyCalculatorView eratyCalculator;

  /**
   * A ConstraintLayout Flow helper, found by id like any widget. It is required, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final FrequentlyBoughtTogetherView frequentlyBoughtTogether;

  @NonNull
  public final FulfilmentInfoView fulfilmentInfo;

  @NonNull
  public final ViewPager pager;

  /**
   * The three guidelines come from ViewRes.resIdLowerD0, resIdLowerE0 and resIdLowerF0, and bind
   * checks them one after another in that order.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Nested ProductInfoBinding, built from the view under ViewRes.resIdUpperI0.
   */
  @NonNull
  public final ProductInfoBinding shippingSection;

  @NonNull
  public final ReviewsBinding reviewsSection;

  @NonNull
  public final BulletInfoView bulletInfoThird;

  @NonNull
  public final RelativeBinding availabilitySection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout found under ViewRes.resIdUpperV0 as a descendant of the root. It is not the
   * root itself, which stays the FrameLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProductHeaderBinding specificationsSection;

  /**
   * Holds a PriceResolver, built by calling PriceResolver.bind on the view under
   * ViewRes.resIdUpperZ0. Callers therefore get that object, not the raw view.
   */
  @NonNull
  public final PriceResolver returnsSection;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as PriceBlockBinding, not TextView: bind wraps the view under ViewRes.resIdLowerT1 with
   * PriceBlockBinding.bind.
   */
  @NonNull
  public final PriceBlockBinding stockText;

  @NonNull
  public final TextView detailsText;

  /**
   * groupFirst and groupSecond are ConstraintLayout Group helpers from ViewRes.resIdLowerV1 and
   * resIdLowerI1. bind looks up deliverySection between the two.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final RootViewBinding deliverySection;

  @NonNull
  public final Group groupSecond;

  /**
   * ConstraintImagePairBinding built from the view under ViewRes.resIdLowerJ1, separate from the
   * RatingsView held in ratings.
   */
  @NonNull
  public final ConstraintImagePairBinding ratingsSection;

  @NonNull
  public final RatingsView ratings;

  @NonNull
  public final ProductDetailBinding2 descriptionSection;

  @NonNull
  public final TextView descriptionText;

  /**
   * Kept as a plain View with no cast, so any view type under ViewRes.resIdLowerL1 satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SectionBinding dimensionsSection;

  /**
   * textTwo through textSix are plain TextViews from ViewRes.resIdUpperH1, resIdLowerM1,
   * resIdLowerN1, resIdUpperI1 and resIdLowerO1, checked in that order.
   */
  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * Built from the view under ViewRes.resIdUpperN1. PromotionBinding.bind requires that view to be
   * a PromotionView with a promotionText child, so a mismatch there fails this bind too.
   */
  @NonNull
  public final PromotionBinding promotion;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ReturnsInformationView returnsInformation;

  @NonNull
  public final RoundelView roundelSecond;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SellerInfoView sellerInfo;

  @NonNull
  public final WrapperLinearBinding warrantySection;

  @NonNull
  public final ProductAddToBasketView addToBasket;

  /**
   * thumbnailSection is a RecyclerListBinding2 wrapping the view under ViewRes.resIdLowerX2.
   * thumbnails is the ThumbnailsImagesView under resIdLowerZ2, found by a separate lookup.
   */
  @NonNull
  public final RecyclerListBinding2 thumbnailSection;

  @NonNull
  public final ThumbnailsImagesView thumbnails;

  /**
   * A FrameLayout child under ViewRes.resIdUpperE2, distinct from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * InfoBannerBinding built from the view under ViewRes.resIdUpperJ2.
   */
  @NonNull
  public final InfoBannerBinding safetySection;

  @NonNull
  public final EcoTaxesView ecoTaxes;

  @NonNull
  public final TextView feeText;

  /**
   * Comes from ViewRes.resIdUpperQ2, the last id bind checks; reaching it means every earlier
   * lookup and nested bind has succeeded.
   */
  @NonNull
  public final WeeeComplaintView weeeComplaint;
  /**
   * Private, so instances come only from bind. It stores each argument unchanged and checks
   * nothing, relying on bind to pass only non-null values.
   */
  private ProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AddToBasketBannerView addToBasketBanner, @NonNull ActionButtonBinding titleSection,
      @NonNull BulletInfoView bulletInfoFirst, @NonNull BulletInfoView bulletInfoSecond,
      @NonNull LinearContainerBinding priceSection, @NonNull CardListBinding stockSection,
      @NonNull CalculatorView calculator, @NonNull RoundelView roundel,
      @NonNull EratyCalculatorView eratyCalculator, @NonNull Flow flow,
      @NonNull FrequentlyBoughtTogetherView frequentlyBoughtTogether,
      @NonNull FulfilmentInfoView fulfilmentInfo, @NonNull ViewPager pager,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineEnd, @NonNull ProductInfoBinding shippingSection,
      @NonNull ReviewsBinding reviewsSection, @NonNull BulletInfoView bulletInfoThird,
      @NonNull RelativeBinding availabilitySection, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ProductHeaderBinding specificationsSection, @NonNull PriceResolver returnsSection,
      @NonNull TextView priceText, @NonNull PriceBlockBinding stockText,
      @NonNull TextView detailsText, @NonNull Group groupFirst,
      @NonNull RootViewBinding deliverySection, @NonNull Group groupSecond,
      @NonNull ConstraintImagePairBinding ratingsSection, @NonNull RatingsView ratings,
      @NonNull ProductDetailBinding2 descriptionSection, @NonNull TextView descriptionText,
      @NonNull View divider, @NonNull SectionBinding dimensionsSection, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull PromotionBinding promotion,
      @NonNull CarouselView carousel, @NonNull ImageView image,
      @NonNull ReturnsInformationView returnsInformation, @NonNull RoundelView roundelSecond,
      @NonNull NestedScrollView scrollView, @NonNull SellerInfoView sellerInfo,
      @NonNull WrapperLinearBinding warrantySection, @NonNull ProductAddToBasketView addToBasket,
      @NonNull RecyclerListBinding2 thumbnailSection, @NonNull ThumbnailsImagesView thumbnails,
      @NonNull FrameLayout frame, @NonNull InfoBannerBinding safetySection,
      @NonNull EcoTaxesView ecoTaxes, @NonNull TextView feeText,
      @NonNull WeeeComplaintView weeeComplaint) {
    this.rootView = rootView;
    this.addToBasketBanner = addToBasketBanner;
    this.titleSection = titleSection;
    this.bulletInfoFirst = bulletInfoFirst;
    this.bulletInfoSecond = bulletInfoSecond;
    this.priceSection = priceSection;
    this.stockSection = stockSection;
    this.calculator = calculator;
    this.roundel = roundel;
    this.eratyCalculator = eratyCalculator;
    this.flow = flow;
    this.frequentlyBoughtTogether = frequentlyBoughtTogether;
    this.fulfilmentInfo = fulfilmentInfo;
    this.pager = pager;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.shippingSection = shippingSection;
    this.reviewsSection = reviewsSection;
    this.bulletInfoThird = bulletInfoThird;
    this.availabilitySection = availabilitySection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.specificationsSection = specificationsSection;
    this.returnsSection = returnsSection;
    this.priceText = priceText;
    this.stockText = stockText;
    this.detailsText = detailsText;
    this.groupFirst = groupFirst;
    this.deliverySection = deliverySection;
    this.groupSecond = groupSecond;
    this.ratingsSection = ratingsSection;
    this.ratings = ratings;
    this.descriptionSection = descriptionSection;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.dimensionsSection = dimensionsSection;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.promotion = promotion;
    this.carousel = carousel;
    this.image = image;
    this.returnsInformation = returnsInformation;
    this.roundelSecond = roundelSecond;
    this.scrollView = scrollView;
    this.sellerInfo = sellerInfo;
    this.warrantySection = warrantySection;
    this.addToBasket = addToBasket;
    this.thumbnailSection = thumbnailSection;
    this.thumbnails = thumbnails;
    this.frame = frame;
    this.safetySection = safetySection;
    this.ecoTaxes = ecoTaxes;
    this.feeText = feeText;
    this.weeeComplaint = weeeComplaint;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout; it returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so the code after the labelled block knows which id
   * failed. For example, if every view through resIdLowerK is present but resIdLowerR is absent,
   * id holds resIdLowerR and the message ends with that resource's name. Lookups use
   * ViewBindings.findChildViewById beneath rootView. Nested bind calls run as soon as their view
   * is found, so an exception from one stops this method before later ids are checked.
   */
  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewRes.resIdLowerC;
      AddToBasketBannerView addToBasketBanner = (AddToBasketBannerView) ViewBindings.findChildViewById(rootView, id);
      if (addToBasketBanner == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerB;
      // Kept as a plain View because it is not stored, only handed to ActionButtonBinding.bind.
      View titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }
      // Runs before the next null check. Any exception from this call propagates and stops bind
      // before resIdLowerJ is looked up.
      ActionButtonBinding binding_titleSection = ActionButtonBinding.bind(titleSection);

      id = ViewRes.resIdLowerJ;
      // The cast assumes the view under this id is a BulletInfoView; any other type throws
      // ClassCastException rather than the missing-view exception.
      BulletInfoView bulletInfoFirst = (BulletInfoView) ViewBindings.findChildViewById(rootView, id);
      if (bulletInfoFirst == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerK;
      BulletInfoView bulletInfoSecond = (BulletInfoView) ViewBindings.findChildViewById(rootView, id);
      if (bulletInfoSecond == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerR;
      View priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }
      LinearContainerBinding binding_priceSection = LinearContainerBinding.bind(priceSection);

      id = ViewRes.resIdLowerS;
      View stockSection = ViewBindings.findChildViewById(rootView, id);
      if (stockSection == null) {
        break missingId;
      }
      CardListBinding binding_stockSection = CardListBinding.bind(stockSection);

      id = ViewRes.resIdLowerV;
      CalculatorView calculator = (CalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperM;
      RoundelView roundel = (RoundelView) ViewBindings.findChildViewById(rootView, id);
      if (roundel == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperN;
      EratyCalculatorView eratyCalculator = (EratyCalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (eratyCalculator == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperZ;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerA0;
      FrequentlyBoughtTogetherView frequentlyBoughtTogether = (FrequentlyBoughtTogetherView) ViewBindings.findChildViewById(rootView, id);
      if (frequentlyBoughtTogether == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerB0;
      FulfilmentInfoView fulfilmentInfo = (FulfilmentInfoView) ViewBindings.findChildViewById(rootView, id);
      if (fulfilmentInfo == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerC0;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerD0;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerE0;
      Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerF0;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperI0;
      View shippingSection = ViewBindings.findChildViewById(rootView, id);
      if (shippingSection == null) {
        break missingId;
      }
      ProductInfoBinding binding_shippingSection = ProductInfoBinding.bind(shippingSection);

      id = ViewRes.resIdUpperJ0;
      View reviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSection == null) {
        break missingId;
      }
      ReviewsBinding binding_reviewsSection = ReviewsBinding.bind(reviewsSection);

      id = ViewRes.resIdUpperM0;
      BulletInfoView bulletInfoThird = (BulletInfoView) ViewBindings.findChildViewById(rootView, id);
      if (bulletInfoThird == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperO0;
      View availabilitySection = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySection == null) {
        break missingId;
      }
      RelativeBinding binding_availabilitySection = RelativeBinding.bind(availabilitySection);

      // titleText uses ViewRes.resIdLowerP1 and is checked right after availabilitySection.
      // Reordering these steps changes which id is reported when several are missing.
      id = ViewRes.resIdLowerP1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperU0;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperV0;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerQ1;
      View specificationsSection = ViewBindings.findChildViewById(rootView, id);
      if (specificationsSection == null) {
        break missingId;
      }
      ProductHeaderBinding binding_specificationsSection = ProductHeaderBinding.bind(specificationsSection);

      id = ViewRes.resIdUpperZ0;
      View returnsSection = ViewBindings.findChildViewById(rootView, id);
      if (returnsSection == null) {
        break missingId;
      }
      // Wraps the raw view at once, so the returnsSection field holds the PriceResolver while the
      // local View is discarded.
      PriceResolver binding_returnsSection = PriceResolver.bind(returnsSection);

      id = ViewRes.resIdLowerS1;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerT1;
      View stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }
      // The local named stockText is a plain View here; only its PriceBlockBinding wrapper reaches
      // the constructor.
      PriceBlockBinding binding_stockText = PriceBlockBinding.bind(stockText);

      id = ViewRes.resIdLowerU1;
      TextView detailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerV1;
      Group groupFirst = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerH1;
      View deliverySection = ViewBindings.findChildViewById(rootView, id);
      if (deliverySection == null) {
        break missingId;
      }
      RootViewBinding binding_deliverySection = RootViewBinding.bind(deliverySection);

      id = ViewRes.resIdLowerI1;
      Group groupSecond = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerJ1;
      View ratingsSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingsSection == null) {
        break missingId;
      }
      ConstraintImagePairBinding binding_ratingsSection = ConstraintImagePairBinding.bind(ratingsSection);

      id = ViewRes.resIdLowerW1;
      RatingsView ratings = (RatingsView) ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerX1;
      View descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }
      ProductDetailBinding2 binding_descriptionSection = ProductDetailBinding2.bind(descriptionSection);

      id = ViewRes.resIdLowerK1;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerL1;
      // No cast, so this step fails only when the id is absent, never on a type mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperD1;
      View dimensionsSection = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsSection == null) {
        break missingId;
      }
      SectionBinding binding_dimensionsSection = SectionBinding.bind(dimensionsSection);

      id = ViewRes.resIdUpperH1;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerM1;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerN1;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperI1;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerO1;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperN1;
      View promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }
      PromotionBinding binding_promotion = PromotionBinding.bind(promotion);

      id = ViewRes.resIdUpperX1;
      CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperY1;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerC2;
      ReturnsInformationView returnsInformation = (ReturnsInformationView) ViewBindings.findChildViewById(rootView, id);
      if (returnsInformation == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerD2;
      RoundelView roundelSecond = (RoundelView) ViewBindings.findChildViewById(rootView, id);
      if (roundelSecond == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerF2;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerJ2;
      SellerInfoView sellerInfo = (SellerInfoView) ViewBindings.findChildViewById(rootView, id);
      if (sellerInfo == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerM2;
      View warrantySection = ViewBindings.findChildViewById(rootView, id);
      if (warrantySection == null) {
        break missingId;
      }
      WrapperLinearBinding binding_warrantySection = WrapperLinearBinding.bind(warrantySection);

      id = ViewRes.resIdLowerS2;
      ProductAddToBasketView addToBasket = (ProductAddToBasketView) ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = ViewRes.resIdLowerX2;
      View thumbnailSection = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSection == null) {
        break missingId;
      }
      RecyclerListBinding2 binding_thumbnailSection = RecyclerListBinding2.bind(thumbnailSection);

      id = ViewRes.resIdLowerZ2;
      ThumbnailsImagesView thumbnails = (ThumbnailsImagesView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperE2;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperJ2;
      View safetySection = ViewBindings.findChildViewById(rootView, id);
      if (safetySection == null) {
        break missingId;
      }
      InfoBannerBinding binding_safetySection = InfoBannerBinding.bind(safetySection);

      id = ViewRes.resIdUpperL2;
      EcoTaxesView ecoTaxes = (EcoTaxesView) ViewBindings.findChildViewById(rootView, id);
      if (ecoTaxes == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperN2;
      TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ViewRes.resIdUpperQ2;
      WeeeComplaintView weeeComplaint = (WeeeComplaintView) ViewBindings.findChildViewById(rootView, id);
      if (weeeComplaint == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a layout with missing
      // views reports the missing id even if the root type is also wrong.
      return new ProductDetailsBinding((FrameLayout) rootView, addToBasketBanner,
          binding_titleSection, bulletInfoFirst, bulletInfoSecond, binding_priceSection,
          binding_stockSection, calculator, roundel, eratyCalculator, flow, frequentlyBoughtTogether,
          fulfilmentInfo, pager, guidelineStart, guidelineMiddle, guidelineEnd,
          binding_shippingSection, binding_reviewsSection, bulletInfoThird, binding_availabilitySection,
          titleText, subtitleText, contentLayout, binding_specificationsSection,
          binding_returnsSection, priceText, binding_stockText, detailsText, groupFirst,
          binding_deliverySection, groupSecond, binding_ratingsSection, ratings,
          binding_descriptionSection, descriptionText, divider, binding_dimensionsSection, textTwo,
          textThree, textFour, textFive, textSix, binding_promotion, carousel, image,
          returnsInformation, roundelSecond, scrollView, sellerInfo, binding_warrantySection,
          addToBasket, binding_thumbnailSection, thumbnails, frame, binding_safetySection,
          ecoTaxes, feeText, weeeComplaint);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // failed id, and throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
