/*
 * Turns a fulfilment-options layout rooted at a ConstraintLayout into typed references for six
 * custom fulfilment views plus an included sub-layout. inflate creates the tree from the layout
 * resource and passes it to bind. bind looks each child up by id in a fixed order and stops at the
 * first one missing, reporting that id in a NullPointerException; otherwise it builds an immutable
 * holder. The included view is wrapped by RootViewBinding.bind, so that binding's own lookups run,
 * and can throw, before this holder is constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.fulfilment.ClickCollectView;
import com.velnerix.bbm.app.view.fulfilment.FindAndPayView;
import com.velnerix.bbm.app.view.fulfilment.FindYourLocalStoreView;
import com.velnerix.bbm.app.view.fulfilment.HomeDeliveryView;
import com.velnerix.bbm.app.view.fulfilment.PostcodeFulfilmentView;
import com.velnerix.bbm.app.view.fulfilment.SelectedStoreView;

public final class FulfilmentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickCollectView clickCollectView;

  /**
   * The same object as the root view; bind fills it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FindAndPayView findAndPayView;

  @NonNull
  public final FindYourLocalStoreView findLocalStoreView;

  @NonNull
  public final HomeDeliveryView homeDeliveryView;

  @NonNull
  public final PostcodeFulfilmentView postcodeView;

  @NonNull
  public final SelectedStoreView selectedStoreView;

  /**
   * A nested binding for the sub-layout found under ViewIds.fulfilmentInclude, not a view itself.
   */
  @NonNull
  public final RootViewBinding rootView2;

  private FulfilmentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickCollectView clickCollectView, @NonNull FindAndPayView findAndPayView,
      @NonNull FindYourLocalStoreView findLocalStoreView, @NonNull ConstraintLayout contentLayout,
      @NonNull HomeDeliveryView homeDeliveryView, @NonNull PostcodeFulfilmentView postcodeView,
      @NonNull SelectedStoreView selectedStoreView, @NonNull RootViewBinding rootView2) {
    this.rootView = rootView;
    this.clickCollectView = clickCollectView;
    this.findAndPayView = findAndPayView;
    this.findLocalStoreView = findLocalStoreView;
    this.contentLayout = contentLayout;
    this.homeDeliveryView = homeDeliveryView;
    this.postcodeView = postcodeView;
    this.selectedStoreView = selectedStoreView;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FulfilmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, while attaching is left to the explicit
    // addView below so it happens only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.fulfilmentOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FulfilmentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // searched for, so the code after the block can name it. For example, if clickCollect and
    // findAndPay are present but findLocalStore is absent, the message names findLocalStore's
    // resource and no later ids are tried.
    missingId: {
      id = ViewIds.clickCollect;
      ClickCollectView clickCollectView = ViewBindings.findChildViewById(rootView, id);
      if (clickCollectView == null) {
        break missingId;
      }

      id = ViewIds.findAndPay;
      FindAndPayView findAndPayView = ViewBindings.findChildViewById(rootView, id);
      if (findAndPayView == null) {
        break missingId;
      }

      id = ViewIds.findLocalStore;
      FindYourLocalStoreView findLocalStoreView = ViewBindings.findChildViewById(rootView, id);
      if (findLocalStoreView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when the
      // earlier lookups succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.homeDelivery;
      HomeDeliveryView homeDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryView == null) {
        break missingId;
      }

      id = ViewIds.postcodeFulfilment;
      PostcodeFulfilmentView postcodeView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeView == null) {
        break missingId;
      }

      id = ViewIds.selectedStore;
      SelectedStoreView selectedStoreView = ViewBindings.findChildViewById(rootView, id);
      if (selectedStoreView == null) {
        break missingId;
      }

      id = ViewIds.fulfilmentInclude;
      View rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }
      RootViewBinding rootViewBinding = RootViewBinding.bind(rootView2);

      // rootView and contentLayout share a type, so the argument order must match the
      // constructor's parameters; a swap would still compile.
      return new FulfilmentOptionsBinding((ConstraintLayout) rootView, clickCollectView,
          findAndPayView, findLocalStoreView, contentLayout, homeDeliveryView, postcodeView,
          selectedStoreView, rootViewBinding);
    }
    // getResourceName gives the id in package:type/entry form, and that text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
