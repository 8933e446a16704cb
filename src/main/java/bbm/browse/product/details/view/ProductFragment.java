/*
 * Drives a product detail screen: it reads a product, a search query and a flag from its
 * arguments, shows the product's gallery, description, specs, reviews, fulfilment and legal
 * sections, and passes user actions to an injected presenter. The presenter answers through the
 * many show and hide methods of the view contract, which change view visibility, fill adapters or
 * start activities. Activities started for a result report back in onActivityResult, which sorts
 * them by request code and forwards them to the presenter. The description toggle and the sticky
 * basket share state across methods: the descriptionExpanded flag and the basket's expanded state.
 * onCreate must read the arguments before onViewCreated uses the product.
 */
package bbm.browse.product.details.view;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import bbm.browse.R;
import bbm.browse.product.details.ProductDetailsContract;
import bbm.browse.product.details.manual.ProductManualView;
import bbm.browse.product.details.review.view.ReviewsAdapterView;
import bbm.browse.product.details.variants.MultiSkuDialog;
import bbm.browse.view.AddToBasketBannerView;
import bbm.browse.view.IndexListener;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.MessageNotifier;
import bbm.browse.view.SearchHeaderAdapterDelegate;
import bbm.browse.view.ToolbarTheme;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.velnerix.bbm.app.base.BrowseFragment;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.BomProduct;
import com.velnerix.bbm.app.domain.model.FulfilmentMethod;
import com.velnerix.bbm.app.domain.model.Manual;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ProductAsset;
import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.app.domain.model.ProductFulfilmentOptions;
import com.velnerix.bbm.app.domain.model.ProductTechSpec;
import com.velnerix.bbm.app.domain.model.SafetyCompliance;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.domain.model.StoreMeta;
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem;
import com.velnerix.bbm.app.domain.model.Variant;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.app.provider.BulletInfoAdapter;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.util.CurrencyFormatter;
import com.velnerix.bbm.app.util.IntentHelper;
import com.velnerix.bbm.app.util.IntentResolver;
import com.velnerix.bbm.app.util.PhoneNumberFormatter;
import com.velnerix.bbm.app.utils.IntentUtils;
import com.velnerix.bbm.app.util.ViewUtils2;
import com.velnerix.bbm.app.view.BulletInfoView;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.FulfilmentInfoView;
import com.velnerix.bbm.app.view.PostcodeFulfilmentView;
import com.velnerix.bbm.app.view.ProductAddToBasketView;
import com.velnerix.bbm.app.view.ProductGalleryAdapter;
import com.velnerix.bbm.app.view.WeeeComplaintView;
import energylabel.EnergyLabelNavigator;
import com.velnerix.bbm.app.view.thumbnailimage.ThumbnailImageAdapter;
import com.velnerix.bbm.app.view.thumbnailimage.ThumbnailsImagesView;
import com.velnerix.bbm.product.details.review.ProductReview;
import com.velnerix.bbm.product.details.review.ProductReviewResult;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;
import com.velnerix.bbm.product.details.view.ProductInfoMapper;
import com.velnerix.bbm.rating.RatingContract;
import com.velnerix.bbm.search.di.BaseTechSpecAdapter;
import com.velnerix.bbm.util.FragmentStringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import timber.log.Timber;

/**
 * Acts as the contract's view and also as the callback for the variant and bundle dialogs, the
 * banner, the fulfilment and postcode views, the basket view and the gallery, so each of their
 * events comes back into this class and is mostly passed on to the presenter.
 */
