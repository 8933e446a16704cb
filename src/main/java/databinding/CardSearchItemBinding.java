/*
 * Keeps direct references to the image, the icon and the text input of one inflated search card,
 * looked up once by ID. inflate creates the tree and passes it to bind. bind also accepts an
 * existing tree and either returns a binding whose three views are all non-null or throws a
 * NullPointerException naming the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import viewresources.Layouts;
import viewresources.ViewIds;

public final class CardSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText input;

  private CardSearchItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull AppCompatImageView icon, @NonNull EditText input) {
    this.rootView = rootView;
    this.image = image;
    this.icon = icon;
    this.input = input;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card root rather than the parent;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(Layouts.cardSearchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Lookups run image, icon, input in that order, and id is updated before each one. If both
      // icon and input are absent, the break happens at the icon, so the message names the icon's
      // resource.
      id = ViewIds.searchCardImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.searchCardIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.searchCardInput;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new CardSearchItemBinding((CardView) rootView, image, icon, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
