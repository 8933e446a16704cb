package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

/**
 * Holds the radio options layout, including three bound included layouts. After bind returns,
 * every field is non-null.
 */
public final class RadioOptionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ThumbnailItemBinding headerBinding;

  public final Group optionGroup;

  public final RecyclerView recyclerView;

  public final Button actionButton;

  public final ProductMapper footerBinding;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final RadioButton firstRadio;

  public final CheckBoxItemBinding itemBinding;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final RadioButton secondRadio;

  public final ConstraintLayout innerRoot;

  public final TextView messageText;

  public final RadioGroup radioGroup;

  private RadioOptionsBinding(ConstraintLayout rootView,
      ThumbnailItemBinding headerBinding, Group optionGroup,
      RecyclerView recyclerView, Button actionButton,
      ProductMapper footerBinding, RelativeLayout contentLayout,
      TextView titleText, RadioButton firstRadio,
      CheckBoxItemBinding itemBinding, ImageView firstIcon,
      ImageView secondIcon, RadioButton secondRadio,
      ConstraintLayout innerRoot, TextView messageText,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.optionGroup = optionGroup;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.footerBinding = footerBinding;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstRadio = firstRadio;
    this.itemBinding = itemBinding;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.secondRadio = secondRadio;
    this.innerRoot = innerRoot;
    this.messageText = messageText;
    this.radioGroup = radioGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RadioOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.radioOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioOptionsBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound at once. If a view inside it is missing, ThumbnailItemBinding.bind
      // throws and names ViewIds.thumbnailImage or ViewIds.thumbnailText, not ViewIds.header. The
      // header root must also be a RelativeLayout.
      ThumbnailItemBinding binding_headerBinding = ThumbnailItemBinding.bind(headerBinding);

      id = ViewIds.optionGroup;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer is bound through ProductMapper.bind. Any exception it throws for a missing view
      // comes from there and not from the throw below.
      ProductMapper binding_footerBinding = ProductMapper.bind(footerBinding);

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.firstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.checkBoxItem;
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      // The included item is bound straight away, so any missing view inside it is reported before
      // the lookups that follow.
      CheckBoxItemBinding binding_itemBinding = CheckBoxItemBinding.bind(itemBinding);

      id = ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.secondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // innerRoot is the root view itself, not a looked-up child. So innerRoot and getRoot() are
      // the same view, and id is not updated for it.
      ConstraintLayout innerRoot = (ConstraintLayout) rootView;

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RadioOptionsBinding((ConstraintLayout) rootView, binding_headerBinding,
          optionGroup, recyclerView, actionButton, binding_footerBinding, contentLayout, titleText,
          firstRadio, binding_itemBinding, firstIcon, secondIcon, secondRadio, innerRoot,
          messageText, radioGroup);
    }
    // Lookups stop at the first missing view, so only that id is named. Views after it, including
    // the included layouts, are never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
