/*
 * Wraps a layout whose root is a FrameLayout holding one required child, which is passed to
 * AnalyticsModule.bind to build a nested binding. inflate builds the view tree and then calls
 * bind, which finds the child, casts the root and throws a NullPointerException naming the id if
 * the child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnalyticsModule content;

  private ContainerBinding(@NonNull FrameLayout rootView, @NonNull AnalyticsModule content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit the parent's type,
    // while false leaves attaching to the addView below, which runs only when the caller asks.
    View root = inflater.inflate(LayoutIds2.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.containerContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      AnalyticsModule content = AnalyticsModule.bind(contentView);

      return new ContainerBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
