/*
 * Renders one product review row. bind fills the title, author, content, relative submission date
 * and star rating, and links a show more/less label to an expandable-description animator that
 * collapses the content text. The holder is also that animator's callback, so the animator sets
 * line limits, label text and toggle state through the overrides at the bottom. bind first resets
 * the content height and toggle visibility, because a recycled row keeps whatever state an earlier
 * review left on it.
 */
package bbm.browse.product.details.review.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;
import bbm.browse.product.details.view.ExpandableDescription;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.util.RelativeDateFormatter;
import com.velnerix.bbm.product.details.review.model.ProductReview;

class ProductReviewItemViewHolder extends RecyclerView.ViewHolder implements ExpandableDescription.ExpandCallback {

  private final RelativeDateFormatter dateFormatter;
  private final ExpandableDescription.ExpandAnimatorFactory expandableDescription;

  @BindView(AppResources.IdRes.product_review_title) TextView title;
  @BindView(AppResources.IdRes.product_review_rating) RatingBar rating;
  @BindView(AppResources.IdRes.product_review_content) TextView content;
  @BindView(AppResources.IdRes.product_review_user) TextView user;
  @BindView(AppResources.IdRes.product_review_submitted_at) TextView submittedAt;
  @BindView(AppResources.IdRes.product_review_more_less) TextView showMoreLess;

  ProductReviewItemViewHolder(RelativeDateFormatter dateFormatter, ExpandableDescription.ExpandAnimatorFactory expandableDescription, View itemView) {
    super(itemView);
    this.dateFormatter = dateFormatter;
    this.expandableDescription = expandableDescription;
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so either one falls back to the string resource
   * and the field is never blank.
   */
  private static void setTextOrDefault(TextView textView, String text, int defaultTextId) {
    String result = TextUtils.isEmpty(text) ? textView.getResources().getString(defaultTextId) : text;
    textView.setText(result);
  }

  /**
   * An empty value removes the view from layout. A non-empty one must set VISIBLE again, because a
   * recycled holder may have been hidden for an earlier review.
   */
  private static void setTextOrHide(TextView textView, String text) {
    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    }
  }

  public void bind(ProductReview review) {
    // Views are looked up again in itemView on every bind, not once per holder.
    ButterKnife.bind(this, itemView);
    // Restores wrap-content height so that a height set on the content view for an earlier review
    // does not carry over to this one.
    ViewGroup.LayoutParams contentParams = content.getLayoutParams();
    contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    content.setLayoutParams(contentParams);
    // The toggle is shown by default, and the animator may call hideToggle once it is bound below.
    showMoreLess.setVisibility(View.VISIBLE);
    // A fresh animator starting COLLAPSED is created on each bind, so every row opens collapsed
    // whatever state the previous review was in.
    ExpandableDescription expandable = this.expandableDescription.createAnimator();
    expandable.bind(content, ExpandableDescription.DescriptionState.COLLAPSED, this);
    showMoreLess.setOnClickListener(v -> {
      // Click tracing hooks wrap the toggle
      com.b.a.c.a_2.a(v);
      // The finally block makes sure the closing tracing hook runs even if toggle throws.
      try {
        expandable.toggle();
      } finally {
        com.b.a.c.a_2.a();
      }
    });
    setTextOrDefault(title, review.getTitle(), AppResources.StringRes.reviews_no_title);
    setTextOrHide(content, review.getContent());
    setTextOrDefault(user, review.getUser(), AppResources.StringRes.reviews_author_placeholder);

    // The date gets a leading separator: a formatter result "X" is shown as " - X". The view is
    // hidden only when the result is an empty string, and the result must not be null because
    // equals is called on it.
    String formattedDate = dateFormatter.formatRelativeDate(review.getSubmittedAt());
    String submittedDate = String.format(" - %s", formattedDate);
    submittedAt.setVisibility(formattedDate.equals("") ? View.GONE : View.VISIBLE);
    submittedAt.setText(submittedDate);
    rating.setRating(review.getRating());
  }

  @Override
  public void setCollapsedLines() {
    // Collapsed content is capped at six lines.
    content.setMaxLines(6);
  }

  @Override
  public void setExpandedLines() {
    // Integer.MAX_VALUE removes the line cap when the content is expanded.
    content.setMaxLines(Integer.MAX_VALUE);
  }

  @Override
  public void showExpandLabel() {
    showMoreLess.setText(AppResources.StringRes.product_description_expand);
  }

  @Override
  public void showCollapseLabel() {
    showMoreLess.setText(AppResources.StringRes.product_description_compress);
  }

  @Override
  public void hideToggle() {
    showMoreLess.setVisibility(View.GONE);
  }

  @Override
  public void enableToggle() {
    showMoreLess.setEnabled(true);
  }

  @Override
  public void disableToggle() {
    showMoreLess.setEnabled(false);
  }
}
