/*
 * View binding for a price-range editor built from two labels, min and max input fields, a
 * RangeSlider, a heading, and ConstraintLayout helpers. Unlike the other bindings, its root is the
 * parent ViewGroup the layout was inflated into, not a view created by the layout. inflate() puts
 * the layout's children directly into that parent and binds against the parent itself. bind()
 * resolves nine children by id and throws naming the first one that is missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.google.android.material.slider.RangeSlider;
import com.velnerix.bbm.app.view.ProductQuantityEditText;

public final class PriceRangeLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent or root was passed in; no cast is
   * applied.
   */
  private final View root;

  public final Barrier barrier;

  public final Guideline guideline;

  public final AppCompatTextView maxValueView;

  /**
   * The max and min fields both use ProductQuantityEditText and are found by separate ids.
   */
  public final ProductQuantityEditText maxField;

  public final AppCompatTextView minLabel;

  public final AppCompatTextView minValueView;

  public final ProductQuantityEditText minField;

  public final RangeSlider rangeSlider;

  public final TextView labelView;

  private PriceRangeLayoutBinding(View root, AppCompatTextView minLabel,
      ProductQuantityEditText minField, ProductQuantityEditText maxField, RangeSlider rangeSlider,
      Barrier barrier, TextView labelView, Guideline guideline, AppCompatTextView minValueView,
      AppCompatTextView maxValueView) {
    this.root = root;
    this.barrier = barrier;
    this.guideline = guideline;
    this.maxValueView = maxValueView;
    this.maxField = maxField;
    this.minLabel = minLabel;
    this.minValueView = minValueView;
    this.minField = minField;
    this.rangeSlider = rangeSlider;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * There is no attachToParent flag, because inflate(int, ViewGroup) with a non-null parent adds
   * the inflated content to that parent. The binding is then built against parent, so getRoot()
   * returns the caller's own view group. A null parent is rejected first, since the children need
   * somewhere to land.
   */
  public static PriceRangeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.priceRangeLayout, parent);
    return bind(parent);
  }

  /**
   * Looks up minLabel, minField, maxField, rangeSlider, barrier, labelView, guideline,
   * minValueView and maxValueView in that order. Barrier and Guideline are required like the
   * visible views, so they also need matching ids beneath the root. rootView is stored without a
   * cast, so any View type is accepted.
   */
  public static PriceRangeLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.minLabel;
      AppCompatTextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = ViewIds.minField;
      ProductQuantityEditText minField = ViewBindings.findChildViewById(rootView, id);
      if (minField == null) {
        break missingId;
      }

      id = ViewIds.maxField;
      ProductQuantityEditText maxField = ViewBindings.findChildViewById(rootView, id);
      if (maxField == null) {
        break missingId;
      }

      id = ViewIds.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.minValueView;
      AppCompatTextView minValueView = ViewBindings.findChildViewById(rootView, id);
      if (minValueView == null) {
        break missingId;
      }

      id = ViewIds.maxValueView;
      AppCompatTextView maxValueView = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView == null) {
        break missingId;
      }

      return new PriceRangeLayoutBinding(rootView, minLabel, minField, maxField, rangeSlider,
          barrier, labelView, guideline, minValueView, maxValueView);
    }
    // id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
