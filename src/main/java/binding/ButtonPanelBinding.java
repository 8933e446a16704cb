/*
 * Holds typed references to a panel whose root is a LinearLayout: a nested layout, an image, a
 * title, two buttons and footer text. A caller passes an already inflated view to bind. bind looks
 * up each child by id and either returns a binding with every field set or throws, naming the
 * first id it could not find. getRoot hands back the root that was passed in.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes every view already resolved, so a binding never holds a null field. The constructor is
   * private, so bind is the way to build one.
   */
  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout layout, @NonNull ImageView imageView,
      @NonNull TextView footerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.layout = layout;
    this.imageView = imageView;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still names the
    // lookup that failed.
    int id;
    missingId: {
      id = ViewIds.panelLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The lookup order here differs from the field order. When several children are missing, the
      // first one in this sequence is reported; a panel lacking both panelImage and
      // panelFooterText reports panelImage.
      id = ViewIds.panelImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.panelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.panelPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.panelSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.panelFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A root that is not a LinearLayout
      // then fails with ClassCastException rather than with the missing-view message.
      return new ButtonPanelBinding((LinearLayout) rootView, primaryButton, secondaryButton, layout,
          imageView, footerText, titleText);
    }
    // This is reached only through a break. getResourceName turns the numeric id left by the
    // failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
