/*
 * Binds a LinearLayout root that holds a ViewPager2 and a RecyclerView. inflate inflates
 * AppointmentLayoutIds.pagerList, adds it to the parent if asked, and calls bind. bind looks up
 * R.id.pager, then R.id.list, and throws an exception naming the first one absent.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class PagerListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 pager;

  public final RecyclerView list;

  private PagerListBinding(LinearLayout rootView, ViewPager2 pager, RecyclerView list) {
    this.rootView = rootView;
    this.pager = pager;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PagerListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      // findChildViewById is generic, so a view under R.id.pager that is not a ViewPager2 fails
      // with ClassCastException at this assignment, not with the missing-ID message.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The list is checked only after the pager is found. If both are absent, the exception names
      // R.id.pager alone.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PagerListBinding((LinearLayout) rootView, pager, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PagerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, the caller is responsible for attaching getRoot().
    View root = inflater.inflate(AppointmentLayoutIds.pagerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
