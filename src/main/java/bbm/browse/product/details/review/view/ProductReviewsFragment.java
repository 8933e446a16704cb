/*
 * Full-screen list of a product's reviews, built from a ProductReviewResult stored in the
 * arguments bundle. It shows the rating summary and distribution in an app bar header, fills the
 * list from the result, and forwards app bar offsets and write-review clicks to the presenter. The
 * presenter calls back through the ReviewActions methods to elevate or flatten the header and to
 * pop the header write-review button in or out. The adapter, presenter, toolbar setter and tracker
 * fields are not bound views, and the first two must be set before onViewCreated, which uses them
 * directly.
 */
package bbm.browse.product.details.review.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;
import bbm.browse.product.details.review.ProductReviewContract;
import bbm.browse.product.details.view.RatingDistributionWidget;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.ToolbarTheme;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.velnerix.bbm.app.base.BrowseFragment;
import com.velnerix.bbm.app.util.AnimationListenerAdapter;
import com.velnerix.bbm.app.view.RatingsView;
import rating.ProductRatingSummary;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;
import app.rating.AnalyticsTracker;
import bbm.review.view.WriteReviewActivity;

public class ProductReviewsFragment extends BrowseFragment implements ProductReviewContract.ReviewActions, AppBarLayout.OnOffsetChangedListener {

  private static final String INTENT_EXTRA_PRODUCT_REVIEW_RESULT = "INTENT_EXTRA_PRODUCT_REVIEW_RESULT";
  /**
   * True from the start to the end of either pop animation; it blocks starting another pop while
   * one is running.
   */
  private boolean animating;
  @BindView(AppResources.IdRes.appBarLayout) AppBarLayout appBarLayout;
  @BindView(AppResources.IdRes.product_reviews_header) ViewGroup header;
  @BindView(AppResources.IdRes.product_reviews_list) RecyclerView list;
  @BindView(AppResources.IdRes.product_reviews_rating) RatingsView rating;
  @BindView(AppResources.IdRes.product_reviews_rating_distribution) RatingDistributionWidget mRatingDistribution;
  @BindDimen(AppResources.DimenRes.product_reviews_header_elevation) int headerElevation;
  @BindView(AppResources.IdRes.product_reviews_write_review_header_button) Button writeReviewHeaderButton;
  @BindView(AppResources.IdRes.product_reviews_write_review_button) Button writeReviewButton;
  Animation popInAnimation;
  Animation popOutAnimation;
  ReviewsAdapter adapter;
  MainToolbarSetter toolbarConfig;
  AnalyticsTracker appRatingPrompter;
  ProductReviewContract.ReviewView presenter;
  private ProductReviewResult productReviewResult;
  private Unbinder unbinder;

