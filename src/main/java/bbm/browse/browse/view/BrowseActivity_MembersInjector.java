/*
 * Static setters that each assign one dependency of BrowseActivity to its package-private field
 * and do nothing else. None of them checks for null or depends on another. All must have run
 * before onCreate, which uses presenter, navigator, itemsProvider and presenterHost, and before
 * onResume, which registers networkReceiver with networkFilter. binding and addToBasketBanner have
 * no setter because onCreate builds them.
 */
package bbm.browse.browse.view;

import android.content.IntentFilter;

import app.config2.AccountSettings;
import app.navigation2.FragmentFactory;
import app.navigation3.FragmentNavigationHandler;
import app.query.stream.QueryRelay;
import app.view.contract.CustomerDataView;
import bbm.browse.app.navigation.NavigationPagerAdapter;
import bbm.browse.browse.view.navigationview.BasketCountView;
import bbm.browse.view.ProgressView;
import bbm.browse.view.ToolbarView;
import com.velnerix.bbm.app.feedback.SurveyFeedbackController;
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer;
import com.velnerix.bbm.router.dialog.DialogLauncher;
import app.network.NetworkMonitor;
import com.velnerix.bbm.app.view.navigationview.ItemsProvider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BrowseActivity_MembersInjector implements MembersInjector<BrowseActivity> {
  public static void injectProtection(BrowseActivity instance,
      ApiGuardInitializer protection) {
    instance.protection = protection;
  }

  public static void injectSessionStore(BrowseActivity instance,
      AccountSettings sessionStore) {
    instance.sessionStore = sessionStore;
  }

  // This BasketCountView is the one that setPageIndex and showCount update. It is separate from
  // binding.navigationView, which the activity uses for tab highlighting.
  public static void injectNavigationView(BrowseActivity instance,
      BasketCountView navigationView) {
    instance.navigationView = navigationView;
  }

  public static void injectSiteBuilderView(BrowseActivity instance,
      ProgressView siteBuilderView) {
    instance.siteBuilderView = siteBuilderView;
  }

  // The router set here receives every destination passed to the activity's navigate.
  public static void injectRouter(BrowseActivity instance, FragmentNavigationHandler router) {
    instance.router = router;
  }

  public static void injectAppContext(BrowseActivity instance, FragmentFactory appContext) {
    instance.appContext = appContext;
  }

  public static void injectItemsProvider(BrowseActivity instance,
      ItemsProvider itemsProvider) {
    instance.itemsProvider = itemsProvider;
  }

  // networkReceiver and networkFilter are used together in onResume's registerReceiver call.
  // onPause checks the receiver for null before unregistering.
  public static void injectNetworkReceiver(BrowseActivity instance,
      NetworkMonitor networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  public static void injectNetworkFilter(BrowseActivity instance, IntentFilter networkFilter) {
    instance.networkFilter = networkFilter;
  }

  // The presenterHost set here is also what createPresenter returns to the base activity.
  public static void injectPresenterHost(BrowseActivity instance,
      CustomerDataView presenterHost) {
    instance.presenterHost = presenterHost;
  }

  public static void injectBottomBar(BrowseActivity instance, QueryRelay bottomBar) {
    instance.bottomBar = bottomBar;
  }

  // The ToolbarView set here must be in place before onCreate calls attachTo on it.
  public static void injectPresenter(BrowseActivity instance, ToolbarView presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogRouter(BrowseActivity instance, DialogLauncher dialogRouter) {
    instance.dialogRouter = dialogRouter;
  }

  // The adapter set here supplies both the offscreen page limit and the pages of the tab container
  // in onCreate.
  public static void injectNavigator(BrowseActivity instance, NavigationPagerAdapter navigator) {
    instance.navigator = navigator;
  }

  public static void injectFeedbackManager(BrowseActivity instance,
      SurveyFeedbackController feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }
}
