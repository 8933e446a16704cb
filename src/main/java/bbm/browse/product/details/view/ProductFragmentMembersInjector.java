/*
 * Fills the dependency fields of an already-created ProductFragment from twenty-eight providers
 * handed to the constructor. injectMembers delegates to injectProductFragment. That method first
 * runs the base-class injections for the Android injector and the IntentNavigator, then pulls one
 * value from each remaining provider and writes it through a matching public static setter. The
 * setters assign fields directly, so ProductFragment's fields must be visible to this package, and
 * the fragment's code sees them only after injection has run. Each injection calls get on every
 * provider again and overwrites whatever the fields held before.
 */
package bbm.browse.product.details.view;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.w;

import bbm.browse.product.details.ProductDetailsContract;
import bbm.browse.product.details.review.view.ReviewsAdapterView;
import bbm.browse.product.details.variants.MultiSkuDialog;
import bbm.browse.view.BannerListener;
import bbm.browse.view.IndexListener;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeaderAdapterDelegate;
import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.provider.BulletInfoAdapter;
import com.velnerix.bbm.app.util.IntentResolver;
import com.velnerix.bbm.app.view.ProductGalleryAdapter;
import energylabel.EnergyLabelNavigator;
import com.velnerix.bbm.app.view.thumbnailimage.ThumbnailImageAdapter;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;
import com.velnerix.bbm.rating.RatingContract;
import com.velnerix.bbm.search.di.BaseTechSpecAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ProductFragmentMembersInjector 
        implements MembersInjector<ProductFragment> {
    /**
     * Providers are read on every injection and are not replaced after the constructor. Whether a
     * get returns a new object or a shared one depends on how each is bound.
     */
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<IntentNavigator> intentNavigatorProvider;
    private Provider<BaseTechSpecAdapter> garroNorAdapterProvider;
    private Provider<BomProductAdapter> bomProductsAdapterProvider;
    private Provider<ProductAdapter> variantsAdapterProvider;
    /**
     * These three providers share the BulletInfoAdapter type, so only their position in the
     * constructor and the setter each feeds keep legal-notice, biocide and biocide-treated labels
     * apart. Swapping two of these arguments still compiles and crosses the fields.
     */
    private Provider<BulletInfoAdapter> legalNoticeLabelsProvider;
    private Provider<BulletInfoAdapter> biocidesLabelsProvider;
    private Provider<BulletInfoAdapter> biocideTreatedLabelsProvider;
    private Provider<ProductListAdapter> relatedProductsAdapterProvider;
    private Provider<ProductDetailsContract.ProductDetailsPresenterContract> presenterProvider;
    private Provider<w> snapHelperProvider;
    private Provider<SearchHeaderAdapterDelegate> screenTrackerProvider;
    private Provider<ProductGalleryAdapter> galleryAdapterProvider;
    private Provider<ThumbnailImageAdapter> imageLoaderProvider;
    private Provider<IndexListener> basketBadgeProvider;
    private Provider<ProductInfoAdapter> productSummaryPresenterProvider;
    private Provider<ReviewsAdapterView> reviewsViewProvider;
    private Provider<ProgressDialog> progressDialogProvider;
    private Provider<BannerListener> messageNotifierProvider;
    private Provider<IntentResolver> intentResolverProvider;
    private Provider<ProductShareHelper> shareHelperProvider;
    private Provider<RatingContract.RatingRequestListener> appRatingPromptProvider;
    private Provider<MainToolbarSetter> toolbarControllerProvider;
    /**
     * The two dialog providers have different types, BomProductDialog for variantsDialog and
     * MultiSkuDialog for variantDialogBuilder, so the compiler catches a swap here, unlike with
     * the labels.
     */
    private Provider<BomProductDialog> variantsDialogProvider;
    private Provider<MultiSkuDialog> variantDialogBuilderProvider;
    private Provider<SessionStore> analyticsHelperProvider;
    private Provider<AppConfig2> configurationProvider;
    private Provider<EnergyLabelNavigator> chevronViewProvider;

    /**
     * Parameters arrive in the same order as the fields and are stored without null checks; a null
     * provider fails only later, when injectProductFragment calls get on it.
     */
    public ProductFragmentMembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IntentNavigator> intentNavigatorProvider,
            Provider<BaseTechSpecAdapter> garroNorAdapterProvider,
            Provider<BomProductAdapter> bomProductsAdapterProvider,
            Provider<ProductAdapter> variantsAdapterProvider,
            Provider<BulletInfoAdapter> legalNoticeLabelsProvider,
            Provider<BulletInfoAdapter> biocidesLabelsProvider,
            Provider<BulletInfoAdapter> biocideTreatedLabelsProvider,
            Provider<ProductListAdapter> relatedProductsAdapterProvider,
            Provider<ProductDetailsContract.ProductDetailsPresenterContract> presenterProvider,
            Provider<w> snapHelperProvider,
            Provider<SearchHeaderAdapterDelegate> screenTrackerProvider,
            Provider<ProductGalleryAdapter> galleryAdapterProvider,
            Provider<ThumbnailImageAdapter> imageLoaderProvider,
            Provider<IndexListener> basketBadgeProvider,
            Provider<ProductInfoAdapter> productSummaryPresenterProvider,
            Provider<ReviewsAdapterView> reviewsViewProvider,
            Provider<ProgressDialog> progressDialogProvider,
            Provider<BannerListener> messageNotifierProvider,
            Provider<IntentResolver> intentResolverProvider,
            Provider<ProductShareHelper> shareHelperProvider,
            Provider<RatingContract.RatingRequestListener> appRatingPromptProvider,
            Provider<MainToolbarSetter> toolbarControllerProvider,
            Provider<BomProductDialog> variantsDialogProvider,
            Provider<MultiSkuDialog> variantDialogBuilderProvider,
            Provider<SessionStore> analyticsHelperProvider,
            Provider<AppConfig2> configurationProvider,
            Provider<EnergyLabelNavigator> chevronViewProvider
    ) 
    {
        this.androidInjectorProvider = androidInjectorProvider;
        this.intentNavigatorProvider = intentNavigatorProvider;
        this.garroNorAdapterProvider = garroNorAdapterProvider;
        this.bomProductsAdapterProvider = bomProductsAdapterProvider;
        this.variantsAdapterProvider = variantsAdapterProvider;
        this.legalNoticeLabelsProvider = legalNoticeLabelsProvider;
        this.biocidesLabelsProvider = biocidesLabelsProvider;
        this.biocideTreatedLabelsProvider = biocideTreatedLabelsProvider;
        this.relatedProductsAdapterProvider = relatedProductsAdapterProvider;
        this.presenterProvider = presenterProvider;
        this.snapHelperProvider = snapHelperProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.galleryAdapterProvider = galleryAdapterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.basketBadgeProvider = basketBadgeProvider;
        this.productSummaryPresenterProvider = productSummaryPresenterProvider;
        this.reviewsViewProvider = reviewsViewProvider;
        this.progressDialogProvider = progressDialogProvider;
        this.messageNotifierProvider = messageNotifierProvider;
        this.intentResolverProvider = intentResolverProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.appRatingPromptProvider = appRatingPromptProvider;
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.variantsDialogProvider = variantsDialogProvider;
        this.variantDialogBuilderProvider = variantDialogBuilderProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.configurationProvider = configurationProvider;
        this.chevronViewProvider = chevronViewProvider;
    }

    /**
     * Entry point used through the MembersInjector interface; it adds nothing to
     * injectProductFragment, which can also be called directly.
     */
    @Override
    public void injectMembers(ProductFragment instance) 
    {
        injectProductFragment(instance);
    }

    public void injectProductFragment(ProductFragment instance) 
    {
        // Base-class members are filled before any ProductFragment field: the Android injector for
        // the dagger fragment layer first, then the IntentNavigator passed to the base fragment's
        // injectAnalytics.
        DaggerFragment_MembersInjector.injectAndroidInjector(
                instance, androidInjectorProvider.get());
        BaseFragmentMembersInjector.injectAnalytics(
                instance, intentNavigatorProvider.get());
        // Each remaining line pairs one provider with its setter in field order. Whatever a
        // provider returns is stored without checks, and a throw from any get stops injection
        // part-way, with the earlier fields already set.
        setGarroNorAdapter(instance, garroNorAdapterProvider.get());
        setBomProductsAdapter(instance, bomProductsAdapterProvider.get());
        setVariantsAdapter(instance, variantsAdapterProvider.get());
        setLegalNoticeLabels(instance, legalNoticeLabelsProvider.get());
        setBiocidesLabels(instance, biocidesLabelsProvider.get());
        setBiocideTreatedLabels(instance, biocideTreatedLabelsProvider.get());
        setRelatedProductsAdapter(instance, relatedProductsAdapterProvider.get());
        setPresenter(instance, presenterProvider.get());
        setSnapHelper(instance, snapHelperProvider.get());
        setScreenTracker(instance, screenTrackerProvider.get());
        setGalleryAdapter(instance, galleryAdapterProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setBasketBadge(instance, basketBadgeProvider.get());
        setProductSummaryPresenter(instance, productSummaryPresenterProvider.get());
        setReviewsView(instance, reviewsViewProvider.get());
        setProgressDialog(instance, progressDialogProvider.get());
        setMessageNotifier(instance, messageNotifierProvider.get());
        setIntentResolver(instance, intentResolverProvider.get());
        setShareHelper(instance, shareHelperProvider.get());
        setAppRatingPrompt(instance, appRatingPromptProvider.get());
        setToolbarController(instance, toolbarControllerProvider.get());
        setVariantsDialog(instance, variantsDialogProvider.get());
        setVariantDialogBuilder(instance, variantDialogBuilderProvider.get());
        setAnalyticsHelper(instance, analyticsHelperProvider.get());
        setConfiguration(instance, configurationProvider.get());
        setChevronView(instance, chevronViewProvider.get());
    }

    /**
     * Takes the BaseTechSpecAdapter from the third argument. Each static setter writes one field
     * with no check and needs no injector instance, so other code can set a single field directly;
     * the setters below follow the same pattern.
     */
    public static void setGarroNorAdapter(
        ProductFragment instance,
        BaseTechSpecAdapter garroNorAdapter
    ) 
    {
        instance.garroNorAdapter = garroNorAdapter;
    }

    /**
     * Takes a BomProductAdapter, the fourth argument; the variants adapter set next is a
     * ProductAdapter, a different type.
     */
    public static void setBomProductsAdapter(
        ProductFragment instance,
        BomProductAdapter bomProductsAdapter
    ) 
    {
        instance.bomProductsAdapter = bomProductsAdapter;
    }

    public static void setVariantsAdapter(
        ProductFragment instance,
        ProductAdapter variantsAdapter
    ) 
    {
        instance.variantsAdapter = variantsAdapter;
    }

    /**
     * Fed from the sixth constructor argument. All three label setters accept the same type, so
     * calling the wrong one compiles and fills the wrong field.
     */
    public static void setLegalNoticeLabels(
        ProductFragment instance,
        BulletInfoAdapter legalNoticeLabels
    ) 
    {
        instance.legalNoticeLabels = legalNoticeLabels;
    }

    /**
     * Fed from the seventh argument, between the legal-notice and biocide-treated providers.
     */
    public static void setBiocidesLabels(
        ProductFragment instance,
        BulletInfoAdapter biocidesLabels
    ) 
    {
        instance.biocidesLabels = biocidesLabels;
    }

    /**
     * Fed from the eighth argument, the last of the three BulletInfoAdapter providers.
     */
    public static void setBiocideTreatedLabels(
        ProductFragment instance,
        BulletInfoAdapter biocideTreatedLabels
    ) 
    {
        instance.biocideTreatedLabels = biocideTreatedLabels;
    }

    public static void setRelatedProductsAdapter(
        ProductFragment instance,
        ProductListAdapter relatedProductsAdapter
    ) 
    {
        instance.relatedProductsAdapter = relatedProductsAdapter;
    }

    /**
     * Takes the ProductDetailsPresenterContract from the tenth argument; a repeat injection
     * replaces the previous presenter with whatever the provider returns then.
     */
    public static void setPresenter(
        ProductFragment instance,
        ProductDetailsContract.ProductDetailsPresenterContract presenter
    ) 
    {
        instance.presenter = presenter;
    }

    public static void setSnapHelper(
        ProductFragment instance,
        w snapHelper
    ) 
    {
        instance.snapHelper = snapHelper;
    }

    public static void setScreenTracker(
        ProductFragment instance,
        SearchHeaderAdapterDelegate screenTracker
    ) 
    {
        instance.screenTracker = screenTracker;
    }

    public static void setGalleryAdapter(
        ProductFragment instance,
        ProductGalleryAdapter galleryAdapter
    ) 
    {
        instance.galleryAdapter = galleryAdapter;
    }

    /**
     * The imageLoader field receives a ThumbnailImageAdapter, the fourteenth argument, not the
     * ImageLoader type that the factories in this package consume.
     */
    public static void setImageLoader(
        ProductFragment instance,
        ThumbnailImageAdapter imageLoader
    ) 
    {
        instance.imageLoader = imageLoader;
    }

    public static void setBasketBadge(
        ProductFragment instance,
        IndexListener basketBadge
    ) 
    {
        instance.basketBadge = basketBadge;
    }

    /**
     * Takes a ProductInfoAdapter, the sixteenth argument; CarouselAdapterFactory also builds its
     * adapter from a ProductInfoAdapter provider.
     */
    public static void setProductSummaryPresenter(
        ProductFragment instance,
        ProductInfoAdapter productSummaryPresenter
    ) 
    {
        instance.productSummaryPresenter = productSummaryPresenter;
    }

    public static void setReviewsView(
        ProductFragment instance,
        ReviewsAdapterView reviewsView
    ) 
    {
        instance.reviewsView = reviewsView;
    }

    public static void setProgressDialog(
        ProductFragment instance,
        ProgressDialog progressDialog
    ) 
    {
        instance.progressDialog = progressDialog;
    }

    public static void setMessageNotifier(
        ProductFragment instance,
        BannerListener messageNotifier
    ) 
    {
        instance.messageNotifier = messageNotifier;
    }

    public static void setIntentResolver(
        ProductFragment instance,
        IntentResolver intentResolver
    ) 
    {
        instance.intentResolver = intentResolver;
    }

    /**
     * Takes a ProductShareHelper, the twenty-first argument; that helper's own trackShareUseCase
     * field is filled separately by ProductPresenterMembersInjector, not here.
     */
    public static void setShareHelper(
        ProductFragment instance,
        ProductShareHelper shareHelper
    ) 
    {
        instance.shareHelper = shareHelper;
    }

    public static void setAppRatingPrompt(
        ProductFragment instance,
        RatingContract.RatingRequestListener appRatingPrompt
    ) 
    {
        instance.appRatingPrompt = appRatingPrompt;
    }

    public static void setToolbarController(
        ProductFragment instance,
        MainToolbarSetter toolbarController
    ) 
    {
        instance.toolbarController = toolbarController;
    }

    public static void setVariantsDialog(
        ProductFragment instance,
        BomProductDialog variantsDialog
    ) 
    {
        instance.variantsDialog = variantsDialog;
    }

    public static void setVariantDialogBuilder(
            ProductFragment instance, MultiSkuDialog variantDialogBuilder
    ) {
        instance.variantDialogBuilder = variantDialogBuilder;
    }

    /**
     * Takes a SessionStore, the twenty-sixth argument, while the earlier base-class analytics
     * injection receives the IntentNavigator.
     */
    public static void setAnalyticsHelper(
        ProductFragment instance,
        SessionStore analyticsHelper
    ) 
    {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void setConfiguration(
        ProductFragment instance,
        AppConfig2 configuration
    ) 
    {
        instance.configuration = configuration;
    }

    /**
     * Takes the EnergyLabelNavigator, the last argument; CarouselAdapterFactory draws the same
     * type from its own provider.
     */
    public static void setChevronView(
        ProductFragment instance,
        EnergyLabelNavigator chevronView
    ) 
    {
        instance.chevronView = chevronView;
    }
}
