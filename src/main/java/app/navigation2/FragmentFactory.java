/*
 * Declares one method per screen. Each takes the arguments that screen needs and returns a
 * BaseFragment, except getBasketSuccessFragment, which returns a BaseBottomSheetDialogFragment.
 * The nested $default class holds static helpers that take a factory, the method's arguments and a
 * bit mask of omitted arguments. Each helper fills omitted arguments with fixed defaults and
 * forwards the call to that factory.
 */
package app.navigation2;

import app.deeplink.Destination;
import app.payment.PaymentFlow;

import com.velnerix.bbm.app.base.BaseFragment;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.domain.model.MeldaTro;
import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;
import com.velnerix.bbm.app.domain.model.sort.Sorting;
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase;
import com.velnerix.bbm.app.view.basketfulfilment.BaseBottomSheetDialogFragment;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;

import java.util.List;
import java.util.Set;

public interface FragmentFactory {
    BaseFragment getCategoryFragment(String url);

    BaseBottomSheetDialogFragment getBasketSuccessFragment(AddToBasketSuccessfulModel basketSuccessfulModel);

    BaseFragment getMyAccountFragment();

    BaseFragment getBasketFragment();

    BaseFragment getFacetFragment(MeldaTro open);

    BaseFragment getSearchFragment(String deeplinkUrl);

    BaseFragment getVoucherFragment();

    BaseFragment getStoreFinderFragment();

    BaseFragment getHomeFragment();

    BaseFragment getProductListFragment(String url, int pageNumber);

    BaseFragment getUltimateStoreFragment();

    BaseFragment getProductDetailFragment(String url);

    BaseFragment getRegisterFragment(CustomerData customerData);

    BaseFragment getWishlistFragment();

    BaseFragment getResetPasswordFragment(String emailText, ResetPasswordChannel selected, int selectedCountryCode);

    BaseFragment getHelpFragment();

    BaseFragment getGiftCardFragment();

    BaseFragment getOrdersFragment();

    BaseFragment getTabFragment(int position);

    BaseFragment getBrowseFragment(List categories);

    BaseFragment getFilterFragment(boolean forceDeselect, List filtersList);

    BaseFragment getWebFragment(String deeplinkUrl);

    BaseFragment getSignInFragment();

    BaseFragment getReviewFragment(ProductReviewResult productReviewResult);

    BaseFragment getBrandFragment(String url);

    BaseFragment getProductFragment(String variantId, Product product, boolean hasVariantsList, String sourceScreen, boolean isVariant);

    BaseFragment getGalleryFragment(String url);

    BaseFragment getStoresFragment();

    BaseFragment getPromoFragment(String promoDealUrl);

    /**
     * When called through $default.getOrderHistoryFragmentInstance with bit 1 set, this receives
     * false.
     */
    BaseFragment getOrderHistoryFragmentInstance(boolean isOpenedFromDeepLink);

    BaseFragment getPlpFragment(String categoryUrl, String title, List queries, Meta meta, ProductImportUseCase.ProductEntryMethod productEntryMethod);

    BaseFragment getLinkFragment(Destination.ParcelableDestination.Category2 component, String screenTitle);

    BaseFragment getOrderFragment(int orderId);
    
    BaseFragment getDeliveryFragment(String trackingConsignmentUrl);

    BaseFragment getNotificationsFragment();

    /**
     * keepFilter can arrive as null when the $default helper fills it in, so implementations must
     * accept a null set.
     */
    BaseFragment getContentFragmentInstance(String pageName, boolean reloadFilter, Set keepFilter);

    BaseFragment getCardFragment(String pageUrl);

    BaseFragment getProfileFragment(CustomerData customerData);

    BaseFragment getOrderDetailFragment(String currentPurchaseId, String origin);

    BaseFragment getAddressFragment(CustomerData customerData);

    BaseFragment getSettingsFragment();

    BaseFragment getReturnsFragment(String orderId, String orderType, boolean isPickUp);

    BaseFragment getAboutFragment();

    BaseFragment getPasswordFragment(String currentPasswordError, boolean onPasswordUpdate);

