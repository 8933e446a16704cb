/*
 * Static setters for the four @Inject fields of ReviewFragment. Each writes one field directly,
 * which works because those fields are package-private and this class shares their package. They
 * must run before onViewCreated, since the fragment uses adapter and presenter there.
 */
package bbm.browse.product.details.review.view;

import app.config.SizeListener;
import app.rating.AnalyticsTracker;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class ReviewFragmentMembersInjector implements MembersInjector<ReviewFragment> {

  public static void injectPresenter(ReviewFragment reviewFragment, SizeListener presenter) {
    reviewFragment.presenter = presenter;
  }

  public static void injectNavigator(ReviewFragment reviewFragment, MainToolbarSet navigator) {
    reviewFragment.navigator = navigator;
  }

  public static void injectAdapter(ReviewFragment reviewFragment, ReviewAdapterBase adapter) {
    reviewFragment.adapter = adapter;
  }

  public static void injectAppRatingPresenter(ReviewFragment reviewFragment,
      AnalyticsTracker appRatingPresenter) {
    reviewFragment.appRatingPresenter = appRatingPresenter;
  }
}
