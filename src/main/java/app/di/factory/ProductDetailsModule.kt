/*
 * Dagger module that supplies the product details screen's dependencies, all built around the
 * injected ProductDetailsFragment. Most providers return an implementation under an interface
 * type, so consumers see only the interface. The remaining providers either read the fragment's
 * arguments (product, search query, self-created flag) or cast the fragment's host activity to a
 * callback interface. Those providers need the fragment attached to an activity that implements
 * every interface cast below. None of the methods is scoped, so Dagger calls a provider again for
 * each injection point and builds new objects each time.
 */
package app.di.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import bbm.browse.R
import bbm.browse.product.details.domain.ProductReviewsLoader
import bbm.browse.product.details.domain.ProductReviewsLoaderImpl
import bbm.browse.product.details.presenter.ProductDetailsPresenter
import bbm.browse.product.details.review.view.ReviewAdapter
import bbm.browse.product.details.review.view.ReviewAdapterBase
import bbm.browse.product.details.review.view.ReviewListView
import bbm.browse.product.details.review.view.ReviewViewImpl
import bbm.browse.product.details.view.BomProductAdapter
import bbm.browse.product.details.view.BomProductDialog
import bbm.browse.product.details.view.BomProductsAdapter
import bbm.browse.product.details.view.ListAdapter2
import bbm.browse.product.details.view.ProductCarouselAdapter
import bbm.browse.product.details.view.ProductClickHandler
import bbm.browse.product.details.view.ProductDetailsFragment
import bbm.browse.product.details.view.PricedBomProductDialogAdapter
import bbm.browse.product.details.view.ReorderableAdapter
import bbm.browse.product.details.view.TrackedProductClickHandler
import bbm.browse.product.details.view.Expandable
import bbm.browse.product.details.view.ExpandableProviderImpl
import bbm.browse.view.BannerCallbackAdapter
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ProgressView
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarSetForwarder
import app.productdetails.view.ProductDetailsExtraView
import app.productdetails.view.ProductDetailsView
import app.variant.picker.VariantDialog
import com.velnerix.bbm.app.provider.BulletAdapter
import com.velnerix.bbm.app.provider.BulletInfoAdapter
import app.config2.AccountSettings
import app.rating.AnalyticsTracker
import app.rating.AppRatingDialog
import app.navigation3.FragmentNavigationHandler
import analytics.tracking.ActionDispatcher
import analytics.tracking.EventListener
import analytics.tracking.ProductBasketTracker
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase
import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase2
import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookupUseCase
import com.velnerix.bbm.app.domain.usecase.product.FacetedProductsUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductLookupUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductRefresher
import com.velnerix.bbm.app.domain.usecase.product.ProductSearchUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.product.SingleProductUseCase
import com.velnerix.bbm.app.location.LocationAvailability2
import com.velnerix.bbm.app.location.LocationServicesChecker
import com.velnerix.bbm.app.permission.FragmentPermissionManager
import com.velnerix.bbm.app.permission.LocationPermissionHelper
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.permission.PermissionHandler
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.ProductReviewRepository
import com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl
import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.app.utils.DateFormatter
import com.velnerix.bbm.app.utils.RelativeDateFormatter
import com.velnerix.bbm.router.dialog.DialogLauncher
import garronor.ProductAdapter
import garronor.ProductAdapterContract
import energylabel.EnergyLabelNavigator
import delivery.messages.DeliveryMessageFormatter
import delivery.messages.FulfilmentPresenter
import app.storage.PreferencesManager
import dagger.Module
import dagger.Provides
import java.util.Calendar
import java.util.UUID
import javax.inject.Named

@Module
class ProductDetailsModule {

    @Provides
    fun provideProductUseCase(useCase: ProductLookupUseCase): ProductUpdateUseCase = useCase

    @Provides
    fun provideProductCommandUseCase(useCase: ProductDetailsUseCase): ProductRefresher = useCase

    @Provides
    fun provideLocationUseCase(useCase: FindRenraRoUseCase2): FindRenraRoUseCase =
        useCase

    /**
     * Because the method is unscoped, each injection point gets its own freshly generated random
     * id, not one shared id for the whole screen.
     */
    @Provides
    fun provideRequestId(): String = UUID.randomUUID().toString()

    /**
     * If the fragment has no arguments, the safe call yields null and the elvis operator gives
     * false. If the key is absent, getBoolean also returns false, so both cases read as not
     * self-created.
     */
    @Provides
    fun isCreatedBySelf(fragment: ProductDetailsFragment): Boolean =
        fragment.arguments?.getBoolean("INTENT_EXTRA_IS_CREATED_BY_SELF") ?: false

    @Provides
    fun provideListAdapter(adapter: BulletAdapter): BulletInfoAdapter = adapter

    @Provides
    fun provideLocationPermissionChecker(locationPermissionManager: LocationPermissionHelper): PermissionCallbacks =
        locationPermissionManager

    @Provides
    fun provideLocationSettingsChecker(locationsSettingsManager: LocationServicesChecker): LocationAvailability2 =
        locationsSettingsManager

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet =
        mainToolbarSetter

