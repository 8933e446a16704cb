/*
 * ButterKnife binding for CategoryFragment. The constructor looks up each required view by id in
 * source, assigns it to the fragment's field, and attaches click listeners that forward to
 * onRetryClicked and onScanBarcodeButtonClicked. unbind() reverses this. It can run once, and a
 * second call throws.
 */
package com.velnerix.bbm.categories.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerix.bbm.app.view.LoaderImageView;
import com.velnerix.bbm.categories.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * This copy and scanBarcodeButtonView keep the button references so unbind can detach their
   * listeners after the fragment's fields are nulled.
   */
  private View retryButtonView;

  private View scanBarcodeButtonView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field in the description string if the id
    // is missing from the layout.
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", LoaderImageView.class);
    target.errorHeadingTextView = Utils.findRequiredViewAsType(source, R.id.errorHeadingTextView, "field 'errorHeadingTextView'", TextView.class);
    target.errorSubHeadingTextView = Utils.findRequiredViewAsType(source, R.id.errorSubHeadingTextView, "field 'errorSubHeadingTextView'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.errorRetryButton, "field 'retryButton' and method 'onRetryClicked'");
    target.retryButton = view;
    retryButtonView = view;
    // The debouncing listener drops rapid repeat clicks before doTarget is reached, so only one
    // onRetryClicked runs per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_barcode_button, "field 'scanBarcodeButton' and method 'onScanBarcodeButtonClicked'");
    target.scanBarcodeButton = view;
    scanBarcodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanBarcodeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Nulling target below makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
    target.loader = null;
    target.errorHeadingTextView = null;
    target.errorSubHeadingTextView = null;
    target.viewSwitcher = null;
    target.retryButton = null;
    target.scanBarcodeButton = null;

    // Detaching the listeners stops the buttons from keeping a reference to the fragment through
    // the anonymous classes.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    scanBarcodeButtonView.setOnClickListener(null);
    scanBarcodeButtonView = null;
  }
}
