/*
 * Exposes a login form layout, rooted at a ConstraintLayout, as its button, input field, progress
 * bar, barrier, text views and image. inflate creates the tree and calls bind. bind looks up nine
 * children by id in a fixed order and casts the root for contentLayout. The first missing id ends
 * the lookups and is reported in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions other views from the edges of the views it
   * references rather than showing content.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Found under ViewIds.badgeImage, an id constant that MessageBoxBinding2 also uses.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Found under ViewIds.bodyText, the same id constant that MessageBoxBinding2 uses for its
   * bodyText field.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView hintText, @NonNull ImageView iconImage,
      @NonNull AppCompatEditText inputField, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. With both loginInput and loginFooter
    // absent, the exception names loginInput because it is tried first.
    missingId: {
      id = ViewIds.loginSubmit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.loginTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.loginProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.loginInput;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.loginBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other layout type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.loginHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.loginFooter;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // footerText, hintText and titleText are all AppCompatTextView, so only the argument order
      // keeps each one in its right field.
      return new LoginFormBinding((ConstraintLayout) rootView, barrier, contentLayout, footerText,
          hintText, iconImage, inputField, messageText, progressBar, submitButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
