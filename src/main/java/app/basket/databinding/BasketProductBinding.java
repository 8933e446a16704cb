/*
 * Holds typed references to the views of the layout at BasketLayoutIds.basketProduct: a title
 * text, a subtitle text, a BasketProductView and two MessageBoxView instances under a LinearLayout
 * root. inflate builds that layout and hands its root to bind. bind looks up each child by its
 * ViewIds entry and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.app.view.BasketProductView;
import com.velnerix.bbm.app.view.MessageBoxView;

public final class BasketProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final BasketProductView productView;

  public final MessageBoxView firstMessageBox;

  public final MessageBoxView secondMessageBox;

  private BasketProductBinding(LinearLayout rootView, TextView titleText,
      TextView subtitleText, BasketProductView productView,
      MessageBoxView firstMessageBox, MessageBoxView secondMessageBox) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.productView = productView;
    this.firstMessageBox = firstMessageBox;
    this.secondMessageBox = secondMessageBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  public static BasketProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters, while the single
    // addView call below is the only place the view is attached.
    View root = inflater.inflate(BasketLayoutIds.basketProduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasketProductBinding bind(View rootView) {
    int id;
    // Each step stores the ID it is about to look up in id before the lookup, so a break out of
    // this block leaves id naming the first missing view, and the views after it are not searched.
    // For example, if the subtitle is absent, id holds ViewIds.productSubtitleText and neither the
    // product view nor the message boxes are looked up.
    missingId: {
      id = ViewIds.productTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.productSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.productView;
      BasketProductView productView =
          (BasketProductView) ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = ViewIds.productFirstMessageBox;
      MessageBoxView firstMessageBox =
          (MessageBoxView) ViewBindings.findChildViewById(rootView, id);
      if (firstMessageBox == null) {
        break missingId;
      }

      id = ViewIds.productSecondMessageBox;
      MessageBoxView secondMessageBox =
          (MessageBoxView) ViewBindings.findChildViewById(rootView, id);
      if (secondMessageBox == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new BasketProductBinding((LinearLayout) rootView, titleText, subtitleText, productView,
          firstMessageBox, secondMessageBox);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
