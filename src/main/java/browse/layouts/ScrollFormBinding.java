/*
 * Binds a RelativeLayout screen that contains a ScrollView and two included sections, each wrapped
 * in its own binding. inflate creates the layout from a resource and hands it to bind. bind finds
 * the scroll view, then binds the button section through ButtonRowBinding and the summary section
 * through AppBarToolbarBinding. Any missing ID stops the process with a NullPointerException
 * naming it, and a failure inside a nested bind propagates out unchanged.
 */
package browse.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.AppBarToolbarBinding;

import browseres.BrowseIds;
import browseres.BrowseLayouts;

public final class ScrollFormBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout containerLayout;

  public final ScrollView scrollView;

  public final ButtonRowBinding buttonSection;

  public final AppBarToolbarBinding summarySection;

  private ScrollFormBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull ButtonRowBinding buttonSection, @NonNull RelativeLayout containerLayout,
      @NonNull AppBarToolbarBinding summarySection) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.buttonSection = buttonSection;
    this.summarySection = summarySection;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a parent, when one is given, supply layout parameters without the
    // inflater attaching the view. Attaching happens explicitly below, so setting attachToParent
    // to true requires a non-null parent.
    View root = inflater.inflate(BrowseLayouts.activity_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, BrowseIds.scrollView);

      if (scrollView == null) {
        id = BrowseIds.scrollView;
        break missingId;
      }

      View buttonSection = ViewBindings.findChildViewById(rootView, BrowseIds.buttonSection);

      if (buttonSection == null) {
        id = BrowseIds.buttonSection;
        break missingId;
      }

      // If the button section lacks its button, ButtonRowBinding.bind throws its own
      // NullPointerException and the summary section is never looked up.
      ButtonRowBinding buttonSectionBinding = ButtonRowBinding.bind(buttonSection);

      // This is the same root object as rootView, exposed publicly as containerLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      View summarySection = ViewBindings.findChildViewById(rootView, BrowseIds.summarySection);

      if (summarySection == null) {
        id = BrowseIds.summarySection;
        break missingId;
      }

      AppBarToolbarBinding summarySectionBinding = AppBarToolbarBinding.bind(summarySection);

      return new ScrollFormBinding((RelativeLayout) rootView, scrollView, buttonSectionBinding, containerLayout, summarySectionBinding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