    /**
     * The unchecked `as` cast throws if the fragment is detached (activity is null) or the host
     * activity does not implement ToolbarCallback2. The other activity casts in this module follow
     * the same rule.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: ProductDetailsFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    /**
     * The dialog is built with the fragment's context, and requireContext throws if the fragment
     * is not attached when this is injected.
     */
    @Provides
    fun provideProductImageLoader(productFragment: ProductDetailsFragment): VariantDialog =
        VariantDialog(productFragment.requireContext())

    /**
     * This handler is also the input to both EnergyLabelNavigator providers further down, so they
     * share the same activity requirement.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: ProductDetailsFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    /**
     * Calendar.getInstance() is read once, at provision time, with the default time zone and
     * locale. The formatter receives that Calendar as its reference point.
     */
    @Provides
    fun provideDateFormatter(fragment: ProductDetailsFragment): DateFormatter =
        RelativeDateFormatter(fragment.requireContext(), Calendar.getInstance())

    /**
     * Unlike the optional query and flag, the product is mandatory. Missing arguments or a missing
     * parcel make checkNotNull throw IllegalStateException, and the message includes the arguments
     * bundle (or null) to aid diagnosis.
     */
    @Provides
    fun provideProduct(fragment: ProductDetailsFragment): Product = checkNotNull(
        fragment.arguments?.getParcelable<Product>("INTENT_EXTRA_PRODUCT")
    ) { "No product was passed, args=${fragment.arguments}" }

    @Provides
    fun provideProductDetailsPresenter(presenter: ProductDetailsPresenter): ProductDetailsView =
        presenter

    @Provides
    fun provideReviewView(impl: ReviewAdapter): ReviewAdapterBase = impl

    @Provides
    fun provideReviewListView(impl: ReviewViewImpl): ReviewListView = impl

    @Provides
    fun provideProductReviewsLoader(useCase: ProductReviewsLoaderImpl): ProductReviewsLoader =
        useCase

    @Provides
    fun provideProductDetailsView(fragment: ProductDetailsFragment): ProductDetailsExtraView =
        fragment

    /**
     * The query is nullable: it is null when there are no arguments or the key is not set.
     */
    @Provides
    fun provideSearchQuery(fragment: ProductDetailsFragment): String? =
        fragment.arguments?.getString("INTENT_EXTRA_QUERY")

    @Provides
    fun provideCarouselAdapter(carouselAdapter: ProductCarouselAdapter): ListAdapter2 =
        carouselAdapter

    @Provides
    fun provideRequestLocationPermissionUseCase(requestLocationPermissionUseCase: LocationPermissionObserver): RequestLocationPermissionUseCase =
        requestLocationPermissionUseCase

    @Provides
    fun provideSearchHeaderAdapterDelegate(fragment: ProductDetailsFragment): StatusView =
        fragment.activity as StatusView

    @Provides
    fun provideShowDialogHandler(fragment: ProductDetailsFragment): DialogLauncher =
        fragment.activity as DialogLauncher

    @Provides
    fun provideGarroNorAdapter(garroNorAdapter: ProductAdapter): ProductAdapterContract =
        garroNorAdapter

    /**
     * This provider throws on a detached fragment or a non-AppCompat host, just like the other
     * activity casts.
     */
    @Provides
    fun provideAppCompatActivity(fragment: ProductDetailsFragment): AppCompatActivity =
        fragment.activity as AppCompatActivity

    /**
     * The adapter is resolved through provideProductDetailsAdapter below, so the dialog receives a
     * PricedBomProductDialogAdapter. The fragment is passed as the third constructor argument, and
     * the context comes from requireContext.
     */
    @Provides
    fun provideProductDetailsRenderer(
        fragment: ProductDetailsFragment,
        adapter: ReorderableAdapter<Product>,
    ): BomProductDialog = BomProductDialog(fragment.requireContext(), adapter, fragment)

    /**
     * A new LinearSnapHelper is created for every injection point, because the method is unscoped.
     */
    @Provides
    fun provideLayoutManager(): SnapHelper = LinearSnapHelper()

    /**
     * This tracker and the one below share the same return type and the same three dependencies.
     * They differ only in the string passed as the second constructor argument.
     */
    @Provides
    fun provideAnalyticsTracker(
        appConfig: AccountSettings,
        dispatchAnalyticsEventUseCase: EventListener,
        preferencesManager: PreferencesManager,
    ): ActionDispatcher =
        ProductBasketTracker(appConfig, "PDP", dispatchAnalyticsEventUseCase, preferencesManager)

    @Provides
    fun provideCrossSellAnalyticsTracker(
        appConfig: AccountSettings,
        dispatchAnalyticsEventUseCase: EventListener,
        preferencesManager: PreferencesManager,
    ): ActionDispatcher = ProductBasketTracker(
        appConfig,
        "cross_sell_fbt1",
        dispatchAnalyticsEventUseCase,
        preferencesManager
    )

