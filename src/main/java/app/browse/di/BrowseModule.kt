/*
 * Wires the browse screen's dependencies for Dagger. Most methods expose the injected
 * BrowseActivity under interfaces it implements (Context, BrowseRouter, FragmentNavigator,
 * BrowseView, ProgressView.ProgressCallback) or bind a concrete class to an interface. A few build
 * new objects: NetworkMonitor, BasketCountView, NavigationItemProvider, SortOptionsProvider,
 * SurveyFeedbackController and an IntentFilter. The app.network.BrowseRouter served by
 * provideNetworkInfoListener is the one passed into provideNetworkMonitor, so the monitor reports
 * to the activity itself. No method carries a scope annotation, so Dagger calls the provider again
 * for each injection request.
 */
package app.browse.di

import android.content.Context
import android.content.IntentFilter

import androidx.fragment.app.FragmentManager

import bbm.browse.browse.presenter.BasketPresenter
import bbm.browse.browse.view.BrowseActivity
import bbm.browse.browse.view.navigationview.BasketCountView
import bbm.browse.browse.view.navigationview.NavigationItemProvider
import bbm.browse.view.BannerCallbackAdapter
import bbm.browse.view.ProgressView
import bbm.browse.view.SearchToolbarView
import bbm.browse.view.ToolbarView
import app.di.presenter.BrowseRouter as BrowseNavigationHandler
import app.di.presenter.DialogRouter
import com.velnerix.bbm.app.domain.model.sort.DefaultSortValues
import com.velnerix.bbm.app.feedback.SurveyFeedbackController
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.app.utils.StoreRegion
import com.velnerix.bbm.app.view.ErrorDisplayMode
import com.velnerix.bbm.navigation.CategoryNavigator
import com.velnerix.bbm.navigation.DeepLinkNavigator
import com.velnerix.bbm.router.dialog.DialogLauncher
import app.config2.AccountSettings
import app.connectivity.NetworkStatus
import app.view.contract.BrowseView
import app.view.contract.CustomerDataView
import dagger.Module
import dagger.Provides
import com.velnerix.bbm.app.view.navigationview.ItemsProvider as BasketNavigationItem
import app.navigation.FragmentNavigator
import app.network.BrowseRouter
import app.network.NetworkMonitor
import app.query.stream.QueryRelay
import app.query.stream.QueryRelayImpl
import app.query.stream.SortOptionsProvider
import app.navigation3.FragmentNavigationHandler
import app.dispatchers.SchedulerProvider

@Module
class BrowseModule {

    /**
     * The listener argument resolves through provideNetworkInfoListener, which returns the
     * activity.
     */
    @Provides
    fun provideNetworkMonitor(networkStatus: NetworkStatus, networkInfoListener: BrowseRouter): NetworkMonitor {
        return NetworkMonitor(networkStatus, networkInfoListener)
    }

    /**
     * Creates a new view for each request. provideBasketIconNavigation consumes this binding and
     * wraps the view together with the activity.
     */
    @Provides
    fun provideBasketIconNavigationItem(activity: BrowseActivity): BasketCountView {
        return BasketCountView(activity)
    }

    /**
     * Anything asking for ProgressView receives the BannerCallbackAdapter instance that Dagger
     * constructs.
     */
    @Provides
    fun provideBasketView(basketSetter: BannerCallbackAdapter): ProgressView {
        return basketSetter
    }

    /**
     * This compiles only while the activity implements ProgressView.ProgressCallback, so callbacks
     * made on this binding land on the activity directly.
     */
    @Provides
    fun provideBasketViewCallback(activity: BrowseActivity): ProgressView.ProgressCallback {
        return activity
    }

    @Provides
    fun provideContext(activity: BrowseActivity): Context {
        return activity
    }

    /**
     * Hands out the activity's own support FragmentManager rather than a child manager, so
     * transactions act on the activity's fragments.
     */
    @Provides
    fun provideSupportFragmentManager(activity: BrowseActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * This binding is backed by the aliased app.di.presenter.BrowseRouter, not by the activity.
     */
    @Provides
    fun provideFragmentNavigationHandler(navigationHandler: BrowseNavigationHandler): FragmentNavigationHandler {
        return navigationHandler
    }

    @Provides
    fun provideBasketIconNavigation(activity: BrowseActivity, basketIconNavigationViewItem: BasketCountView): BasketNavigationItem {
        return NavigationItemProvider(activity, basketIconNavigationViewItem)
    }

    /**
     * Matches the platform's connectivity-change broadcast action. A new filter object is built on
     * every injection.
     */
    @Provides
    fun provideConnectivityIntentFilter(): IntentFilter {
        return IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    }

    /**
     * This network listener binding is consumed by provideNetworkMonitor.
     */
    @Provides
    fun provideNetworkInfoListener(activity: BrowseActivity): BrowseRouter {
        return activity
    }

    @Provides
    fun provideSearchBusContract(searchBus: QueryRelayImpl): QueryRelay {
        return searchBus
    }

    @Provides
    fun provideBrowsePresenter(browsePresenter: BasketPresenter): CustomerDataView {
        return browsePresenter
    }

    @Provides
    fun provideBrowseAdapter(adapter: SearchToolbarView): ToolbarView {
        return adapter
    }

    @Provides
    fun provideDialogRouter(showDialogHandler: DialogRouter): DialogLauncher {
        return showDialogHandler
    }

    /**
     * SortOptionsProvider is constructed around the injected DefaultSortValues.
     */
    @Provides
    fun provideSearchSortProvider(sortValues: DefaultSortValues): SortOptionsProvider {
        return SortOptionsProvider(sortValues)
    }

    @Provides
    fun provideActivityContext(activity: BrowseActivity): FragmentNavigator {
        return activity
    }

    // The way errors are shown depends on the store region.
    @Provides
    fun provideBannerType(appConfig: AccountSettings): ErrorDisplayMode {
        // The raw value comes from getTenantId(). The when has no else branch, so it compiles
        // only while every StoreRegion value is listed; adding a region needs a branch here first.
        return when (StoreRegion.fromRawValue(appConfig.getTenantId())) {
            // Both of these regions show errors in the in-app banner.
            StoreRegion.BQUK, StoreRegion.CAFR -> {
                ErrorDisplayMode.APP_ERROR_BANNER
            }
            // CAPL is the only region that uses a native toast.
            StoreRegion.CAPL -> {
                ErrorDisplayMode.NATIVE_TOAST
            }
        }
    }

    /**
     * The controller receives the activity, the scheduler provider and the survey trigger SDK, in
     * that constructor order.
     */
    @Provides
    fun provideFeedbackController(activity: BrowseActivity, schedulers: SchedulerProvider, triggerManager: SurveyTriggerSdk): SurveyFeedbackController {
        return SurveyFeedbackController(activity, schedulers, triggerManager)
    }

    @Provides
    fun provideBrowseActivityCallback(activity: BrowseActivity): BrowseView {
        return activity
    }

    /**
     * Requests for CategoryNavigator are served by the injected DeepLinkNavigator.
     */
    @Provides
    fun provideDeepLinkNavigator(deepLinkNavigator: DeepLinkNavigator): CategoryNavigator {
        return deepLinkNavigator
    }
}
