/*
 * View binding for a switcher layout with a LinearLayout root: an included switcher item, left and
 * right FrameLayout containers and a ViewSwitcher. inflate builds LayoutIds2.switcherLayout,
 * optionally with no parent, and bind resolves the include first, wrapping it in a
 * SwitcherItemBinding, then the three remaining children, failing on the first that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

import com.velnerix.bbm.databinding.SwitcherItemBinding;

public final class SwitcherLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitcherItemBinding includedBinding;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final ViewSwitcher viewSwitcher;

  private SwitcherLayoutBinding(LinearLayout rootView,
      SwitcherItemBinding includedBinding, FrameLayout leftContainer,
      FrameLayout rightContainer, ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and is not attached.
   */
  public static SwitcherLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitcherLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.switcherLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitcherLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.switcherItem;
      // The include is fetched as a plain View and bound before the containers are checked, so
      // SwitcherItemBinding.bind runs even when a later view would turn out to be missing.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      SwitcherItemBinding binding_includedBinding = SwitcherItemBinding.bind(includedBinding);

      id = ViewIds.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step; a root of another class fails with
      // ClassCastException only after all four lookups succeed.
      return new SwitcherLayoutBinding((LinearLayout) rootView, binding_includedBinding,
          leftContainer, rightContainer, viewSwitcher);
    }
    // Example: a layout with the include and leftContainer but no rightContainer breaks with id at
    // ViewIds.rightContainer, which this name lookup turns into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
