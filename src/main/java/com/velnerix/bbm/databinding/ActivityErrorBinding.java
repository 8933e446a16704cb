// Generated-style view binding for res/layout/activity_error.xml.
package com.velnerix.bbm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds an error screen rooted in a ViewSwitcher that holds two FrameLayouts and an included page.
 * The page is bound through SwitcherItemBinding, so that layout's three required views are checked
 * as part of this bind too.
 */
public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  /**
   * This is the same object as the root, exposed under its own name next to getRoot.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final SwitcherItemBinding includedBinding;

  private ActivityErrorBinding(@NonNull ViewSwitcher rootView, @NonNull ViewSwitcher viewSwitcher,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull SwitcherItemBinding includedBinding) {
    this.rootView = rootView;
    this.viewSwitcher = viewSwitcher;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params without adding the
    // view; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the switcher itself.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      // The fields are named left and right, but they are found under errorContentContainer and
      // errorSideContainer; keep both names in mind when renaming either.
      id = R.id.errorContentContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }
      id = R.id.errorSideContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }
      // The included page is found as a plain View and then passed to SwitcherItemBinding.bind,
      // which throws its own missing-ID error if the page lacks its title, subtitle or button.
      id = R.id.errorPage;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      SwitcherItemBinding binding_includedBinding = SwitcherItemBinding.bind(includedBinding);
      // rootView is cast again here, so getRoot and viewSwitcher return the same switcher.
      return new ActivityErrorBinding((ViewSwitcher) rootView, viewSwitcher, leftContainer,
          rightContainer, binding_includedBinding);
    }
    // id still holds the lookup that failed; for example, a missing side container is reported as
    // errorSideContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
