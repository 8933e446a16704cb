/*
 * Keeps typed references to the configurable dialog's icon, title, description block and two
 * buttons under a LinearLayout root. inflate builds dialog_configurable and passes it to bind.
 * bind searches the six configurableDialog ids in a fixed order and throws NullPointerException
 * naming the first one it can't find. Callers fill in the dialog through the public fields once it
 * is bound.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Binds the configurable dialog: an icon, the title (footerText), the description container with
 * its text (titleText) and the two buttons.
 */
public final class DialogConfigurableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private DialogConfigurableBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView footerText, @NonNull LinearLayout descriptionContainer,
      @NonNull TextView titleText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.footerText = footerText;
    this.descriptionContainer = descriptionContainer;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigurableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params of a parent's type and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigurableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_configurable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigurableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing view's id for the message.
    // For example, a layout lacking the secondary button fails only after the first five views
    // were found.
    missingId: {
      id = R.id.configurableDialogIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.configurableDialogTitle;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.configurableDialogDescriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // The description text is searched from the root like the rest, not within
      // descriptionContainer.
      id = R.id.configurableDialogDescription;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.configurableDialogPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.configurableDialogSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Returned only after all six lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new DialogConfigurableBinding((LinearLayout) rootView, imageView, footerText,
          descriptionContainer, titleText, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
