/*
 * Sets the dependency fields of a ProductReviewsFragment from six providers. injectMembers hands
 * off to injectFragment, which calls get() once on each provider, so each injection asks every
 * provider again. It fills the members owned by the base classes first, through the DaggerFragment
 * and base-fragment injectors, and then the fragment's own fields. The static inject methods each
 * assign one fragment field and can be called on their own.
 */
package bbm.browse.product.details.review.view;

import bbm.browse.product.details.review.ProductReviewContract;
import bbm.browse.view.MainToolbarSetter;

import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import app.rating.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductReviewsFragment_MembersInjector implements MembersInjector<ProductReviewsFragment> {
  /**
   * Each provider is read only inside injectFragment, so whether the fragment gets a new or a
   * shared instance depends on the provider.
   */
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> viewModelFactoryProvider;

  private Provider<ProductReviewContract.ReviewView> reviewPresenterProvider;

  private Provider<ReviewsAdapter> reviewAnalyticsProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  private Provider<MainToolbarSetter> navigatorProvider;

  public ProductReviewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> viewModelFactoryProvider,
      Provider<ProductReviewContract.ReviewView> reviewPresenterProvider,
      Provider<ReviewsAdapter> reviewAnalyticsProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<MainToolbarSetter> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.reviewPresenterProvider = reviewPresenterProvider;
    this.reviewAnalyticsProvider = reviewAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ProductReviewsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProductReviewsFragment instance) {
    // The Android injector goes in first, then the base fragment's dependency, so superclass
    // members are set before this fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(instance, viewModelFactoryProvider.get());
    injectPresenter(instance, reviewPresenterProvider.get());
    injectAnalytics(instance, reviewAnalyticsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(ProductReviewsFragment instance,
      ProductReviewContract.ReviewView presenter) {
    // The ReviewView value is stored in the fragment's presenter field.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(ProductReviewsFragment instance, ReviewsAdapter analytics) {
    // The ReviewsAdapter is stored in the fragment's adapter field.
    instance.adapter = analytics;
  }

  public static void injectTracker(ProductReviewsFragment instance,
      AnalyticsTracker tracker) {
    // The AnalyticsTracker is stored in the fragment's appRatingPrompter field.
    instance.appRatingPrompter = tracker;
  }

  public static void injectNavigator(ProductReviewsFragment instance, MainToolbarSetter navigator) {
    // The MainToolbarSetter is stored in the fragment's toolbarConfig field.
    instance.toolbarConfig = navigator;
  }
}