public class ProductFragment extends BrowseFragment implements ProductDetailsContract.ProductDetailsView,
        MultiSkuDialog.CloseListener, BomProductDialog.Callback, BomProductAdapter.OnBomProductSelectedListener,
        AddToBasketBannerView.Callback, FulfilmentInfoView.Callback, PostcodeFulfilmentView.Callback,
        ProductAddToBasketView.Callback, ProductGalleryAdapter.OnItemClickListener {

    /**
     * ButterKnife binds these view fields in onCreateView, so they are null before that call and
     * are only safe to use from onViewCreated onward.
     */
    @BindView(2737) NestedScrollView scrollView;
    @BindView(2435) ProductInfoView productDetails;
    @BindView(2349) RecyclerView bomProductsRecyclerView;
    @BindView(2348) LinearLayout bomProductsContainer;
    @BindView(2347) LinearLayout bomProductGarroNorContainer;
    /**
     * Other methods expand and collapse this view; the touch listeners set up in setupStickyBasket
     * read its isExpanded state to decide whether to consume touches.
     */
    @BindView(2805) ProductAddToBasketView stickyAddToBasketView;
    @BindView(2676) View reviewContainer;
    @BindView(2429) DescriptionFeaturesView descriptionFeaturesContainer;
    @BindView(2701) PromotionView promotionView;
    @BindView(2470) LinearLayout featuresContainer;
    @BindView(2472) ProductInfoView features;
    @BindView(2471) View featuresSeparator;
    /**
     * updateDescriptionLayout shows the container holding this label. setAddToBasketEnabled
     * switches the label between the expand and compress strings and disables it while a change is
     * running.
     */
    @BindView(2771) TextView showMoreLessTxt;
    @BindView(2770) LinearLayout showMoreLessContainer;
    @BindView(2691) Button writeReviewButton;
    @BindView(2549) BulletInfoView legalNoticeBullets;
    @BindView(2909) EcoTaxesView viewTaxes;
    @BindView(2339) BulletInfoView biocidesBullets;
    @BindView(2365) View bulkThresholdMessageBox;
    @BindView(2493) FulfilmentInfoView fulfilmentInfoView;
    @BindView(2338) BulletInfoView biocideTreatedBullets;
    @BindView(2639) PostcodeFulfilmentView postcodeFulfilmentView;
    @BindView(2917) WeeeComplaintView weeeComplaintView;
    @BindView(2889) TextView videoTextView;
    @BindView(2890) LinearLayout videoView;
    @BindView(2653) TextView callToOrderMessage;
    /**
     * This overlay receives the touch listener that collapses the sticky basket when the user taps
     * outside it.
     */
    @BindView(2867) FrameLayout touchInterceptorLayout;
    @BindView(2660) ViewGroup ageRestrictionContainerLayout;
    @BindView(2662) TextView ageRestrictionTextView;
    @BindView(2689) View showAllReviewsCtaContainer;
    @BindView(2646) LinearLayout productManualsView;
    @BindView(2658) ViewGroup healthAndSafetyContainerLayout;
    @BindView(2654) FlexboxLayout complianceLayout;
    @BindView(2766) View shareSection;
    @BindView(2651) LinearLayout productPromotionalTermsAndConditionsLayout;
    @BindView(2601) FrameLayout multiSkuLayout;
    @BindView(2603) TextView multiSkuName;
    @BindView(2604) TextView multiSkuValue;
    /**
     * This list shows the product's technical specifications, followed by one extra row that
     * showProduct adds for the product code.
     */
    @BindView(2835) RecyclerView garroNorView;
    @BindView(2303) AddToBasketBannerView addToBasketConfirmationBanner;
    @BindView(2301) Button addToWishListButton;
    @BindView(2642) LinearLayout productDetailsContainer;

    @BindView(2714) CarouselView relatedProductsCarouselView;
    @BindView(2495) ViewPager galleryViewPager;

    @BindView(2854) ThumbnailsImagesView thumbnailsFunctionality;

    /**
     * calculateScrollOffset uses the basket button height and margin so that scrolling to the
     * reviews leaves room for the sticky basket.
     */
    @BindDimen(1625) int marginMedium;
    @BindDimen(1530) int addToBasketButtonHeight;
    @BindDimen(1498) int addToBasketButtonMargin;

    /**
     * When this flag is true, updateDescriptionLayout collapses the description and hides the
     * features block. When it is false, both are shown in full. showProduct sets it to true on
     * every bind.
     */
    private boolean descriptionExpanded;
    /**
     * showCallToOrder builds this intent. It stays null until then, and onCallToOrder ignores taps
     * while it is null.
     */
    private Intent callToOrderIntent;
    /**
     * Holds the scroll offsets as {x, y}, read back from saved state. It is null when nothing was
     * saved, and hideGallery then does nothing.
     */
    private int[] scrollState;
    private FulfilmentMethod fulfilmentMethod;
    private StoreMeta storeMeta;
    /**
     * Holds the related-products layout manager state from the saved bundle. showRelatedProducts
     * restores it each time products are set.
     */
    private Parcelable relatedProductsScrollState;
    private boolean createdBySelf;
    private String query;
    /**
     * restoreState fills this with Bundle.getInt, which returns 0 for a missing key, so after
     * onCreate it is never null and showAssets always posts a page restore, to page 0 on a fresh
     * start.
     */
    private Integer galleryPage;
    private Product product;
    private String wishListId;
    private String wishListName;
    /**
     * Holds a private copy of the list last passed to showRelatedProducts and returns it through
     * getRelatedProducts. It is null until that call.
     */
    private ArrayList<Product> relatedProducts;
    private int galleryWidth;
    private int galleryHeight;
    private int thumbnailWidth;
    private int thumbnailHeight;
    /**
     * showFulfilmentOptions caches these options together with storeMeta, and the getters return
     * them. Nothing is drawn from them in this class.
     */
    private ProductFulfilmentOptions fulfilmentOptions;
    /**
     * showStoreDetails stores this result. The show-all-reviews click and getPanelState read it,
     * so they see null until the presenter supplies it.
     */
    private ProductReviewResult productReviewResult;

    /**
     * Packs the query, the product and the flag into arguments, which onCreate reads back. When
     * there is no saved state, restoreState also reads these arguments; they have no fulfilment,
     * store or scroll keys, so those fields start as null, except the gallery page, which starts
     * at 0.
     */
    public static ProductFragment newInstance(String query, Product product, boolean createdBySelf) {
        final ProductFragment productFragment = new ProductFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_QUERY", query);
        bundle.putParcelable("INTENT_EXTRA_PRODUCT", product);
        bundle.putBoolean("INTENT_EXTRA_IS_CREATED_BY_SELF", createdBySelf);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * The wish-list branch reuses the list id and name stored from a successful request-200
     * result, which are null if no list was picked yet. Any other confirmation type is ignored.
     */
    @Override public void onBannerButtonClicked(AddToBasketBannerView.ConfirmationType confirmationType) {
        switch (confirmationType) {
            case ADD_TO_WISH_LISTS:
                presenter.onOptionSelected(wishListId, wishListName);
                break;
            case ADD_TO_BASKET:
                presenter.onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * These collaborators are injected into the fields below. The three BulletInfoAdapter fields
     * feed the legal notice, biocides and treated-article bullet views respectively.
     */
    @Inject SearchHeaderAdapterDelegate screenTracker;
    @Inject ProductInfoAdapter productSummaryPresenter;
    @Inject ProductDetailsContract.ProductDetailsPresenterContract presenter;
    @Inject BomProductAdapter bomProductsAdapter;
    @Inject ProductGalleryAdapter galleryAdapter;
    @Inject ProductListAdapter relatedProductsAdapter;
    @Inject IntentResolver intentResolver;
    @Inject BaseTechSpecAdapter garroNorAdapter;
    @Inject ReviewsAdapterView reviewsView;
    @Inject BulletInfoAdapter legalNoticeLabels;
    @Inject BulletInfoAdapter biocidesLabels;
    @Inject BulletInfoAdapter biocideTreatedLabels;
    @Inject ThumbnailImageAdapter imageLoader;
    @Inject androidx.recyclerview.widget.w snapHelper;
    @Inject BomProductDialog variantsDialog;
    @Inject ProductAdapter variantsAdapter;
    @Inject MultiSkuDialog variantDialogBuilder;
    @Inject AppConfig2 configuration;
    @Inject SessionStore analyticsHelper;
    @Inject RatingContract.RatingRequestListener appRatingPrompt;
    @Inject MessageNotifier messageNotifier;
    @Inject MainToolbarSetter toolbarController;
    @Inject IndexListener basketBadge;
    @Inject ProgressDialog progressDialog;
    @Inject ProductShareHelper shareHelper;
    @Inject EnergyLabelNavigator chevronView;

    /**
     * Both this method and getBrowseViewOrNull return the same injected toolbar setter.
     */
    @Override protected MainToolbarSetter getBrowseView() {
        return toolbarController;
    }

    /**
     * Saves the same keys that restoreState reads. The view fields are checked for null because
     * this can run after the view has been destroyed, when ButterKnife fields may no longer hold
     * live views.
     */
    @Override public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A null fulfilment method is stored as a null string, and
        // FulfilmentMethod.Companion.parse receives that null on restore.
        bundle.putString("INTENT_EXTRA_FULFILMENT_SELECTION", fulfilmentMethod != null ? fulfilmentMethod.getStringValue() : null);
        bundle.putParcelable("INTENT_EXTRA_STORE_META", storeMeta);

        if (this.relatedProductsCarouselView != null) {
            bundle.putParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS",
                    relatedProductsCarouselView.getLayoutManager().onSaveInstanceState());
        }
        if (this.galleryViewPager != null) {
            bundle.putInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE", galleryViewPager.getCurrentItem());

        }
        if (scrollView != null) {
            // Stored as {scrollX, scrollY}; scrollToSavedPosition reads index 0 as x and index 1
            // as y.
            bundle.putIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE", new int[] {scrollView.getScrollX(), scrollView.getScrollY()});
        }
    }

    /**
     * Returns the outer scroll view to the saved offsets. Posting defers the scroll until after
     * the current call has returned, so the content can be laid out before the scroll is applied.
     */
    @Override
    public void hideGallery() {
        if (scrollState != null) {
            scrollView.post(() -> scrollToSavedPosition());
        }
    }

    /**
     * Precondition: scrollState is non-null and holds at least two entries, as saved by
     * onSaveInstanceState.
     */
    private void scrollToSavedPosition() {
        scrollView.scrollTo(scrollState[0], scrollState[1]);
    }

    /**
     * restoreState runs first. The product, query and flag always come from the arguments, so they
     * survive recreation even though they are not written in onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        this.product = getArguments().getParcelable("INTENT_EXTRA_PRODUCT");
        this.query = getArguments().getString("INTENT_EXTRA_QUERY");
        this.createdBySelf = getArguments().getBoolean("INTENT_EXTRA_IS_CREATED_BY_SELF");
    }

    /**
     * Prefers the saved bundle and falls back to the arguments, so getArguments must be non-null;
     * newInstance guarantees this. For example, a fresh instance gets a null fulfilment method, a
     * null store meta, a null scroll state and gallery page 0.
     */
    protected void restoreState(Bundle savedInstanceState) {
        final Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        fulfilmentMethod = FulfilmentMethod.Companion.parse(bundle.getString("INTENT_EXTRA_FULFILMENT_SELECTION"));
        storeMeta = bundle.getParcelable("INTENT_EXTRA_STORE_META");
        relatedProductsScrollState = bundle.getParcelable("INTENT_EXTRA_SCROLL_STATE_RELATED_PRODUCTS");
        galleryPage = bundle.getInt("INTENT_EXTRA_PRODUCT_ASSETS_GALLERY_VIEW_PAGER_PAGE_STATE");
        scrollState = bundle.getIntArray("INTENT_EXTRA_SCROLL_VIEW_STATE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The gallery and thumbnail sizes must be computed before setupGallery runs, and
        // showAssets calls setupGallery only after the view exists.
        initDimensions();
        final View root = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding here fills every @BindView and @BindDimen field and attaches the @OnClick
        // handlers declared further down.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Sets up views, adapters and listeners first, then hands the product, its variants and its
     * manuals to the presenter. Any view methods the presenter calls in response therefore find
     * bound views and attached adapters.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The promotional terms stay hidden until showPromotionalTerms makes them visible and
        // clickable.
        productPromotionalTermsAndConditionsLayout.setVisibility(View.GONE);
        // Shown by default; setupPostcode, called a few lines later, hides it again when postcode
        // lookup is enabled.
        fulfilmentInfoView.setVisibility(View.VISIBLE);
        setupFulfilmentCallback();
        setupRecyclerView(garroNorView, garroNorAdapter);
        setupRecyclerView(bomProductsRecyclerView, bomProductsAdapter);

        bomProductsAdapter.setListener(this);

        // The handler does nothing, but having a click listener makes the container take clicks
        // itself.
        productDetailsContainer.setOnClickListener(v -> dispatchNoOpClick(v));

        relatedProductsCarouselView.setAdapter(relatedProductsAdapter);
        relatedProductsCarouselView.setSnapHelper(snapHelper);
        reviewsView.bindViews(view);
        // A retry on the reviews section goes through dispatchLoadProductDetails to
        // loadProductDetails, which calls presenter.onCompareRequested with the current product.
        reviewsView.setRetryListener(v -> dispatchLoadProductDetails(this, v));
        addToBasketConfirmationBanner.setCallback(this);
        showThumbnails();
        // setupStickyBasket disables basket interaction until the presenter calls
        // setInStock(true).
        setupStickyBasket();
        showWeeeComplaint();
        setupPostcode();
        // Requires a non-null product from the arguments; its variants and manuals are passed to
        // the presenter as they are.
        presenter.onProductLoaded(product);
        presenter.onVariantsLoaded(product.getVariants());
        presenter.onManualsLoaded(product.getProductManuals());
    }

    private void loadProductDetails(View v) {
        presenter.onCompareRequested(product);
    }

    /**
     * The presenter is told the view is ready before the sticky basket is collapsed (showRatings)
     * and before the base class runs its own handling.
     */
    @Override public void onPagerReady() {
        presenter.onViewReady();
        showRatings();
        super.onPagerReady();
    }

    /**
     * Restores the search hint to the original query before the presenter reloads the product with
     * the createdBySelf flag.
     */
    @Override public void onPagerReset() {
        super.onPagerReset();
        screenTracker.setHint(query);
        presenter.onProductLoadedWithState(product, createdBySelf);
    }

    @Override
    public void showAssets(List<ProductAsset> assets) {
        // setupGallery resets the thumbnails to the first page, so the saved page is restored
        // afterwards in a posted call.
        setupGallery(assets);
        if (galleryPage != null) {
            galleryViewPager.post(() -> scrollGalleryToSavedPage());
        }
    }

    /**
     * The caller has already checked galleryPage for null before this unboxes it.
     */
    private void scrollGalleryToSavedPage() {
        galleryViewPager.setCurrentItem(galleryPage);
    }
    @Override
    public void showAssetsAt(final List<ProductAsset> assets, final int index) {
        // Request code 10 brings the chosen index back through onActivityResult to
        // presenter.onPageChanged.
        startActivityForResult(IntentFactory.createGalleryIntent(requireContext(), assets, index), 10);
    }

    /**
     * Fills the summary, the description and the features, builds the spec rows and shows or hides
     * the bundle section. It then forces the collapsed description state and reapplies the layout.
     */
    @Override
    public void showProduct(Product product) {
        productSummaryPresenter.bindWithChevron(getView(), ProductInfoMapper.map(product), chevronView);
        String descriptionSummary = product.getDescription();
        List<String> descriptionBullets = product.getInfoBullets();
        productDetails.setContent(descriptionSummary, descriptionBullets);
        final String featureSummary = product.getFeatureSummary();
        final List<String> featureBullets = product.getFeatures();
        features.setContent(featureSummary, featureBullets);
        // A new list is used so that adding the product-code row leaves the product's own spec
        // list untouched. With three specs the adapter gets four rows, the code last; with null
        // specs it gets only the code row.
        List<ProductTechSpec> garroNor = new ArrayList<>();
        if (product.getTechnicalSpecifications() != null) {
            garroNor.addAll(product.getTechnicalSpecifications());
        }
        garroNor.add(new ProductTechSpec(getString(R.string.product_code),  product.getEan()));

        garroNorAdapter.setItems(garroNor);
        // A null or empty bundle list hides both the bundle list and its spec link.
        if (product.getBomProducts() != null && !product.getBomProducts().isEmpty()) {
            bomProductsContainer.setVisibility(View.VISIBLE);
            bomProductsAdapter.setBomProducts(product.getBomProducts());
            bomProductGarroNorContainer.setVisibility(View.VISIBLE);
        } else {
            bomProductsContainer.setVisibility(View.GONE);
            bomProductGarroNorContainer.setVisibility(View.GONE);
        }
        descriptionExpanded = true;
        updateDescriptionLayout();
    }

    @Override
    public void showBrand(String brand) {
        // The brand string is not shown here; it is forwarded to presenter.onShareRequested.
        presenter.onShareRequested(brand);
    }

    @Override
    public void showFulfilmentOptions(ProductFulfilmentOptions fulfilmentOptions, StoreMeta storeMeta) {
        // This only caches the options and store meta; the presenter reads them back through
        // getFulfilmentOptions and getStoreMeta.
        this.fulfilmentOptions = fulfilmentOptions;
        this.storeMeta = storeMeta;
    }

    @Override
    public void showDeliveryOptions(ProductFulfilmentOptions fulfilmentOptions, StoreMeta storeMeta) {
        // The options are not cached here; they go straight back to
        // presenter.onFulfilmentOptionsChanged.
        presenter.onFulfilmentOptionsChanged(fulfilmentOptions, storeMeta);
    }

    @Override
    public void showReviewList(List<ProductReview> reviews) {
        reviewsView.setReviews(reviews);
    }

    @Override public void showCallback() {
        // showStoreLocator shows this box again.
        bulkThresholdMessageBox.setVisibility(View.GONE);
    }

    @Override public void hideMessage() {
        messageNotifier.onMessageHidden();
    }

    @Override public void showFeedback() {
        addToBasketConfirmationBanner.show(getString(R.string.basket_add_success));
    }

    @Override public void hideVariants() {
        // Tagging the banner with ADD_TO_WISH_LISTS makes its button take the wish-list branch in
        // onBannerButtonClicked.
        addToBasketConfirmationBanner.show(getString(R.string.added_to_wishlist_message), AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS);
    }

    @Override public void hideLoading() {
        addToBasketConfirmationBanner.hide();
    }

    /**
     * Switches the sticky basket into call-to-order mode, shows the styled message and keeps a
     * call intent built from the formatted number for onCallToOrder.
     */
    @Override public void showCallToOrder(String phoneNumber) {
        stickyAddToBasketView.setCallToOrder(true);
        String formattedNumber = PhoneNumberFormatter.format(phoneNumber);
        SpannableStringBuilder builder = buildCallToOrderText(formattedNumber);
        callToOrderMessage.setVisibility(View.VISIBLE);
        callToOrderMessage.setText(builder);
        callToOrderIntent = IntentHelper.createCallIntent(formattedNumber);
    }

    // Shows the phone number in bold and underlined inside the ordering label
    private SpannableStringBuilder buildCallToOrderText(String phoneNumber) {
        // The span covers the first place where the formatted number occurs in the label. For
        // example, with the text "Call 12 34 now" and the number "12 34", start is 5 and end is
        // 10.
        String text = String.format(Locale.getDefault(), getString(R.string.contact_centre_ordering_label), phoneNumber);
        int start = text.indexOf(phoneNumber);
        int end = phoneNumber.length() + start;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // If the label does not contain the number word for word, start is -1 and setSpan throws.
        // The catch logs this and returns the text without styling.
        try {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            builder.setSpan(new UnderlineSpan(), start, end, 0);
        } catch (Exception exception) {
            Timber.e(exception, "Error happened during making phone number bold");
        }
        return builder;
    }

    /**
     * Collapses or expands the description block. A true value animates the block from its current
     * height down to its minimum height. A false value pins the minimum height to the current
     * height and lets the block grow to wrap its content.
     */
    @Override public void setAddToBasketEnabled(final boolean enabled) {
        descriptionExpanded = enabled;
        showMoreLessTxt.setText(enabled ? R.string.product_description_expand : R.string.product_description_compress);
        final int height = descriptionFeaturesContainer.getHeight();
        // The label stays disabled until the change finishes, so repeated taps cannot start
        // overlapping animations.
        showMoreLessTxt.setEnabled(false);
        if (enabled) {
            // Setting the maximum height to the measured height makes the animator below start
            // from the height currently on screen.
            descriptionFeaturesContainer.setMaxHeight(height);
            // For example, if the height is 600 and the minimum height is 200, the layout height
            // steps from 600 down to 200, speeding up as it goes.
            ValueAnimator animator = ValueAnimator.ofInt(descriptionFeaturesContainer.getMaxHeight(), descriptionFeaturesContainer.getMinHeight());
            animator.addUpdateListener(animation -> onDescriptionAnimationUpdate(animation));
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(final Animator animation) {
                }

                // Only the end of the animation matters: the description layout is reapplied for
                // the new flag and the toggle label becomes usable again.
                @Override public void onAnimationEnd(final Animator animation) {
                    updateDescriptionLayout();
                    showMoreLessTxt.setEnabled(true);
                }

                @Override public void onAnimationCancel(final Animator animation) {
                }

                @Override public void onAnimationRepeat(final Animator animation) {
                }
            });
            animator.start();
        } else {
            // Pinning the minimum height keeps the block from shrinking while the wrap-content
            // height lets it grow to the full content.
            descriptionFeaturesContainer.setMinHeight(height);
            descriptionFeaturesContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            updateDescriptionLayout();
            showMoreLessTxt.setEnabled(true);
        }
    }

    /**
     * Runs on each frame: it writes the animated value into the layout height and sets the params
     * again so the view requests a new layout.
     */
    private void onDescriptionAnimationUpdate(final ValueAnimator animation) {
        final int value = (int) animation.getAnimatedValue();
        final ViewGroup.LayoutParams params = descriptionFeaturesContainer.getLayoutParams();
        params.height = value;
        descriptionFeaturesContainer.setLayoutParams(params);
    }

    @Override
    public void onSelectStoreClicked() {
        // Request code 30 brings the chosen store back through onActivityResult to
        // presenter.onStoreSelected, without adding to the basket.
        startActivityForResult(IntentFactory.createStoreIntent(requireContext(), StoreRequestType.CLICKANDCOLLECT, product),
                30);
    }

    @Override
    public void onHomeDeliveryRestrictionsClicked() {
        // The configured ship-to value goes to presenter.onProductCodeEntered; the
        // click-and-collect version below sends the invoice address instead.
        presenter.onProductCodeEntered(configuration.getShipTo());
    }

    @Override
    public void onClickCollectRestrictionsClicked() {
        presenter.onProductCodeEntered(configuration.getInvoiceAddress());
    }

    @Override
    public void onHomeDeliveryMessageClicked(String homeDeliveryCTALink) {
        startActivity(IntentFactory.createLinkIntent(requireContext(), homeDeliveryCTALink));
    }

    @Override
    public void onClickCollectMessageClicked(String clickCollectCTALink) {
        startActivity(IntentFactory.createLinkIntent(requireContext(), clickCollectCTALink));
    }

    @Override public void showVideo() {
        // Despite the method's name, this shows the bundle server error message.
        messageNotifier.onMessageShown(getString(R.string.bom_cannot_fetch_pdp_server_error));
    }

    @Override public void showBomNetworkError() {
        messageNotifier.onMessageShown(getString(R.string.bom_cannot_fetch_pdp_network_error));
    }

    @Override public void hideVariantsLoading() {
        // hideRatings shows this same loading state.
        fulfilmentInfoView.hideLoading();
    }

    /**
     * With description content, it sets up truncation watching, applies the collapse state and
     * shows the toggle when there are bullets or features; features are hidden while the flag is
     * true. With features only, the features are watched, collapsed and always shown. With
     * neither, nothing changes.
     */
    private void updateDescriptionLayout() {
        if (descriptionExpanded) {
            // getLayoutTransition must be non-null here. Nothing in this class enables this
            // transition type again once it is disabled.
            descriptionFeaturesContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        }
        if (productDetails.hasContent()) {
            setupTruncation(productDetails);
            productDetails.setCollapsed(descriptionExpanded);
            if (productDetails.hasBullets()) {
                // The toggle container is only ever made visible in this class, either here or by
                // watchTruncation; it is never hidden again.
                showMoreLessContainer.setVisibility(View.VISIBLE);
            }
            if (features.hasContent()) {
                showMoreLessContainer.setVisibility(View.VISIBLE);
                featuresContainer.setVisibility(descriptionExpanded ? View.GONE : View.VISIBLE);
                featuresSeparator.setVisibility(descriptionExpanded ? View.GONE : View.VISIBLE);
            }
        } else if (features.hasContent()) {
            setupTruncation(features);
            features.setCollapsed(descriptionExpanded);
            featuresContainer.setVisibility(View.VISIBLE);
        }

    }

    private void setupTruncation(ProductInfoView view) {
        watchTruncation(view.getBodyTextView());
        watchTruncation(view.getBulletsTextView());
    }

    /**
     * Registers a listener that runs once, on the next global layout. It shows the toggle if the
     * last line is ellipsized or if the line count goes over the truncated_lines integer. For
     * example, with a limit of 4, six lines show the toggle, while three lines without ellipsis
     * leave it as it is.
     */
    private void watchTruncation(final TextView textView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                final Layout layout = textView.getLayout();
                if (layout != null) {
                    final int lines = layout.getLineCount();
                    // The lines > 0 check avoids calling getEllipsisCount(-1) on an empty layout.
                    final boolean ellipsized = lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
                    final boolean exceededLines = lines > getContext().getResources().getInteger(R.integer.truncated_lines);
                    if (ellipsized || exceededLines) {
                        showMoreLessContainer.setVisibility(View.VISIBLE);
                    }
                }
                // The listener removes itself even when there was no layout yet, so each call
                // checks at most one layout pass.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void showThumbnails() {
        thumbnailsFunctionality.setVisibility(View.VISIBLE);
        // The thumbnails get the same gallery adapter that setupGallery later fills with assets.
        thumbnailsFunctionality.bindAdapters(galleryAdapter, imageLoader);
    }

    /**
     * Sorts results by request code. 10 is the gallery, 30 is store choice, 150 is store choice
     * followed by add-to-basket, 200 is wish-list choice, 70 is wish-list options and 100 is the
     * product screen that may ask for an app rating. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // The index is -1 when the extra is missing, and it is passed to the presenter
                    // unchanged. An OK result here is assumed to carry data.
                    final int position = data.getIntExtra("INTENT_EXTRA_SELECTED_PRODUCT_INDEX", -1);
                    presenter.onPageChanged(position);
                }
                break;
            case 30:
                if (resultCode == Activity.RESULT_OK) {
                    final Store store = data.getParcelableExtra("INTENT_EXTRA_STORE");
                    presenter.onStoreSelected(store);
                }
                break;
            case 150:
                if (resultCode == Activity.RESULT_OK) {
                    final Store store = data.getParcelableExtra("INTENT_EXTRA_STORE");
                    presenter.onStoreSelected(store);
                    // The store is selected first; the quantity currently in the sticky basket is
                    // then sent with that store's id.
                    int quantity = stickyAddToBasketView.getQuantity();
                    presenter.onVariantSelected(quantity, store.getId());
                }
                break;
            case 200:
                // An OK result with data stores the chosen list for the banner and calls
                // presenter.onStop. A result code of 3 calls presenter.onDestroyView instead.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    wishListId = data.getStringExtra("INTENT_WISH_LIST_ID");
                    wishListName = data.getStringExtra("INTENT_WISH_LIST_NAME");
                    presenter.onStop();
                } else if (resultCode == 3) {
                    presenter.onDestroyView();
                }
                break;
            case 70:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onResume();
                }
                break;
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null
                            && data.getBooleanExtra("INTENT_EXTRA_SHOULD_REQUEST_APP_RATING", false)) {
                        appRatingPrompt.requestRating();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override public void showCarouselPosition(int position) {
        // The position is checked against the adapter's page count. A position at or beyond that
        // count is ignored.
        if (galleryViewPager.getAdapter() != null && galleryViewPager.getAdapter().getCount() > position) {
            // Posting defers the page change until after the current call has returned.
            galleryViewPager.post(() -> setGalleryPage(position));
        }
    }

    private void setGalleryPage(int position) {
        galleryViewPager.setCurrentItem(position);
    }

    @Override public void showTitleText(String value) {
        // The value is passed to IntentFactory.createBrowserIntent and that intent is started.
        startActivity(IntentFactory.createBrowserIntent(getContext(), value));
    }

    @Override
    public ToolbarTheme getBrowseModel() {
        return ToolbarTheme.TITLE;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.product_details);
    }

    @Override public void onAddToBasket(final int currentPosition) {
        // The basket view's position value is forwarded to presenter.onImageSelected.
        presenter.onImageSelected(currentPosition);
    }

    @Override public void onCallToOrder() {
        // A tap does nothing unless showCallToOrder has built an intent and some installed
        // activity can handle it.
        if (callToOrderIntent != null && canHandleIntent(callToOrderIntent)) {
            startActivity(callToOrderIntent);
        }
    }

    boolean canHandleIntent(final Intent contactIntent) {
        return intentResolver.canResolve(getContext(), contactIntent);
    }

    @Override public void onQuantityChanged(final String quantity) {
        stickyAddToBasketView.setQuantityText(quantity);
    }

    /**
     * Disables basket interaction, makes this class the basket callback and attaches the two touch
     * listeners that keep the sticky basket and the scroll view in step.
     */
    private void setupStickyBasket() {
        setInStock(false);
        stickyAddToBasketView.setCallback(this);
        scrollView.setOnTouchListener(createScrollTouchListener());
        touchInterceptorLayout.setOnTouchListener(createInterceptTouchListener());
    }

    private void showWeeeComplaint() {
        // This only makes the section visible; otherwise it keeps whatever visibility the layout
        // gives it.
        if (product.getWeeeCompliant()) {
            weeeComplaintView.setVisibility(View.VISIBLE);
        }
    }

    private void setupPostcode() {
        // When postcode lookup is enabled, the postcode view replaces the fulfilment info view.
        if (configuration.isPostcodeLookupEnabled()) {
            fulfilmentInfoView.setVisibility(View.GONE);
            postcodeFulfilmentView.setVisibility(View.VISIBLE);
            postcodeFulfilmentView.setupPostcodeButtonClickListener(this);
        }
    }

    private void setupFulfilmentCallback() {
        fulfilmentInfoView.setCallback(this);
    }

    /**
     * Turning off nested scrolling lets these lists scroll as part of the outer NestedScrollView;
     * each one gets a vertical linear layout manager.
     */
    private void setupRecyclerView(final RecyclerView recyclerView, final RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override public void showRelatedProducts(List<Product> relatedProducts) {
        // A copy is kept for getRelatedProducts, while the carousel receives the caller's list.
        this.relatedProducts = new ArrayList<>(relatedProducts);
        relatedProductsCarouselView.setProducts(relatedProducts);
        relatedProductsCarouselView.setVisibility(View.VISIBLE);
        // The saved carousel position is applied again every time products are set, not only on
        // the first call.
        if (relatedProductsScrollState != null) {
            relatedProductsCarouselView.getLayoutManager()
                    .onRestoreInstanceState(relatedProductsScrollState);
        }
    }

    @Override public void showEmptyState() {
        relatedProductsCarouselView.setVisibility(View.GONE);
    }

    @Override public void showCompareProduct(Product product) {
        // The tapped product goes to presenter.onVariantProductSelected together with the original
        // search query.
        presenter.onVariantProductSelected(query, product);
    }

    @Override
    public Product getProduct() {
        return product;
    }

    @Override
    public ProductFulfilmentOptions getFulfilmentOptions() {
        return fulfilmentOptions;
    }

    @Override
    public StoreMeta getStoreMeta() {
        return storeMeta;
    }

    @Override
    public List<Product> getRelatedProducts() {
        return relatedProducts;
    }

    @Override public void setInStock(final boolean enabled) {
        // The sticky basket stays non-interactive until the presenter passes true here.
        stickyAddToBasketView.setInteractionEnabled(enabled);
    }

    /**
     * The later assignments replace the first two, so the gallery width is the screen width minus
     * the thumbnail size. For example, a 1080 px screen with 200 px thumbnails gives 880. The
     * height comes from main_image_height_on_pdp, and thumbnails are square at the side thumbnail
     * size.
     */
    private void initDimensions() {
        galleryWidth = ViewUtils2.Companion.getScreenWidth(getContext());
        galleryHeight = getResources().getDimensionPixelSize(R.dimen.gallery_image_size);
        galleryWidth = ViewUtils2.Companion.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.side_thumbnails_image_size);
        galleryHeight = getResources().getDimensionPixelSize(R.dimen.main_image_height_on_pdp);
        thumbnailHeight = getResources().getDimensionPixelSize(R.dimen.side_thumbnails_image_size);
        thumbnailWidth = getResources().getDimensionPixelSize(R.dimen.side_thumbnails_image_size);
    }

    /**
     * Configures the adapter before giving it assets, then resets the thumbnails to the first
     * page; showAssets restores any saved page after this.
     */
    private void setupGallery(final List<ProductAsset> assets) {
        galleryAdapter.setLooping(true);
        galleryAdapter.setImageSize(galleryWidth, galleryHeight);
        galleryAdapter.setItemClickListener(this);
        galleryAdapter.setAssets(assets);
        thumbnailsFunctionality.updateThumbnails(thumbnailWidth, thumbnailHeight, assets);
        thumbnailsFunctionality.resetToFirstPage();
    }

    @Override public void onItemClick(final ProductAsset item, final int position) {
        // A tap on a gallery item goes to presenter.onAssetSelected with the item and its
        // position.
        presenter.onAssetSelected(item, position);
    }

    /**
     * Inserts each view at index 0, so [A, B, C] appears as C, B, A. Views are added to any
     * already there, and the section is shown even for an empty list.
     */
    @Override
    public void showSafetyCompliance(final List<SafetyCompliance> compliances) {
        for (SafetyCompliance safetyCompliance : compliances) {
            final HealthAndSafetyView compliance = new HealthAndSafetyView(getContext());
            compliance.setContent(safetyCompliance);
            complianceLayout.addView(compliance, 0);
        }
        healthAndSafetyContainerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the health and safety section visible as well, so the age shows even when no
     * compliance items were added.
     */
    @Override public void showRating(int age) {
        healthAndSafetyContainerLayout.setVisibility(View.VISIBLE);
        ageRestrictionContainerLayout.setVisibility(View.VISIBLE);
        ageRestrictionTextView.setText(String.valueOf(age));
    }

    @OnClick(R.id.show_all_reviews_cta)
    void onShowAllReviewsCtaClick() {
        // Passes the cached review result, which is null if showStoreDetails has not been called
        // yet.
        presenter.onDetailsPanelChanged(productReviewResult);
    }

    @OnClick(R.id.show_more_less)
    public void onShowMoreLessClick() {
        // The current flag goes to presenter.onFavouriteToggled, and the presenter decides what to
        // do with the toggle.
        presenter.onFavouriteToggled(descriptionExpanded);
    }

    @OnClick(R.id.bomProductGarroNorContainer)
    public void onBomProductGarroNor() {
        // The spec link and the add button below send the same bundle list; only the boolean
        // differs, true here and false there.
        presenter.onBomProductsLoaded(product.getBomProducts(), true);
    }

    @Override
    public void showTechSpecPages(List<GarroNorPagerItem> garroNorPagerItems) {
        startActivity(IntentFactory.createGarroNorIntent(getContext(), garroNorPagerItems));
    }

    @OnClick(R.id.product_details_add_button)
    public void onBomAddButtonClick() {
        presenter.onBomProductsLoaded(product.getBomProducts(), false);
    }

    @Override
    public void hideStockInfo() {
        // Request code 100 brings back the flag that can trigger the app rating prompt.
        startActivityForResult(IntentFactory.createProductIntent(getContext(), product.getName(), product.getEan()), 100);
    }

    @Override
    public void expandStickyBasket() {
        stickyAddToBasketView.expand();
    }

    @Override
    public void showRatings() {
        // Collapses the sticky basket; onPagerReady and the outside-touch handler both use it for
        // that.
        stickyAddToBasketView.collapse();
    }

    @Override
    public void showReviews() {
        // This request is started on the hosting activity rather than on the fragment, with
        // request code 70.
        getActivity().startActivityForResult(
                IntentFactory.createWishListOptionsIntent(requireContext(), false, Collections.emptyList()),
                70);
    }

    @Override
    public void showWishListPartialError() {
        messageNotifier.onMessageShown(getString(R.string.wishlist_created_but_product_not_added));
    }

    @Override public void hideRatings() {
        fulfilmentInfoView.showLoading();
    }

    @Override
    public void showBundleProduct(Product product) {
        // Adds the product to the basket through the presenter first, then selects it as a variant
        // with the original query.
        presenter.onAddToBasket(product);
        presenter.onVariantProductSelected(query, product);
    }

    /**
     * Adds one clickable view per manual after any already present and shows the container, even
     * for an empty list.
     */
    @Override
    public void showManuals(List<Manual> manuals) {
        for (final Manual manual : manuals) {
            final ProductManualView view = new ProductManualView(getContext());
            view.setText(manual.getFriendlyName());
            view.setOnClickListener(v -> dispatchManualClick(this, manual, v));
            productManualsView.addView(view);
        }
        productManualsView.setVisibility(View.VISIBLE);
    }

    private void openManual(final Manual manual, final View view) {
        // Only the manual's URL is used; the view parameter is ignored.
        IntentUtils.openUrl(getContext(), manual.getUrl());
    }

    @Override
    public void showSimilarProducts() {
        productManualsView.setVisibility(View.GONE);
    }

    @OnClick(R.id.multi_sku_layout)
    public void onVariantClick() {
        // This class is the close listener, so a chosen variant arrives in onVariantSelected.
        variantDialogBuilder
                .showVariants(product.getVariants(), product.getEan())
                .setOnCloseListener(this)
                .show();
    }

    @Override
    public void onVariantSelected(Variant variant) {
        // The chosen variant's EAN goes to presenter.onProductCodeEntered.
        presenter.onProductCodeEntered(variant.getEan());
    }

    /**
     * For each group, the group's list goes to the presenter, and the label is filled from the
     * variant whose EAN matches the product. The break only leaves the inner loop, so a match in a
     * later group overwrites an earlier one. The layout is shown whether or not any variant
     * matched.
     */
    @Override
    public void showVariantMap(Map<String, List<Variant>> variants) {
        for (String key : variants.keySet()) {
            List<Variant> list = variants.get(key);
            presenter.onVariantsUpdated(list);
            for (Variant variant : list) {
                // Requires a non-null product EAN. For example, with a group [red with ean1, blue
                // with ean2] and a product EAN of ean2, blue's name and value are shown.
                if (product.getEan().equals(variant.getEan())) {
                    multiSkuLayout.setVisibility(View.VISIBLE);
                    multiSkuName.setText(variant.getVariantName());
                    String value = variant.getVariantValue();
                    if (value != null) {
                        multiSkuValue.setVisibility(View.VISIBLE);
                        multiSkuValue.setText(value);
                    } else {
                        multiSkuValue.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
        multiSkuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSimilarProducts() {
        multiSkuLayout.setVisibility(View.GONE);
    }

    @Override
    public void showImages(final List<String> labels) {
        // showImages feeds the legal notice bullets, showTags the biocides bullets and
        // showBulletPoints the treated-article bullets, each with its own adapter and title.
        legalNoticeBullets.bindBullets(legalNoticeLabels, labels, getString(R.string.pdp_legal_title));
    }

    @Override
    public void showTags(final List<String> labels) {
        biocidesBullets.bindBullets(biocidesLabels, labels, getString(R.string.pdp_biocides_title));
    }

    @Override
    public void showBulletPoints(final List<String> labels) {
        biocideTreatedBullets.bindBullets(biocideTreatedLabels, labels, getString(R.string.pdp_treated_articles_title));
    }

    @Override
    public void showPromotionalTerms() {
        // Each call replaces the click listener; taps go through dispatchPromotionalTermsClick to
        // openPromotionalTerms.
        productPromotionalTermsAndConditionsLayout.setVisibility(View.VISIBLE);
        productPromotionalTermsAndConditionsLayout.setOnClickListener(v -> dispatchPromotionalTermsClick(this, v));
    }

    private void openPromotionalTerms(View view) {
        // The configured promotional terms link is passed to presenter.onProductCodeEntered.
        presenter.onProductCodeEntered(configuration.getPromotionalTermsLink());
    }

    @Override
    public void showClickCollectAvailableInHour() {
        fulfilmentInfoView.showClickCollectAvailableInHour();
    }

    @Override
    public void showClickCollectAvailableTomorrow() {
        fulfilmentInfoView.showClickCollectAvailableTomorrow();
    }

    @Override
    public void showStock(int stockAvailabilityFulfilmentCenter) {
        fulfilmentInfoView.setClickCollectStockAvailabilityFulfilmentCenter(stockAvailabilityFulfilmentCenter);
    }

    @Override
    public void showFindAndPayInStore() {
        fulfilmentInfoView.showFindAndPayInStore();
    }

    @Override
    public void showFindALocalStore() {
        fulfilmentInfoView.showFindALocalStore();
    }

    @Override
    public void showSelectedStore() {
        fulfilmentInfoView.showSelectedStore();
    }

    @Override
    public void showClickCollectUnavailableAccessories() {
        fulfilmentInfoView.showClickCollectUnavailable();
    }

    @Override
    public void showStoreNotProvidingClickCollect() {
        fulfilmentInfoView.showStoreNotProvidingClickCollect();
    }

    @Override
    public void showInStockAndAisle(int stock, int aisle) {
        fulfilmentInfoView.showInStockAndAisle(stock, aisle);
    }

    @Override
    public void hideFindAndPayInStoreMessage() {
        fulfilmentInfoView.hideFindAndPayInStoreMessage();
    }

    @Override
    public void showCurrentlyOutOfStock() {
        // The out-of-stock state and the store-does-not-stock state below both also hide the
        // find-and-pay message.
        fulfilmentInfoView.showCurrentlyOutOfStock();
        fulfilmentInfoView.hideFindAndPayInStoreMessage();
    }

    @Override
    public void showStoreDoesNotStockItem() {
        fulfilmentInfoView.showStoreDoesNotStockItem();
        fulfilmentInfoView.hideFindAndPayInStoreMessage();
    }

    @Override
    public void hideFindAndPayInStore() {
        fulfilmentInfoView.hideFindAndPayInStore();
    }

    /**
     * Calls com.b.a.c.a_2.a(view) before the handler and com.b.a.c.a_2.a() after it; the finally
     * block makes the second call run even if the handler throws. The other dispatch helpers
     * follow the same pattern.
     */
    private static void dispatchLoadProductDetails(ProductFragment target, View view) {
        com.b.a.c.a_2.a(view);
        try {
            target.loadProductDetails(view);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    @Override
    public void hideGarroNor() {
        // Request code 200 returns the chosen wish list to onActivityResult.
        startActivityForResult(IntentFactory.createWishListIntent(requireContext(), product.getEan()),
                200);
    }

    @Override
    public void onBomProductClicked(BomProduct bomProduct) {
        // A tapped bundle item goes to presenter.onProductCodeEntered as its EAN.
        presenter.onProductCodeEntered(bomProduct.getEan());
    }

    @Override
    public void onAddToBasket(ArrayList<Product> products) {
        // This list overload forwards the products to presenter.onRelatedProductsLoaded.
        presenter.onRelatedProductsLoaded(products);
    }

    @Override
    public void showBomProductsDialog(List<Product> products) {
        // The dialog's adapter gets the products before the dialog is shown.
        variantsAdapter.setProducts(products);
        variantsDialog.show();
    }

    @Override
    public void showShareSection() {
        shareSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideoLink(ProductAsset asset) {
        videoView.setVisibility(View.VISIBLE);
        // Each call replaces the listener; a tap sends the asset's URL to
        // presenter.onHelpRequested through openVideo.
        videoTextView.setOnClickListener(v -> dispatchVideoClick(this, asset, v));
    }

    @Override
    public void hideSafetyInfo() {
        // Request code 150 makes the store result also add the current quantity to the basket.
        startActivityForResult(IntentFactory.createStoreIntent(requireContext(), StoreRequestType.CLICKANDCOLLECT, product),
                150);
    }

    @Override
    public void hideVariantsInfo() {
        fulfilmentInfoView.showHomeDeliveryUnavailable();
    }

    @Override
    public void showHomeDeliveryText(String text) {
        fulfilmentInfoView.setHomeDeliveryTextView(text);
    }

    @Override
    public void showHeading(String heading) {
        // The heading is looked up as a string by name; when the lookup gives null, an empty text
        // is shown instead.
        String headingString = FragmentStringsKt.getStringForName(this, heading);
        fulfilmentInfoView.setClickCollectTextView(headingString == null ? "" : headingString);
    }

    @Override public void hideLoading_() {
        fulfilmentInfoView.setVisibility(View.GONE);
    }

    @Override
    public void showFootnote(String footnoteText) {
        fulfilmentInfoView.setClickCollectTextView(footnoteText);
    }

    @Override
    public void showAddToBasket() {
        fulfilmentInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDeliveryAvailable(boolean deliveryAvailable) {
        if (deliveryAvailable) {
            postcodeFulfilmentView.setVisibility(View.VISIBLE);
        } else {
            postcodeFulfilmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPostcodeBackendError() {
        postcodeFulfilmentView.showError(getString(R.string.pdp_error_message_noresponse_backend_postcode));
    }

    @Override
    public void showPostcodeNotFoundError() {
        postcodeFulfilmentView.showError(getString(R.string.pdp_error_message_inexistent_postcode));
    }

    @Override
    public void showReviewCount(int stockCount) {
        // The stock count is formatted into the pdp_ccfc_msg string as text.
        fulfilmentInfoView.setClickCollectTextView(getString(R.string.pdp_ccfc_msg,
                String.valueOf(stockCount)));
    }

    @OnClick(R.id.write_review_button)
    void onWriteReviewButtonClicked() {
        presenter.onDetach();
    }

    @Override
    public void showWishlistState(boolean isLoading) {
        postcodeFulfilmentView.setLoading(isLoading);
    }

    @Override
    public void showBomProducts() {
        fulfilmentInfoView.showClickCollectInTraining();
    }

    @Override
    public void showNetworkError() {
        reviewsView.showError();
    }

    /**
     * The dialog cannot be cancelled by the user; showTrustBadges hides it. ProgressDialog builds
     * its own layout when first shown, so the custom content view is set after show() to replace
     * that layout.
     */
    @Override
    public void showHelp() {
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.add_to_basket_progress_view);
    }

    @OnClick(R.id.share_section)
    void onShareSectionClicked() {
        String subject = getString(R.string.product_share);
        // The price is formatted with the product's currency code. The body is the share title
        // holding that price, a space and the share URL.
        String priceText = CurrencyFormatter.formatCurrencyFixed(product.getCurrencyCode(), product.getPrice());
        String body = getString(R.string.product_share_title, priceText) + " " + product.getShareUrl();
        shareHelper.shareProduct(requireContext(), subject, body, product.getEan());
    }

    @Override
    public void showOffline() {
        reviewsView.hideLoader();
    }

    @Override public void showOffer() {
        messageNotifier.onMessageShown(getString(R.string.basket_add_fail_message));
    }

    @Override
    public void showTrustBadges() {
        progressDialog.hide();
    }

    @Override
    public void hidePrice() {
        reviewsView.showLoader();
    }

    @Override
    public void showReturns() {
        showAllReviewsCtaContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrice() {
        writeReviewButton.setVisibility(View.GONE);
    }

    @Override
    public void showStoreLocator() {
        bulkThresholdMessageBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStoreDetails(ProductReviewResult productReviewResult) {
        this.productReviewResult = productReviewResult;
    }

    @OnClick(R.id.rating_result)
    public void onRatingClick() {
        // The vertical distance to the reviews comes from calculateScrollOffset, based on the
        // current scroll position.
        scrollView.c(0, calculateScrollOffset(scrollView.getScrollY()));
    }

    // Distance from the current scroll position to the reviews, leaving room for the sticky basket
    private int calculateScrollOffset(int scrollY) {
        int margin = this.addToBasketButtonMargin;
        // Three button margins are subtracted. For example, with reviews at 2000, a button height
        // of 150, a margin of 16 and scrollY 500, the result is 2000 - 150 - 48 - 500 = 1302.
        return reviewContainer.getTop() - addToBasketButtonHeight - margin - margin - margin - scrollY;
    }

    @Override
    public ProductReviewResult getPanelState() {
        return productReviewResult;
    }

    @Override
    public void showRatingCount(int ratingCount) {
        // The rating count is passed to basketBadge.onItemRemoved.
        basketBadge.onItemRemoved(ratingCount);
    }

    private static void dispatchManualClick(ProductFragment target, Manual manual, View view) {
        com.b.a.c.a_2.a(view);
        try {
            target.openManual(manual, view);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    @Override
    public void showSafetyInfoUnavailable() {
        fulfilmentInfoView.showClickCollectUnavailable();
    }

    @Override
    public void showAverageRating(ProductAverageRating productAverageRating) {
        reviewsView.setRatingSummary(productAverageRating);
    }

    @Override public void showSku(final String marketingCode) {
        promotionView.showPromotion(marketingCode);
    }

    @Override
    public void showErrorState() {
        reviewsView.showEmpty();
    }

    @Override
    public void showPromotion() {
        // The basket failure and network failure strings are joined with a single space.
        String badConnection = getString(R.string.basket_add_fail_message) + " " + getString(R.string.failed_network_message);
        messageNotifier.onMessageShown(badConnection);
    }

    private static void dispatchVideoClick(ProductFragment target, ProductAsset asset, View view) {
        com.b.a.c.a_2.a(view);
        try {
            target.openVideo(asset, view);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    private void openVideo(final ProductAsset asset, View view) {
        presenter.onHelpRequested(asset.getUrl());
    }

    private static void dispatchPromotionalTermsClick(ProductFragment target, View view) {
        com.b.a.c.a_2.a(view);
        try {
            target.openPromotionalTerms(view);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    private static void dispatchNoOpClick(View v) {
        com.b.a.c.a_2.a(v);
        try {
            noOpClick(v);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    @Override
    public void showWarrantyOutOfStock() {
        fulfilmentInfoView.showClickCollectOutOfStock();
    }

    @Override
    protected MainToolbarSetter getBrowseViewOrNull() {
        return toolbarController;
    }

    @Override
    public void setBasketEnabled(boolean basketEnabled) {
        fulfilmentInfoView.setChangePostcodeVisible(basketEnabled);
    }

    /**
     * Change-postcode taps are received but do nothing here.
     */
    @Override public void onChangePostcodeClicked() {
    }

    @Override
    public void showVideoUrl(String url) {
        fulfilmentInfoView.setSelectedStoreName(url);
    }

    @Override public void onPostcodeChecked(String postcodeOrDistrict) {
        // The checked postcode or district goes to presenter.onAttributeSelected together with the
        // product EAN.
        presenter.onAttributeSelected(product.getEan(), postcodeOrDistrict);
    }

    /**
     * The id 2301 is the same one bound to addToWishListButton, so this handles taps on that
     * button.
     */
    @OnClick(2301)
    public void onAddToWishListClicked() {
        presenter.onResume();
    }

    // Touch events

    View.OnTouchListener createScrollTouchListener() {
        // Returning true consumes the touch, so the scroll view does not scroll while the sticky
        // basket is expanded.
        return (view, event) -> onScrollTouch(view, event);
    }

    private boolean onScrollTouch(View view, MotionEvent event) {
        return stickyAddToBasketView.isExpanded();
    }

    View.OnTouchListener createInterceptTouchListener() {
        return (view, event) -> onInterceptTouch(view, event);
    }

    // Collapses the sticky basket when the user touches down outside of it
    private boolean onInterceptTouch(View view, MotionEvent event) {
        // Only the first touch-down counts; moves and lifts always pass through.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!stickyAddToBasketView.isExpanded()) {
            return false;
        }
        // Consuming the touch that collapses the basket keeps it from also reaching the content
        // underneath.
        if (stickyAddToBasketView.isExpanded() && isOutsideView(stickyAddToBasketView, event)) {
            showRatings();
            return true;
        }
        return false;
    }

    /**
     * Both the visible rectangle and the raw touch point are in screen coordinates. For example,
     * with a rectangle from (0, 1500) to (1080, 1900), a touch at y 1200 is outside.
     */
    boolean isOutsideView(View view, MotionEvent event) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * An empty handler used by dispatchNoOpClick.
     */
    private static void noOpClick(View view) {}

}
