/*
 * Wraps a LinearLayout root and its three required children, one Button and two TextViews, in
 * final typed fields. The only way to build it is bind, which looks each child up by id in a fixed
 * order. If a child is absent, bind throws a NullPointerException carrying the resource name of
 * the first id it cannot find.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView addConfirmationSubTitle;

  /**
   * Filled from the view with id addConfirmationTitle, not from an id named after this field.
   */
  @NonNull
  public final TextView secondText;

  private ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView addConfirmationSubTitle, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addConfirmationSubTitle = addConfirmationSubTitle;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so the message below names the first missing view. The
      // actionButton is checked first.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addConfirmationSubTitle;
      TextView addConfirmationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (addConfirmationSubTitle == null) {
        break missingId;
      }

      id = R.id.addConfirmationTitle;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ButtonTextBinding((LinearLayout) rootView, actionButton, addConfirmationSubTitle, secondText);
    }
    // Turns the int id kept from the failed step into its resource name for the message; for
    // example, a missing subtitle yields the name of addConfirmationSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
