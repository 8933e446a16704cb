/*
 * Static member injectors for ProductDetailsFragment. Each method writes one dependency into one
 * package-visible field of the fragment, with no checks, so a null argument is stored as is. The
 * 26 methods each fill a different field, so they can run in any order. The field written is fixed
 * by the method, not by the argument's type. Many method names differ from the field they fill, so
 * find a dependency's slot by reading the assignment.
 */
package bbm.browse.product.details.view;

import app.config2.AccountSettings;

import com.velnerix.bbm.app.provider.BulletInfoAdapter;

import app.productdetails.view.ProductDetailsView;

import app.rating.AnalyticsTracker;

import app.variant.picker.VariantDialog;

import bbm.browse.product.details.review.view.ReviewListView;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ProgressView;
import bbm.browse.view.StatusView;

import com.velnerix.bbm.app.permission.PermissionCallbacks;
import com.velnerix.bbm.app.utils.IntentResolver;
import com.velnerix.bbm.app.utils.PriceFormatter;
import com.velnerix.bbm.app.view.fbt.FbtAdapter;

import dagger.MembersInjector;

import garronor.ProductAdapterContract;

import androidx.recyclerview.widget.SnapHelper;

import energylabel.EnergyLabelNavigator;

import com.velnerix.bbm.app.net.image.ImageLoader;

import product.info.ProductInfoAdapter;

public abstract class ProductDetailsInjector implements MembersInjector {
    /**
     * This is the only method taking a BomProductDialog, despite its header-state name.
     */
    public static void injectHeaderState(ProductDetailsFragment productDetailsFragment, BomProductDialog bomProductDialog) {
        productDetailsFragment.addBomChildDialog = bomProductDialog;
    }

    public static void injectListener(ProductDetailsFragment productDetailsFragment, AccountSettings accountSettings) {
        productDetailsFragment.appConfig = accountSettings;
    }

    public static void injectAppRatingRequester(ProductDetailsFragment productDetailsFragment, AnalyticsTracker analyticsTracker) {
        productDetailsFragment.appRatingRequester = analyticsTracker;
    }

    public static void injectViewHelper(ProductDetailsFragment productDetailsFragment, ProgressView progressView) {
        productDetailsFragment.basketSetter = progressView;
    }

    /**
     * Three methods take a BulletInfoAdapter, for the biocide threat, biocides and legal notices
     * fields; passing the same instance to more than one of them makes those fields share it.
     */
    public static void injectBiocideThreatedAdapter(ProductDetailsFragment productDetailsFragment, BulletInfoAdapter bulletInfoAdapter) {
        productDetailsFragment.biocideThreatedAdapter = bulletInfoAdapter;
    }

    public static void injectBiocidesAdapter(ProductDetailsFragment productDetailsFragment, BulletInfoAdapter bulletInfoAdapter) {
        productDetailsFragment.biocidesAdapter = bulletInfoAdapter;
    }

    /**
     * This BomProductsAdapter and the ReorderableAdapter from injectReorderAdapter fill two
     * separate BOM-related fields.
     */
    public static void injectBomAdapter(ProductDetailsFragment productDetailsFragment, BomProductsAdapter bomProductsAdapter) {
        productDetailsFragment.bomProductAdapter = bomProductsAdapter;
    }

    public static void injectReorderAdapter(ProductDetailsFragment productDetailsFragment, ReorderableAdapter reorderableAdapter) {
        productDetailsFragment.bomProductDialogAdapter = reorderableAdapter;
    }

    /**
     * ProductCarouselAdapter also takes an EnergyLabelNavigator, but this method stores the
     * instance only in the fragment's chevronNavigator field.
     */
    public static void injectAnalyticsTracker(ProductDetailsFragment productDetailsFragment, EnergyLabelNavigator energyLabelNavigator) {
        productDetailsFragment.chevronNavigator = energyLabelNavigator;
    }

