/*
 * Binds three TextViews, found by id under a given root, into typed fields. inflate always adds
 * the layout to parent and binds parent itself, so parent becomes the binding's root. bind tries
 * the first, second and third text in order, and throws a NullPointerException naming the first id
 * that has no view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ThreeTextBinding implements ViewBinding {
  /**
   * Typed as plain View since bind stores whatever root it receives, with no cast; through
   * inflate, the root is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ThreeTextBinding(@NonNull View rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout straight into parent and binds parent as the root.
  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches to it and bind searches it;
    // null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds2.threeText, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.threeTextFirst;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.threeTextSecond;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.threeTextThird;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as the root once the three texts are found.
      return new ThreeTextBinding(rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
