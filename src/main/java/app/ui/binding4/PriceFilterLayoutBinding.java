/*
 * View binding for a layout whose root is itself a PriceFilterView. Because there are no children
 * to look up, bind() just checks the root and uses it for both the root and the filterView field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds;

import bbm.filtering.pricefilterview.PriceFilterView;

public final class PriceFilterLayoutBinding implements ViewBinding {
  private final PriceFilterView root;

  /**
   * The same object as root; it is kept as a named field so callers can reach the filter view
   * directly.
   */
  public final PriceFilterView filterView;

  private PriceFilterLayoutBinding(PriceFilterView root, PriceFilterView filterView) {
    this.root = root;
    this.filterView = filterView;
  }

  @Override
  public PriceFilterView getRoot() {
    return root;
  }

  public static PriceFilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.priceFilterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check is needed because casting null to PriceFilterView succeeds silently.
   * Without it, bind() would return a binding whose root and filterView are both null. A non-null
   * root of another type still fails at the cast.
   */
  public static PriceFilterLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same view.
    return new PriceFilterLayoutBinding((PriceFilterView) rootView, (PriceFilterView) rootView);
  }
}