    public static void injectErrorDispatcher(ProductDetailsFragment productDetailsFragment, ErrorView errorView) {
        productDetailsFragment.errorDispatcher = errorView;
    }

    public static void injectFbtView(ProductDetailsFragment productDetailsFragment, FbtAdapter fbtAdapter) {
        productDetailsFragment.fbtListAdapter = fbtAdapter;
    }

    /**
     * injectContextProvider, injectUtils and injectStringUtils fill imageLoader, intentResolver
     * and appUtils; their names give no hint of the ImageLoader, IntentResolver and PriceFormatter
     * types they take.
     */
    public static void injectContextProvider(ProductDetailsFragment productDetailsFragment, ImageLoader imageLoader) {
        productDetailsFragment.imageLoader = imageLoader;
    }

    public static void injectUtils(ProductDetailsFragment productDetailsFragment, IntentResolver intentResolver) {
        productDetailsFragment.intentResolver = intentResolver;
    }

    public static void injectLegalNoticesAdapter(ProductDetailsFragment productDetailsFragment, BulletInfoAdapter bulletInfoAdapter) {
        productDetailsFragment.legalNoticesAdapter = bulletInfoAdapter;
    }

    public static void injectPermissionHandler(ProductDetailsFragment productDetailsFragment, PermissionCallbacks permissionCallbacks) {
        productDetailsFragment.locationPermissionManager = permissionCallbacks;
    }

    public static void injectMainToolbarSet(ProductDetailsFragment productDetailsFragment, MainToolbarSet mainToolbarSet) {
        productDetailsFragment.mainToolbarSet = mainToolbarSet;
    }

    public static void injectMultiSkuDialog(ProductDetailsFragment productDetailsFragment, VariantDialog variantDialog) {
        productDetailsFragment.multiSkuDialog = variantDialog;
    }

    /**
     * The ProductDetailsView goes into the presenter field, while injectPresenter fills
     * shareProductChooser with a ProductShareHelper, so the two are easy to mix up.
     */
    public static void injectDetailsPresenter(ProductDetailsFragment productDetailsFragment, ProductDetailsView productDetailsView) {
        productDetailsFragment.presenter = productDetailsView;
    }

    public static void injectStringUtils(ProductDetailsFragment productDetailsFragment, PriceFormatter priceFormatter) {
        productDetailsFragment.appUtils = priceFormatter;
    }

    public static void injectProductInfoAdapter(ProductDetailsFragment productDetailsFragment, ProductInfoAdapter productInfoAdapter) {
        productDetailsFragment.productInfoAdapter = productInfoAdapter;
    }

    public static void injectReviewView(ProductDetailsFragment productDetailsFragment, ReviewListView reviewListView) {
        productDetailsFragment.productReviewsAdapter = reviewListView;
    }

    /**
     * Any ListAdapter2 fits here, ProductCarouselAdapter included, since it extends ListAdapter2.
     */
    public static void injectAdapter(ProductDetailsFragment productDetailsFragment, ListAdapter2 listAdapter2) {
        productDetailsFragment.relatedProductsCarouselAdapter = listAdapter2;
    }

    /**
     * The stored SnapHelper is of the type that CarouselView.setSnapHelper accepts.
     */
    public static void injectSnapHelper(ProductDetailsFragment productDetailsFragment, SnapHelper snapHelper) {
        productDetailsFragment.relatedProductsSnapHelper = snapHelper;
    }

    public static void injectSearchHeaderAdapterDelegate(ProductDetailsFragment productDetailsFragment, StatusView statusView) {
        productDetailsFragment.searchHeaderAdapterDelegate = statusView;
    }

    public static void injectPresenter(ProductDetailsFragment productDetailsFragment, ProductShareHelper productShareHelper) {
        productDetailsFragment.shareProductChooser = productShareHelper;
    }

    public static void injectGarroNorAdapter(ProductDetailsFragment productDetailsFragment, ProductAdapterContract productAdapterContract) {
        productDetailsFragment.garroNorAdapter = productAdapterContract;
    }
}
