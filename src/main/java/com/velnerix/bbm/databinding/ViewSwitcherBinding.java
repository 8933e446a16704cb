// Generated-style view binding for res/layout/view_switcher.xml.
package com.velnerix.bbm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a ViewSwitcher that holds a FrameLayout, a ProgressBar and an included block, which is
 * bound through SwitcherItemBinding.
 */
public final class ViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ProgressBar baseLoaderView;

  /**
   * This nested binding reaches the included block's title, subtitle and button; it is built from
   * the view found under content_block.
   */
  @NonNull
  public final SwitcherItemBinding contentBlock;

  private ViewSwitcherBinding(@NonNull ViewSwitcher rootView, @NonNull FrameLayout leftFrame, @NonNull ProgressBar baseLoaderView, @NonNull SwitcherItemBinding contentBlock) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.baseLoaderView = baseLoaderView;
    this.contentBlock = contentBlock;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as frame, loader, then content block, so the first one missing is the one
      // reported.
      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }
      id = R.id.base_loader_view;
      ProgressBar baseLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (baseLoaderView == null) {
        break missingId;
      }
      id = R.id.content_block;
      // The block is found as a plain View and passed to SwitcherItemBinding.bind, which throws
      // under its own IDs if the block lacks a title, subtitle or button.
      View contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }
      SwitcherItemBinding binding_contentBlock = SwitcherItemBinding.bind(contentBlock);
      // The root must be a ViewSwitcher, or this cast throws ClassCastException.
      return new ViewSwitcherBinding((ViewSwitcher) rootView, leftFrame, baseLoaderView, binding_contentBlock);
    }
    // id still holds the lookup that failed; for example, a missing loader is reported as
    // base_loader_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
