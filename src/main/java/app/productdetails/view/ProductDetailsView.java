/*
 * Callback contract for a product details screen. A caller pushes title, price, media, variants,
 * offers, reviews, store and basket state into it, and reads back three values: availability, the
 * current product and the wishlist state. The remaining members are void commands.
 */
package app.productdetails.view;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ProductAsset;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;
import app.text.Resolution;
import app.webview.content.WebContentPath;

import java.util.List;

public interface ProductDetailsView {

    void addProductToBasket(String basketId, Product sku);

    void setCartCount(int count);

    void showTitle(String description);

    void showSku(String sku);

    void showStoreName(String store);

    void setAddButtonEnabled(boolean status);

    void showPrice(String finalPriceLabel);

    void showProductDetails(Product product);

    void dismiss();

    /**
     * configurableAttributes is a raw List, like the lists in showOffers, showAssets and
     * showRelatedProducts, so element types are not checked at compile time and implementations
     * must cast.
     */
    void showVariants(Product mProduct, List configurableAttributes);

    void showOffers(List promotionViewModels);

    void showAssets(List productAssets);

    void showAsset(ProductAsset productAsset, int i);

    void setWishlistState(boolean wishListStatus);

    void showDialog(String title, String message);

    void setStockVisible(boolean inStock);

    void showAttribute(String name, String value);

    void openUrl(String value);

    void showProductUpsell(String dialogTitle, Product product);

    void closeScreen();

    void showNoNetwork();

    void clearBasket();

    void refresh();

    void showQuantity(int quantity);

    Resolution getAvailability();

    Product getProduct();

    boolean isWishlisted();

    void showBreadcrumb(String category);

    void showSizeGuide();

    void showDeliveryInfo(WebContentPath deliveryRemarks);

    void showSnackbar(String message);

    void showEmptyState();

    void showRetryButton();

    void showLoading();

    /**
     * Loading is shown with showLoading and cleared with hideProgress, and showRetryButton is
     * undone by hideRetry, so the two names in each pair differ.
     */
    void hideProgress();

    void showRelatedProducts(List relatedProducts);

    void setBannerVisible(boolean status);

    void showReviews(ProductReviewResult productReviewResult);

    void clearErrors();

    void setReviewsVisible(boolean visible);

    void showNavigation();

    void hideRetry();

    void showAddReview();

    void showBrand(String brand);

    void showStore(Store store);

    void showPromotion(int i, String promotion);
}
