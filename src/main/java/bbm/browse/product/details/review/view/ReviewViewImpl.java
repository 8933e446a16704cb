/*
 * Drives the reviews section inside a product detail screen through ProductDetailBinding2.
 * bindView stores the binding and attaches the injected adapter to its RecyclerView. setReviews
 * forwards to the adapter, and each show or hide method posts a private state change to the header
 * view instead of applying it at once.
 */
package bbm.browse.product.details.review.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ProductDetailBinding2;

import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public class ReviewViewImpl implements ReviewListView {
    private final ReviewAdapterBase adapter;
    private ProductDetailBinding2 binding;

    ReviewViewImpl(final ReviewAdapterBase adapter) {
        this.adapter = adapter;
    }

    /**
     * Only hides the loader image; other views keep whatever visibility they had.
     */
    private void hideEmptyState() {
        binding.loaderImage.setVisibility(View.GONE);
    }

    private void showReviewsState() {
        binding.loaderImage.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.ratingsView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmptyStateView() {
        binding.bodyLayout.setVisibility(View.GONE);
        binding.loaderImage.setVisibility(View.VISIBLE);
    }

    /**
     * Loading shows the description text and hides the ratings, list and loader image.
     */
    private void showLoadingState() {
        binding.descriptionText.setVisibility(View.VISIBLE);
        binding.ratingsView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loaderImage.setVisibility(View.GONE);
    }

    @Override
    public void setReviews(final List<ProductReview> items) {
        adapter.setItems(items);
    }

    @Override
    public void bindView(final ProductDetailBinding2 binding) {
        this.binding = binding;

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
    }

    @Override
    public void showReviewsList() {
        // View.post queues the change on the UI thread, so it runs after pending work and in the
        // order the state methods were called; bindView must already have run.
        binding.headerLayout.post(this::showReviewsState);
    }

    @Override
    public void setAverageRating(final ProductAverageRating averageRating) {
        binding.ratingsView.setContent(averageRating);
    }

    @Override
    public void showLoading() {
        binding.headerLayout.post(this::showLoadingState);
    }

    @Override
    public void setWriteReviewListener(final View.OnClickListener onClickListener) {
        // The write-review listener goes on closeButton; passing null clears it.
        binding.closeButton.setOnClickListener(onClickListener);
    }

    @Override
    public void showEmptyState() {
        binding.headerLayout.post(this::showEmptyStateView);
    }

    @Override
    public void hideAll() {
        binding.headerLayout.post(this::hideEmptyState);
    }
}
