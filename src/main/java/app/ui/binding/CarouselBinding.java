/*
 * Binds a layout whose LinearLayout root holds a ViewPager and a CirclePageIndicator; inflate
 * builds the tree and hands it to bind, which finds both children by id or throws naming the
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.StringIds;
import app.res.ViewIds;

import com.viewpagerindicator.CirclePageIndicator;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CirclePageIndicator indicator;

  private CarouselBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after an unattached inflate keeps the new root as the returned view; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(StringIds.basketTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing view; pager is
    // checked first, so it is reported when both are absent.
    missingId: {
      id = ViewIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CarouselBinding((LinearLayout) rootView, pager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
