/*
 * Command surface of the product page. A caller drives it through show, hide and set calls
 * covering loading and errors, media, variants, reviews, seller, safety and compliance, pricing,
 * basket and fulfilment. Only getReviewResult hands data back; every other member returns void.
 * DefaultImpls adds a static helper that lets a caller drop the regex argument of
 * setHomeDeliveryAvailability.
 */
package app.productdetails.view;

import com.google.android.gms.common.api.ResolvableApiException;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ProductAsset;
import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.app.domain.model.ProductTax;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem;
import com.velnerix.bbm.app.domain.model.Manual;
import com.velnerix.bbm.app.domain.model.SafetyCompliance;
import com.velnerix.bbm.app.domain.model.Variant;
import com.velnerix.bbm.product.details.review.model.ProductReview;
import app.model.FbtProductsUIModel;

import java.util.List;
import java.util.Map;

public interface ProductDetailsExtraView {

    void setRefreshing(boolean flag);

    void setExpanded2(boolean flag);

    void showTimer(String text, int clock);

    void showInstallments();

    void resolveApiError(ResolvableApiException e);

    void setQuantity(int i);

    void showDeliveryOptions();

    void hideGallery();

    void hideInstallments();

    void setExpressDelivery(boolean checked);

    void showAverageRating(ProductAverageRating rating);

    void setCompareChecked(boolean checked);

    void setNotifyMe(boolean flag);

    /**
     * The lone query in the interface, so it is the only place where a caller can read state back
     * from the view.
     */
    ProductReviewResult getReviewResult();

    void showSavings(Product product);

    void setOnline(boolean online);

    void showProduct(Product product);

    /**
     * regex may arrive as null when the call goes through DefaultImpls with the value 4 set in the
     * mask, so implementations need to accept a null regex.
     */
    void setHomeDeliveryAvailability(String homeDelivery, int i, String regex);

    void setErrorVisible(boolean loading);

    void showHeader();

    /**
     * Overloaded by showSeller(String, boolean) further down; an implementation must provide both.
     */
    void showSeller();

    void showOffline();

    void showReviewDetail(ProductReviewResult productReviewResult);

    void showHeading(String homeDelivery);

    void showMessage(String s);

    void showSubtitle(String subtitle);

    void showCount(String subtitle, int taskCount);

    void showCompare();

    void hideToolbar();

    void setProgress(int progress, int txtPdpTotalItems);

    void hideCompare();

    void hideDivider();

    void hideVariants();

    void showSplash();

    void hideSpecs();

    // ---- What ProductDetailsPresenter asks of the product page (the calls it makes on its view) ----

    void showLoading();

    void hideLoading();

    void prepareDetails();

    void openProduct(Product product);

    void showProductInfo(Product product);

    void showProductNotFound();

    void showProductsError();

    void showGenericError();

    void showNetworkError();

    void showImages(List<ProductAsset> productAssets);

    void showAssets(List<ProductAsset> productAssets, int position);

    void showVideo(ProductAsset videoAsset);

    void playVideo(String videoUrl);

    void showPromotion(String promotionMessage);

    void showVariants(Map<String, List<Variant>> variants);

    void scrollToVariant(int position);

    void showManuals(List<Manual> manuals);

    /**
     * Several sections come as show/hide pairs, such as manuals, related products and frequently
     * bought together, so a caller can clear a section it filled earlier.
     */
    void hideManuals();

    void showRelatedProducts(List<Product> products);

    void hideRelatedProducts();

    void showFrequentlyBoughtTogether(FbtProductsUIModel fbtProductsUIModel);

    void hideFrequentlyBoughtTogether();

    void showBomProducts(List<Product> products);

    void showGarroNor(List<GarroNorPagerItem> garroNorItems);

    void showReviews(List<ProductReview> reviews);

    void showReviewsLoading();

    void hideReviewsLoading();

    void showAllReviewsButton();

    void hideRating();

    void showSeller(String sellerName, boolean isMarketplaceProduct);

    void hideSellerInfo();

    void showSafetySection();

    void hideSafetySection();

    void showComplianceCodes(List<SafetyCompliance> complianceCodes);

    void showMinimumAge(int minimumAge);

    void showAirQuality(String airQualityImageUrl);

    void hideAirQuality();

    void showRepairabilityIndex(String repairabilityIndexImageUrl);

    void hideRepairabilityIndex();

    void showLegalNotices(List<String> legalNotices);

    void showBiocides(List<String> biocides);

    void showBiocideTreated(List<String> biocideTreated);

    void showVat(ProductTax tax);

    void showCoverageCalculator(Product product);

    void hidePriceFilter();

    void disablePriceFilter();

    void hideRegionInfo();

    void showLocalPricingMessage();

    void showLocalPricingStorePrompt();

    void setWeeeMessageVisible(boolean visible);

    void setMarketplaceProduct(boolean isMarketplaceProduct);

    void setReturnsInfoVisible(boolean visible);

    /**
     * setShareVisible only toggles the control, while share() is a separate call; neither one
     * invokes the other.
     */
    void setShareVisible(boolean visible);

    void share();

    void showContactCentreNumber(String phoneNumber);

    void setOrderOnlineEnabled(boolean enabled);

    /**
     * Enabled and visible are separate switches for the basket button, so a button can be shown
     * yet disabled.
     */
    void setAddToBasketEnabled(boolean enabled);

    void setAddToBasketVisible(boolean visible);

    void hideQuantitySelector();

    void dismissQuantityPicker();

    void resetQuantity();

    void resetAddToBasketButton();

    void showAddedToBasket();

    void refreshBasketBadge();

    void showAddToBasketError();

    void showWishlistPicker();

    void setDeliveryAvailable(boolean available);

    void hideFulfilmentSection();

    void showFulfilmentLoading();

    void hideFulfilmentLoading();

    void hideFulfilmentMessage();

    void setFulfilmentEnabled(boolean enabled);

    void setSelectStorePromptVisible(boolean visible);

    void setPostcodeSummaryVisible(boolean visible);

    /**
     * Postcode problems split into three reported cases, invalid input, server error and network
     * error, each with its own method, while hidePostcodeError is the single call for removing
     * them.
     */
    void hidePostcodeError();

    void showInvalidPostcode();

    void showPostcodeServerError();

    void showPostcodeNetworkError();

    void close();

    /**
     * Abstract holder of static helpers that take the view as an explicit first argument, so it
     * needs no instance and adds nothing that implementers must write.
     */
    abstract class DefaultImpls {
        // Calls setHomeDeliveryAvailability, passing null as the last argument when bit 4 of the mask is set.
        public static void setHomeDeliveryAvailability$default(ProductDetailsExtraView view, String homeDelivery, int i,
                String regex, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException; only null is
            // accepted.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setHomeDeliveryAvailability");
            }
            // Only the value 4 in mask is tested. Mask 4 or 5 gives (mask & 4) = 4 and passes null
            // instead of regex, while mask 0 or 3 gives 0 and passes regex unchanged.
            view.setHomeDeliveryAvailability(homeDelivery, i, (mask & 4) != 0 ? null : regex);
        }
    }
}
