/*
 * Shows a product's full review list with its rating summary, from a ProductReviewResult passed in
 * arguments. newInstance stores the result, onCreate reads it, onCreateView inflates the binding,
 * and onViewCreated fills the list and ratings, loads animations and attaches listeners. The
 * injected SizeListener receives app bar offsets, button presses and the end of setup, while the
 * show and hide animations move the secondary button under a shared animating flag. A write-review
 * result can trigger the app rating prompt.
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.search.AnimationResources;
import app.analytics.search.DimenResources;
import app.config.LifecycleListener;
import app.config.SizeListener;
import app.productdetails.binding.ProductRatingsBinding;
import app.rating.AnalyticsTracker;

import bbm.browse.R;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarMode;

import com.google.android.material.appbar.AppBarLayout;
import com.velnerix.bbm.app.base.ToolbarFragment;
import com.velnerix.bbm.app.util.AnimationListenerAdapter;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;

import javax.inject.Inject;

import rating.ProductRatingSummary;

import bbm.review.view.WriteReviewActivity;
import connection.ClickTracer;

public class ReviewFragment extends ToolbarFragment implements LifecycleListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * True from the start to the end of either animation; while set, onItemSelected and
     * onBackPressed2 return at once, so a show and a hide never overlap.
     */
    private boolean animating;
    /**
     * Non-null only from onCreateView to onDestroyView; the view callbacks here assume that
     * window.
     */
    ProductRatingsBinding binding;
    private int topOffset;

    @Inject AnalyticsTracker appRatingPresenter;
    Animation hideAnimation;
    @Inject ReviewAdapterBase adapter;
    @Inject SizeListener presenter;
    @Inject MainToolbarSet navigator;
    Animation showAnimation;
    private ProductReviewResult reviewResult;

    /**
     * onCreate reads arguments without a null check, so the fragment must be created through this
     * method.
     */
    public static ReviewFragment newInstance(final ProductReviewResult productReview) {
        final ReviewFragment f = new ReviewFragment();
        final Bundle args = new Bundle();
        args.putParcelable("INTENT_EXTRA_PRODUCT_REVIEW_RESULT", productReview);
        f.setArguments(args);
        return f;
    }

    private void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResources.SHOW);
        showAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }
        });

        hideAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResources.HIDE);
        hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Ends at INVISIBLE, which onBackPressed2 treats like GONE and shows again.
                binding.secondaryButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }
        });
    }

    private void setupList() {
        binding.reviewsList.setAdapter(adapter);
        binding.reviewsList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setItems(reviewResult.getReviews());
    }

    @Override
    public void onItemSelected() {
        // Only a fully visible button is animated out; calls while it is hidden or mid-animation
        // do nothing.
        if (animating) return;
        if (binding.secondaryButton.getVisibility() == View.VISIBLE) {
            binding.secondaryButton.startAnimation(hideAnimation);
        }
    }

    @Override
    public void showEmptyState() {
        ViewCompat.setElevation(binding.headerLayout, 0);
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        // The offset is 0 when fully expanded and falls to minus the total range when collapsed; a
        // 200 pixel range half-collapsed passes (200, -100).
        presenter.onSizeChanged(appBarLayout.getTotalScrollRange(), i);
    }

    @Override
    public void onBackPressed2() {
        if (animating) return;

        // The button is made VISIBLE before the show animation starts, so the animation has a
        // visible view to run on.
        if (binding.secondaryButton.getVisibility() != View.VISIBLE) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.startAnimation(showAnimation);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.reviews_title);
    }

    @Override
    public void onDestroyView2() {
        // Restores the header elevation that showEmptyState set to 0, using the pixel value read
        // in onViewCreated.
        ViewCompat.setElevation(binding.headerLayout, this.topOffset);
    }

    @Override
    protected MainToolbarSet getToolbar() {
        return navigator;
    }

    @Override
    public ToolbarMode getToolbarConfig() {
        return ToolbarMode.TITLE;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code onCancel uses. A missing extra counts as false, so the prompt
        // needs an OK result that explicitly asks for it.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("INTENT_EXTRA_SHOULD_REQUEST_APP_RATING", false)) {
            appRatingPresenter.onShown();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupList, onViewCreated and onCancel dereference this without null checks, so the
        // argument must be a non-null result.
        reviewResult = getArguments().getParcelable("INTENT_EXTRA_PRODUCT_REVIEW_RESULT");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ProductRatingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detached while binding is still set, so the app bar stops calling onOffsetChanged before
        // the views are released.
        binding.appBar.removeOnOffsetChangedListener(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topOffset = getResources().getDimensionPixelOffset(DimenResources.TOP_OFFSET);
        setupList();
        initAnimations();

        final ProductRatingSummary ratingSummary = reviewResult.getSummary();
        // Without a summary, both rating widgets are hidden rather than left empty.
        if (ratingSummary != null) {
            binding.ratingsView.setContent(ratingSummary.getOverallRating());
            binding.ratingDistributionWidget.setRatingSummary(ratingSummary);
        } else {
            binding.ratingsView.setVisibility(View.GONE);
            binding.ratingDistributionWidget.setVisibility(View.GONE);
        }

        binding.appBar.addOnOffsetChangedListener(this);

        // Both buttons reach the same presenter.onReady() call; they differ only in the view
        // reported to ClickTracer.
        binding.secondaryButton.setOnClickListener(v -> trackedButtonOneClick(this, v));
        binding.primaryButton.setOnClickListener(v -> trackedButtonTwoClick(this, v));

        presenter.onDismiss();
    }

    @Override
    public void onResume3() {
        binding.secondaryButton.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.GONE);
    }

    // Reports the click to the click tracker around the actual handler.
    private static void trackedButtonOneClick(final ReviewFragment fragment, final View view) {
        ClickTracer.onClickEnter(view);
        try {
            fragment.onButtonOneClicked(view);
        } finally {
            // finally keeps the enter and exit calls paired even when the handler throws.
            ClickTracer.onClickExit();
        }
    }

    // Reports the click to the click tracker around the actual handler.
    private static void trackedButtonTwoClick(final ReviewFragment fragment, final View view) {
        ClickTracer.onClickEnter(view);
        try {
            fragment.onButtonTwoClicked(view);
        } finally {
            ClickTracer.onClickExit();
        }
    }

    private void onButtonOneClicked(final View view) {
        requestProductPage();
    }

    private void onButtonTwoClicked(final View view) {
        requestProductPage();
    }

    void requestProductPage() {
        presenter.onReady();
    }

    @Override
    public void onCancel() {
        // Nothing happens unless both name and id are present; request code 100 ties the result
        // back to onActivityResult.
        if (reviewResult.getProductName() != null && reviewResult.getProductId() != null) {
            startActivityForResult(WriteReviewActivity.Companion.createIntent(getContext(), reviewResult.getProductName(), reviewResult.getProductId()), 100);
        }
    }
}
