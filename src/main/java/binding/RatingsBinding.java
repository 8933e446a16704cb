/*
 * Binds an energy label's root to its chevron and link views. It has no inflate, so it is only
 * built from a view that already exists, as FbtDetailedBinding does for its energyLabel child.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bbm.ViewIds;
import com.velnerix.bbm.app.view.chevron.ChevronView;

/**
 * The energy label of a frequently-bought-together row (OptionListItemBinding, FbtDetailedBinding): the rating chevron and the product sheet link.
 */
public final class RatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChevronView chevronView;

  @NonNull
  public final TextView energyLinkButton;

  private RatingsBinding(@NonNull LinearLayout rootView, @NonNull ChevronView chevronView, @NonNull TextView energyLinkButton) {
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.energyLinkButton = energyLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsBinding bind(@NonNull View rootView) {
    // Looks up the chevron first, then the link text. The first one not found ends the block, and
    // id names it in the thrown message.
    int id;
    missingId: {
      id = ViewIds.fbtChevron;
      ChevronView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = ViewIds.fbtEnergyLink;
      TextView energyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (energyLinkButton == null) {
        break missingId;
      }

      // The cast needs the label's root to be a LinearLayout, or it throws ClassCastException.
      return new RatingsBinding((LinearLayout) rootView, chevronView, energyLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