    BaseFragment getCartFragment(boolean isTablet);

    BaseFragment getInboxFragment(String string);

    BaseFragment getInfoFragment();

    BaseFragment getScanFragment();

    BaseFragment getRecentFragment();

    BaseFragment getHomeTabFragment();

    BaseFragment getStoreDetailFragment(String locationId);

    BaseFragment getMobileFragment(CustomerMobileInfo customerMobileInfo, int selectedCountryCode);

    BaseFragment getVerifyCodeFragment(ResetPasswordChannel productDetail, CustomerMobileInfo customerMobileInfo, int selectedCountryCode);

    BaseFragment getLocationFragment();

    BaseFragment getWarrantyFragment(String urlProductDetails);

    BaseFragment getSortedListFragment(String url, Meta meta, Sorting sorting, String productsCategory, boolean enabled, String productInfoUrl);

    BaseFragment getRangeFragment(String filterQueriesRegularString);

    /**
     * The static helper of the same name returns null for any factory, without calling this
     * method.
     */
    BaseFragment getNoFragment();

    BaseFragment getCategoryListFragment(String mArgs, boolean promoCodeUsed);

    BaseFragment getQrFragment();

    BaseFragment getSubcategoryFragment(String categoryUrl, String title);

    BaseFragment getEditProfileFragment(CustomerData customerData);

    BaseFragment getDeliveryOptionsFragment();
    
    BaseFragment getWebViewFragment(Destination.ParcelableDestination destination);

    /**
     * When called through the $default helper with bit 1 set, this receives false.
     */
    BaseFragment getTransactionsHistoryFragmentInstance(boolean isOpenedFromLinkCard);

    BaseFragment getBookingFragment(String bookingUrl);

    BaseFragment getEmailFragment(CustomerData customerData);
    
    BaseFragment getPaymentFragment(PaymentFlow.Origin origin);

    /**
     * Each helper takes the target factory first and the method's own arguments next. Then comes
     * an int mask whose bits mark omitted arguments, and a final Object that must be null.
     */
    abstract class $default {
        /**
         * Bit 4 stands for the third argument, keepFilter: when set, keepFilter is replaced by
         * null. pageName and reloadFilter always pass through unchanged. For example, i = 4 with a
         * non-empty set still forwards null, while i = 0 forwards the set as given.
         */
        public static BaseFragment getContentFragmentInstance(FragmentFactory fragmentFactory, String pageName, boolean reloadFilter, Set keepFilter, int i, Object obj) {
            // A non-null obj throws UnsupportedOperationException before anything is forwarded, so
            // callers must pass null.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContentFragmentInstance");
            }
            if ((i & 4) != 0) {
                keepFilter = null;
            }
            return fragmentFactory.getContentFragmentInstance(pageName, reloadFilter, keepFilter);
        }

        /**
         * Ignores the factory and returns null, so callers using this helper must handle a missing
         * fragment.
         */
        public static BaseFragment getNoFragment(FragmentFactory fragmentFactory) {
            return null;
        }

        /**
         * Bit 1 marks isOpenedFromLinkCard as omitted and replaces it with false. For example, i =
         * 1 with true still forwards false, while i = 0 forwards true. No other bit is read.
         */
        public static BaseFragment getTransactionsHistoryFragmentInstance(FragmentFactory fragmentFactory, boolean isOpenedFromLinkCard, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionsHistoryFragmentInstance");
            }
            if ((i & 1) != 0) {
                isOpenedFromLinkCard = false;
            }
            return fragmentFactory.getTransactionsHistoryFragmentInstance(isOpenedFromLinkCard);
        }

        /**
         * The same mask rule as above: bit 1 set forces isOpenedFromDeepLink to false, and any
         * other bits are ignored.
         */
        public static BaseFragment getOrderHistoryFragmentInstance(FragmentFactory fragmentFactory, boolean isOpenedFromDeepLink, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderHistoryFragmentInstance");
            }
            if ((i & 1) != 0) {
                isOpenedFromDeepLink = false;
            }
            return fragmentFactory.getOrderHistoryFragmentInstance(isOpenedFromDeepLink);
        }
    }
}
