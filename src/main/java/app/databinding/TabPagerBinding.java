/*
 * Binds a LinearLayout that holds a TabLayout and a ViewPager2; bind finds the tabs first, then
 * the pager, and throws for whichever id is missing first. The root is also exposed as container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager2 viewPager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Casting here means a root that is not a LinearLayout throws ClassCastException before any
      // child id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.tabPagerTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabPagerPager;
      // Both views are only located here; nothing in this binding links the tabs to the pager's
      // pages.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, container, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the break paths reach this throw; when both lookups succeed, the return above ends the
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
