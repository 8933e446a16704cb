/*
 * Maps a message-box layout rooted at a ConstraintLayout to typed references for a MessageBoxView,
 * a Group, a progress bar, two images and six text views. inflate builds the tree from the layout
 * resource and hands it to bind. bind searches for eleven children by id in a fixed order and
 * takes contentLayout from the root by cast. It throws a NullPointerException naming the first id
 * it cannot find, so no holder is built unless every lookup succeeds.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.MessageBoxView;

public final class MessageBoxBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView bodyText;

  /**
   * Refers to the root view itself, obtained by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references as one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found under ViewIds.messageBox; it is the first lookup, so its absence is reported before any
   * other.
   */
  @NonNull
  public final MessageBoxView messageBox;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private MessageBoxBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView badgeImage, @NonNull TextView bodyText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText, @NonNull Group group,
      @NonNull ImageView iconImage, @NonNull MessageBoxView messageBox,
      @NonNull TextView priceText, @NonNull ProgressBar progressBar, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.badgeImage = badgeImage;
    this.bodyText = bodyText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.group = group;
    this.iconImage = iconImage;
    this.messageBox = messageBox;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBoxBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root params suited to that parent, while the false flag
    // leaves attaching to the addView call, made only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.messageBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBoxBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this labelled block with id still set to the
    // searched id. For example, if every view up to messagePrice exists but messageIcon does not,
    // the thrown message carries messageIcon's resource name.
    missingId: {
      id = ViewIds.messageBox;
      MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = ViewIds.messageAction;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.messageGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.messageFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.messageProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.messagePrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.messageIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after nine
      // lookups have already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.messageStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.messageTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Eight of these arguments are TextView or ImageView and could be swapped without a compile
      // error, so their order must follow the constructor's parameter list.
      return new MessageBoxBinding2((ConstraintLayout) rootView, actionText, badgeImage, bodyText,
          contentLayout, footerText, group, iconImage, messageBox, priceText, progressBar,
          statusText, titleText);
    }
    // getResourceName returns the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
