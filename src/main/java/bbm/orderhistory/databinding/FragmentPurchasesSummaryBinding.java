/*
 * Binds the purchases summary layout. inflate builds the view tree and hands it to bind, which
 * finds the tab strip and the pager below the root. bind then wraps both, with the root, in one
 * immutable holder. Only bind can create a holder, because the constructor is private, so neither
 * view field is ever null.
 */
package bbm.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import bbm.orderhistory.R;

public final class FragmentPurchasesSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentPurchasesSummaryBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPurchasesSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters without attaching the
    // view. Attachment happens below only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_purchases_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPurchasesSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPurchasesSummaryBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