  /**
   * Storing the result as a parcelable argument lets it survive when the system re-creates the
   * fragment.
   */
  public static ProductReviewsFragment newInstance(ProductReviewResult productReviewResult) {
    ProductReviewsFragment fragment = new ProductReviewsFragment();

    Bundle bundle = new Bundle();
    bundle.putParcelable(INTENT_EXTRA_PRODUCT_REVIEW_RESULT, productReviewResult);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments is non-null only for instances built through newInstance.
    productReviewResult = getArguments().getParcelable(INTENT_EXTRA_PRODUCT_REVIEW_RESULT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(AppResources.LayoutRes.fragment_product_reviews, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views must be bound first, because setupList, setupAnimations and the rating setup below all
    // use bound fields.
    unbinder = ButterKnife.bind(this, view);
    setupList();
    setupAnimations();
    ProductRatingSummary ratingSummary = productReviewResult.getSummary();
    // With no summary, both rating views are removed from layout instead of being shown empty.
    if (ratingSummary != null) {
      rating.setContent(ratingSummary.getOverallRating());
      mRatingDistribution.setRatingSummary(ratingSummary);
    } else {
      rating.setVisibility(View.GONE);
      mRatingDistribution.setVisibility(View.GONE);
    }
    // Registered here and removed in onDestroyView, so the app bar does not call back into a
    // fragment whose views are gone.
    appBarLayout.addOnOffsetChangedListener(this);
    presenter.showProgress();
  }

  @Override
  public void onDestroyView() {
    appBarLayout.removeOnOffsetChangedListener(this);
    // The offset listener is removed before this line, while appBarLayout is still bound, because
    // unbinding nulls that field.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public ToolbarTheme getBrowseModel() {
    return ToolbarTheme.TITLE;
  }

  @Override
  protected String getTitle() {
    return getString(AppResources.StringRes.customer_reviews);
  }

  @Override
  protected MainToolbarSetter getBrowseView() {
    return toolbarConfig;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // AppBarLayout reports offsets from 0 down to minus the total range. For example, range 300
    // with offset -300 means fully collapsed, and the presenter picks the header callbacks from
    // these two numbers.
    presenter.setRating(appBarLayout.getTotalScrollRange(), verticalOffset);
  }

  @Override
  public void elevateHeader() {
    // headerElevation is already in pixels, converted from the dimension resource by the binding.
    ViewCompat.setElevation(header, headerElevation);
  }

  @Override
  public void flattenHeader() {
    ViewCompat.setElevation(header, 0);
  }

  @Override
  public void showWriteReviewHeaderButton() {
    // The button pops in only when it is not visible and no animation is running; a call made
    // during an animation is dropped, not queued.
    if (!animating && writeReviewHeaderButton.getVisibility() != View.VISIBLE) {
      writeReviewHeaderButton.setVisibility(View.VISIBLE);
      writeReviewHeaderButton.startAnimation(popInAnimation);
    }
  }

  @Override
  public void onRetry() {
    // Pops the header button out only when it is visible and idle. The animation's end listener
    // then makes it INVISIBLE.
    if (!animating && writeReviewHeaderButton.getVisibility() == View.VISIBLE) {
      writeReviewHeaderButton.startAnimation(popOutAnimation);
    }
  }

  @Override
  public void onBack() {
    // Opens the write-review screen with request code 100 only when both product name and id are
    // present; otherwise the call does nothing.
    if (productReviewResult.getProductName() != null && productReviewResult.getProductId() != null) {
      startActivityForResult(WriteReviewActivity.Companion.createIntent(getContext(), productReviewResult.getProductName(), productReviewResult.getProductId()), 100);
    }
  }

  @Override
  public void onRefresh() {
    // Both buttons become GONE. showWriteReviewHeaderButton can still bring the header one back,
    // since it only checks for not VISIBLE.
    writeReviewHeaderButton.setVisibility(View.GONE);
    writeReviewButton.setVisibility(View.GONE);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Matches request code 100 from onBack. The tracker is notified only when the result is OK and
    // carries the extra set to true.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        if (data.getBooleanExtra("INTENT_EXTRA_SHOULD_REQUEST_APP_RATING", false)) {
          appRatingPrompter.onShown();
        }
      }
    }
  }

  /**
   * Both write-review buttons reach this method through the generated binding's click listeners,
   * and the click is passed on to the presenter's hideProgress.
   */
  @Optional
  @OnClick({AppResources.IdRes.product_reviews_write_review_header_button, AppResources.IdRes.product_reviews_write_review_button})
  void onWriteReviewButtonClicked() {
    presenter.hideProgress();
  }

  private void setupList() {
    list.setAdapter(adapter);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    // The list is filled straight from the reviews already in the argument result.
    adapter.setItems(productReviewResult.getReviews());
  }

  private void setupAnimations() {
    popInAnimation = AnimationUtils.loadAnimation(getContext(), AppResources.AnimRes.review_button_pop_in);
    // Both pop animations set and clear the shared animating flag, so the in and out pops exclude
    // each other.
    popInAnimation.setAnimationListener(new AnimationListenerAdapter() {
      @Override
      public void onAnimationStart(final Animation animation) {
        animating = true;
      }

      @Override
      public void onAnimationEnd(final Animation animation) {
        animating = false;
      }
    });
    popOutAnimation = AnimationUtils.loadAnimation(getContext(), AppResources.AnimRes.review_button_pop_out);
    popOutAnimation.setAnimationListener(new AnimationListenerAdapter() {
      @Override
      public void onAnimationStart(final Animation animation) {
        animating = true;
      }

      @Override
      public void onAnimationEnd(final Animation animation) {
        animating = false;
        // INVISIBLE keeps the button's layout space, and the next pop-in starts from a non-visible
        // state.
        writeReviewHeaderButton.setVisibility(View.INVISIBLE);
      }
    });
  }

}
