/*
 * Binds a product tile whose root is a ConstraintLayout with eighteen required children: text
 * views, an image, rating, roundel, chevron and eco-tax views, and Flow and Group helpers. bind
 * looks them up one by one in a fixed order, leaving id on the current lookup. On the first absent
 * child it breaks out and throws with that child's resource name. When every lookup succeeds, it
 * passes all of them positionally to the private constructor, and getRoot returns the
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.RatingsView;
import com.velnerix.bbm.app.view.RoundelView;
import com.velnerix.bbm.app.view.chevron.ChevronView;

public final class ProductTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChevronView chevron;

  @NonNull
  public final EcoTaxesView ecoTaxes;

  /**
   * Flow and Group are ConstraintLayout helper views. They are still found by id, and bind fails
   * if either is absent.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final Group group;

  /**
   * One of two RoundelView fields, resolved from tileBadgeRoundel; roundel comes from tileRoundel.
   * Because both share a type, mixing up their ids or argument positions compiles and silently
   * swaps them.
   */
  @NonNull
  public final RoundelView badgeRoundel;

  @NonNull
  public final RoundelView roundel;

  @NonNull
  public final RatingsView ratings;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Ten of these parameters are TextView, so placing one in the wrong position compiles and swaps
   * which view a field holds. The call in bind must stay in this exact order.
   */
  private ProductTileBinding(@NonNull ConstraintLayout rootView, @NonNull ChevronView chevron,
      @NonNull EcoTaxesView ecoTaxes, @NonNull Flow flow, @NonNull Group group,
      @NonNull RoundelView badgeRoundel, @NonNull RoundelView roundel, @NonNull RatingsView ratings,
      @NonNull TextView captionText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull TextView footnoteText, @NonNull ImageView image, @NonNull TextView infoText,
      @NonNull TextView labelText, @NonNull TextView priceText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.ecoTaxes = ecoTaxes;
    this.flow = flow;
    this.group = group;
    this.badgeRoundel = badgeRoundel;
    this.roundel = roundel;
    this.ratings = ratings;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.footnoteText = footnoteText;
    this.image = image;
    this.infoText = infoText;
    this.labelText = labelText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eighteen lookups, so the failure path always names the child
    // that was not found.
    int id;
    missingId: {
      // The lookup order differs from the field order. With several children missing, only the
      // first in this sequence is reported; a tile lacking both tileImage and tilePriceText
      // reports tileImage.
      id = ViewIds.tileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tileChevron;
      ChevronView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIds.tileRoundel;
      RoundelView roundel = ViewBindings.findChildViewById(rootView, id);
      if (roundel == null) {
        break missingId;
      }

      // The Flow helper is required here just like visible children. A layout that drops it makes
      // bind throw naming tileFlow.
      id = ViewIds.tileFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.tileImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tileSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tileGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.tilePriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Custom view types such as RatingsView are checked only for presence under this id. A view
      // of another class with the same id would fail when assigned to this typed local.
      id = ViewIds.tileRatings;
      RatingsView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = ViewIds.tileInfoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.tileDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.tileLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.tileValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The second RoundelView lookup. Only the id tells it apart from roundel above.
      id = ViewIds.tileBadgeRoundel;
      RoundelView badgeRoundel = ViewBindings.findChildViewById(rootView, id);
      if (badgeRoundel == null) {
        break missingId;
      }

      id = ViewIds.tileFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // EcoTaxesView is resolved like every other child; no child of the tile is optional.
      id = ViewIds.tileEcoTaxes;
      EcoTaxesView ecoTaxes = ViewBindings.findChildViewById(rootView, id);
      if (ecoTaxes == null) {
        break missingId;
      }

      id = ViewIds.tileCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.tileFootnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The ConstraintLayout cast throws
      // ClassCastException if the tile's root is some other type.
      return new ProductTileBinding((ConstraintLayout) rootView, chevron, ecoTaxes, flow, group,
          badgeRoundel, roundel, ratings, captionText, detailText, footerText, footnoteText, image,
          infoText, labelText, priceText, subtitleText, titleText, valueText);
    }
    // Only break paths get here. The message carries the resource name of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
