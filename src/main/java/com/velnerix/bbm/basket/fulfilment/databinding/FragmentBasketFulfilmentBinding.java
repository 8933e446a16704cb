/*
 * Ties the page's FrameLayout root to its list and bottom sheet. bind looks up the two children by
 * id in order, list first, and calls the private constructor only when both are found, so every
 * field is non-null once built.
 */
package com.velnerix.bbm.basket.fulfilment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.basketfulfilment.ModalBottomSheetDialogView;
import com.velnerix.bbm.basket.fulfilment.R;

/** The offline basket page's view binding (layout fragment_basket_fulfilment_checkout2). */
public final class FragmentBasketFulfilmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ModalBottomSheetDialogView bottomSheet;

  private FragmentBasketFulfilmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ModalBottomSheetDialogView bottomSheet) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketFulfilmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failure it still names the view that was
    // missing.
    int id = R.id.basketFulfilmentList;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.basketFulfilmentSheet;
      ModalBottomSheetDialogView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet != null) {
        return new FragmentBasketFulfilmentBinding((FrameLayout) rootView, recyclerView, bottomSheet);
      }
    }
    // Reached when either lookup returns null. For example, if the list is present but the sheet
    // is absent, id is basketFulfilmentSheet and the exception message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