    /**
     * fragment.activity is passed as is and may be null if the fragment is detached. The two
     * string resource ids are forwarded unchanged as the last constructor arguments.
     */
    @Provides
    fun provideAppRatingPrompt(
        fragment: ProductDetailsFragment,
        appRatingRequestRepository: SessionStore,
        crashReporter: CrashReporter,
        appConfig: AccountSettings,
    ): AnalyticsTracker = AppRatingDialog(
        fragment.activity,
        appRatingRequestRepository,
        crashReporter,
        appConfig,
        R.string.m,
        R.string.l
    )

    /**
     * The permission manager wraps the fragment itself, so any request it makes goes through that
     * fragment instance.
     */
    @Provides
    fun providePermissionRequester(fragment: ProductDetailsFragment): PermissionHandler =
        FragmentPermissionManager(fragment)

    @Provides
    fun provideBasketSetter(basketSetter: BannerCallbackAdapter): ProgressView = basketSetter

    /**
     * The host activity must implement ProgressCallback, or the cast throws.
     */
    @Provides
    fun provideBasketSetterCallback(fragment: ProductDetailsFragment): ProgressView.ProgressCallback =
        fragment.activity as ProgressView.ProgressCallback

    @Provides
    fun provideProductRepository(impl: ProductReviewRepositoryImpl): ProductReviewRepository = impl

    @Provides
    @Named("section")
    fun provideSectionAdapter(adapter: BulletAdapter): BulletInfoAdapter = adapter

    @Provides
    @Named("secondary")
    fun provideSecondaryListAdapter(adapter: BulletAdapter): BulletInfoAdapter = adapter

    /**
     * This is a plain interface binding: consumers asking for BomProductsAdapter get the
     * BomProductAdapter implementation.
     */
    @Provides
    fun provideBomProductList(bomProductAdapter: BomProductAdapter): BomProductsAdapter =
        bomProductAdapter

    /**
     * This binding feeds the adapter parameter of provideProductDetailsRenderer. Changing the
     * implementation here changes what the BOM dialog displays.
     */
    @Provides
    fun provideProductDetailsAdapter(adapter: PricedBomProductDialogAdapter): ReorderableAdapter<Product> =
        adapter

    @Provides
    fun provideProductDetailsFactory(factory: TrackedProductClickHandler): ProductClickHandler =
        factory

    /**
     * This navigator and provideSecondaryNavigator wrap the same activity-backed handler and
     * differ only in the boolean passed as the second argument.
     */
    @Provides
    fun provideNavigator(navigationHandler: FragmentNavigationHandler): EnergyLabelNavigator =
        EnergyLabelNavigator(navigationHandler, false)

    @Provides
    fun provideSecondaryNavigator(navigationHandler: FragmentNavigationHandler): EnergyLabelNavigator =
        EnergyLabelNavigator(navigationHandler, true)

    @Provides
    fun provideProductDetailsListener(impl: ExpandableProviderImpl): Expandable.ExpandableProvider =
        impl

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView = errorDispatcher

    /**
     * The host activity must implement ErrorViewCallback, or the unchecked cast throws when this
     * is injected.
     */
    @Provides
    fun provideErrorDispatcherCallback(fragment: ProductDetailsFragment): ErrorView.ErrorViewCallback =
        fragment.activity as ErrorView.ErrorViewCallback

    /**
     * The bound getString reference captures the fragment's context at provision time. The
     * formatter resolves resource ids through that context, not through whatever context is
     * current later.
     */
    @Provides
    fun provideMessageResolver(fragment: ProductDetailsFragment): DeliveryMessageFormatter =
        DeliveryMessageFormatter(fragment.requireContext()::getString)

    /**
     * The presenter gets the fragment, its own getString reference, the preferences, and the
     * formatter from provideMessageResolver. That makes two separate getString references bound to
     * the same context.
     */
    @Provides
    fun provideMessageDispatcher(
        fragment: ProductDetailsFragment,
        preferencesManager: PreferencesManager,
        messageResolver: DeliveryMessageFormatter,
    ): FulfilmentPresenter = FulfilmentPresenter(
        fragment,
        fragment.requireContext()::getString,
        preferencesManager,
        messageResolver
    )

    /**
     * Consumers asking for GetLocationUseCase receive the GetCurrentLocationUseCase
     * implementation.
     */
    @Provides
    fun provideCurrentLocationUseCase(getCurrentLocationUseCase: GetCurrentLocationUseCase): GetLocationUseCase =
        getCurrentLocationUseCase

    @Provides
    fun provideProductLookupUseCase(useCase: FacetedProductsUseCase): ProductSearchUseCase = useCase

    /**
     * This is a block-bodied provider, but it does only the same upcast as the expression-bodied
     * bindings.
     */
    @Provides
    fun provideLocationPostcodeUseCase(getPostcodeByLocationUseCase: PostcodeLookupUseCase): PostcodeLookup {
        return getPostcodeByLocationUseCase
    }

    /**
     * Consumers asking for ProductAttributesUseCase receive SingleProductUseCase, exposed through
     * that interface.
     */
    @Provides
    fun provideProductRecommendationUseCase(useCase: SingleProductUseCase): ProductAttributesUseCase =
        useCase
}
