/*
 * Drives the home screen on top of CategoryPagePresenter's content loading. It keeps a
 * HomeViewState of action items and favourite-store details, renders it when the view reports
 * ready, and turns action taps and tab events into navigation destinations. The base class's
 * content callbacks mark content as loaded. A home-screen analytics event is sent only after that
 * flag is set, either from those callbacks or from onViewReady, so both paths can send it.
 * Wishlists and club card go through a login check first.
 */
package app.home.presenter

import usecase.GetContentUseCase
import app.deeplink.DeepLinkResolver
import app.config2.AccountSettings
import app.home.contract.HomePresenterContract
import app.home.contract.HomeView
import app.menu.DataSource
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.navigation3.setDestinations
import app.productlinks.view.ProductLinksView
import app.productlinks.view.SiteBuilderContentResolver
import app.storage.PreferencesManager
import analytics.home.HomeAnalyticsTracker
import analytics.tracking.EventListener
import categorypage.CategoryPagePresenter
import com.velnerix.bbm.app.domain.model.content.Content
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import home.HomeAction.ActionType
import home.HomeViewState

class HomePresenter(
    getContentUseCase: GetContentUseCase,
    deepLinkParser: DeepLinkResolver,
    siteBuilderContentResolver: SiteBuilderContentResolver,
    productLinksView: ProductLinksView?,
    dateTimeProvider: Clock,
    cacheTimeout: Long,
    appConfig: AccountSettings,
    uriFacetsParser: UrlTrackingParams,
    dispatchAnalyticsEventUseCase: EventListener,
    private val view: HomeView,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val navigationHandler: FragmentNavigationHandler,
    private val analyticsHomePageUseCase: HomeAnalyticsTracker,
    private val preferencesManager: PreferencesManager,
    private val homeActionsFactory: DataSource
) : CategoryPagePresenter(
    getContentUseCase,
    view,
    deepLinkParser,
    siteBuilderContentResolver,
    productLinksView,
    dateTimeProvider,
    featureFlagsRepository,
    appConfig,
    navigationHandler,
    cacheTimeout,
    uriFacetsParser,
    preferencesManager,
    dispatchAnalyticsEventUseCase), HomePresenterContract {

    /**
     * Holds the last content passed to onContentRefreshed. It stays null when only onEmptyContent
     * has run, so the tracker can receive null.
     */
    private var currentContent: Content? = null
    /**
     * Set by either content callback and never reset here; trackHomePageView does nothing until it
     * is true.
     */
    private var contentLoaded: Boolean = false

    /**
     * Starts from HomeViewState defaults and is replaced by copies on each update. It reaches the
     * view only through renderState in onViewReady.
     */
    private var state: HomeViewState = HomeViewState()

    private fun updateActions() {
        val actions = homeActionsFactory.getItems()
        state = state.copy(actions = actions)
    }

    /**
     * When the user is logged out, this navigates to Login2 with the intended target as its single
     * next destination, so the flow can continue there after login. Logged-in users go straight to
     * the target.
     */
    private fun navigateWithLoginCheck(afterLoginFlow: Destination) {
        if (preferencesManager.isLoggedIn()) {
            navigationHandler.navigate(afterLoginFlow)
        } else {
            val loginFlow = Destination.Login2(nextDestinations = listOf(afterLoginFlow))
            navigationHandler.navigate(loginFlow)
        }
    }

    private fun openClubCard() = navigateWithLoginCheck(Destination.ClubCardInfo())

    private fun openScanABarcode() {
        val flow = Destination.BarcodeScanning
        navigationHandler.navigate(flow)
    }

    private fun openStoreDetails() {
        // A saved favourite store opens its details by id; without one the user is sent to the
        // store finder.
        val flow = if (preferencesManager.hasFavouriteStoreId()) {
            Destination.StoreDetails(preferencesManager.getFavouriteStoreId())
        } else {
            Destination.StoreFinder
        }
        navigationHandler.navigate(flow)
    }

    private fun openWishlists() = navigateWithLoginCheck(Destination.WishListsSummary)

    private fun refreshUserState() {
        state = state.copy(
            hasStoreSelected = preferencesManager.hasFavouriteStoreId(),
            storeName = preferencesManager.getFavouriteStoreName().ifEmpty { null }
        )
        // Details are shown only when a favourite store id exists and a non-empty name is stored;
        // for example, an id with no name gives false.
        val areStoreDetailsVisible = state.hasStoreSelected && !state.storeName.isNullOrEmpty()
        view.setStoreInfoState(areStoreDetailsVisible)
    }

    private fun trackHomePageView() {
        if (contentLoaded) {
            analyticsHomePageUseCase.trackHomeScreen(currentContent)
        }
    }

    /**
     * Always returns false for the home presenter, whatever the base class would decide.
     */
    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun showFendeMex() {
        val isFendeMexEnabled = featureFlagsRepository.isEnabled(FeatureFlag.FendeMex)
        view.setSngVisible(isFendeMexEnabled)
    }

    /**
     * Actions and store info must be copied into state before renderState runs. Tracking comes
     * last, so it fires here only if content finished loading before the view was ready.
     */
    override fun onViewReady() {
        updateActions()
        refreshUserState()
        view.renderState(state)
        trackHomePageView()
    }

    override fun goHome() {
        navigationHandler.navigate(Destination.StoreFinder)
    }

    override fun onActionClicked(actionType: ActionType) {
        // Action types without a branch here are ignored.
        when (actionType) {
            ActionType.SCAN_A_BARCODE -> openScanABarcode()
            ActionType.STORE_DETAILS -> openStoreDetails()
            ActionType.WISHLISTS -> openWishlists()
            ActionType.CLUB_CARD -> openClubCard()
            else -> {}
        }
    }

    /**
     * Base handling runs first; then the content is recorded and marked loaded, so the tracking
     * call sees it.
     */
    override fun onContentRefreshed(content: Content) {
        super.onContentRefreshed(content)
        contentLoaded = true
        currentContent = content
        trackHomePageView()
    }

    override fun onDestinationsReceived(destinations: ArrayList<Destination>) {
        navigationHandler.setDestinations(destinations)
    }

    /**
     * Empty content also counts as loaded. The tracker then fires with whatever content was last
     * recorded, or null if none was.
     */
    override fun onEmptyContent() {
        super.onEmptyContent()
        contentLoaded = true
        trackHomePageView()
    }

    override fun onHomeTabSelected() {
        navigationHandler.navigate(Destination.StoreFinder)
    }

    override fun openDefaultDestination() {
        navigationHandler.navigate(Destination.FendeMexSplashScreen())
    }
}
