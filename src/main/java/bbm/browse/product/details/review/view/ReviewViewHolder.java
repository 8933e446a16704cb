/*
 * Fills one review row and runs its collapsible review text. Each bind call rebinds the row,
 * creates a new Expandable on the subtitle starting collapsed, and wires the read-more toggle to
 * it. This holder is the Expandable's listener, so its callbacks switch the toggle label, its
 * enabled state and the subtitle's line limit. The remaining fields fall back to default strings,
 * hide, or show depending on what the review carries.
 */
package bbm.browse.product.details.review.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;
import bbm.browse.product.details.view.Expandable;

import binding.ProductDetailBinding;

import com.velnerix.bbm.app.base.ImageViewKtKt;
import com.velnerix.bbm.app.utils.DateFormatter;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.Locale;

import com.velnerix.bbm.app.net.image.ImageLoader;

import connection.ClickTracer;

class ReviewViewHolder extends RecyclerView.ViewHolder implements Expandable.ExpandableListener {
    private final DateFormatter dateFormatter;
    private final Expandable.ExpandableProvider expandableProvider;
    private final ImageLoader imageLoaderContext;
    /**
     * Replaced on every bind; the Expandable callbacks use whichever binding was set last.
     */
    ProductDetailBinding binding;

    ReviewViewHolder(final ImageLoader imageLoaderContext,
                     final DateFormatter dateFormatter,
                     final Expandable.ExpandableProvider expandableProvider,
                     final View itemView) {
        super(itemView);
        this.dateFormatter = dateFormatter;
        this.expandableProvider = expandableProvider;
        this.imageLoaderContext = imageLoaderContext;
    }

    public void bind(final ProductReview item) {
        binding = ProductDetailBinding.bind(itemView);
        final ViewGroup.LayoutParams subtitleParams = binding.subtitleText.getLayoutParams();
        subtitleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Reset to WRAP_CONTENT on each bind so the subtitle measures to its new text, whatever
        // height it held before.
        binding.subtitleText.setLayoutParams(subtitleParams);
        // The toggle is shown again on each bind; onSizeUnchanged hides it when the Expandable
        // reports no size change.
        binding.priceText.setVisibility(View.VISIBLE);
        final Expandable view = expandableProvider.create();
        view.setup(binding.subtitleText, Expandable.ExpandState.COLLAPSED, this);
        // The lambda captures this bind's Expandable, so a tap always toggles the current review's
        // text.
        binding.priceText.setOnClickListener(v -> trackedToggle(view, v));

        // A null or empty title or user falls back to a default string, while empty content hides
        // the subtitle instead.
        setTextOrDefault(binding.statusText, item.getTitle(), R.string.review_default_title);
        setTextOrHide(binding.subtitleText, item.getContent());
        setTextOrDefault(binding.labelText, item.getUser(), R.string.review_default_user);

        // The formatter must return a non-null string, since equals is called on it. An empty
        // result hides the date; otherwise it is shown with a prefix, so "Today" becomes " -
        // Today".
        final String formatDate = dateFormatter.format(item.getSubmittedAt());

        final String date = String.format(" - %s", formatDate);
        binding.descriptionText.setVisibility(formatDate.equals("")
            ? View.GONE : View.VISIBLE);
        binding.descriptionText.setText(date);
        binding.ratingBar.setRating(item.getRating());
        // A syndicated review shows the source card with its icon and a localized syndicated-from
        // line naming the source; otherwise the card is hidden.
        if (item.getSyndicationSource() != null) {
            binding.cardLayout.setVisibility(View.VISIBLE);
            ImageViewKtKt.loadImage(binding.thumbImage, item.getSyndicationSource().getIconUrl(), imageLoaderContext);
            binding.countText.setText(String.format(Locale.getDefault(), binding.getRoot().getContext().getString(R.string.review_syndicated_from), item.getSyndicationSource().getName()));

        } else {
            binding.cardLayout.setVisibility(View.GONE);
        }

        final String incentivizedReviewMessage = item.getIncentivizedReviewMessage();

        // The badge icon and message appear together only when a message is present.
        if (incentivizedReviewMessage != null) {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(incentivizedReviewMessage);
        } else {
            binding.iconImage.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    // Reports the click to the click tracker around the actual toggle.
    private static void trackedToggle(final Expandable view, final View v) {
        ClickTracer.onClickEnter(v);
        try {
            toggleExpand(view, v);
        } finally {
            ClickTracer.onClickExit();
        }
    }

    private static void toggleExpand(final Expandable view, final View v) {
        view.toggle();
    }

    private static void setTextOrDefault(final TextView view, final String text, final int resId) {
        final String finalText = TextUtils.isEmpty(text) ? view.getResources().getString(resId) : text;
        view.setText(finalText);
    }

    private static void setTextOrHide(final TextView view, final String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToggleStarted() {
        // Disabled here and re-enabled in onAnimationFinished, so taps during an animation are
        // ignored.
        binding.priceText.setEnabled(false);
    }

    @Override
    public void onCollapseStarted() {
        binding.priceText.setText(R.string.review_read_more);
    }

    @Override
    public void onSizeUnchanged() {
        binding.priceText.setVisibility(View.GONE);
    }

    @Override
    public void onExpandStarted() {
        binding.priceText.setText(R.string.review_read_less);
    }

    @Override
    public void onCollapsePrepared() {
        // Collapsed text is capped at 6 lines; onExpandPrepared lifts the cap to
        // Integer.MAX_VALUE.
        binding.subtitleText.setMaxLines(6);
    }

    @Override
    public void onExpandPrepared() {
        binding.subtitleText.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void onAnimationFinished() {
        binding.priceText.setEnabled(true);
    }
}
