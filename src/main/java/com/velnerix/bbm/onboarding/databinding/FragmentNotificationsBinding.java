// Generated-style view binding for res/layout/fragment_notifications.xml.
package com.velnerix.bbm.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a MotionLayout-rooted layout with two required buttons. It offers only bind, so the view
 * has to be inflated by its caller.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * This is the same object as the root, exposed under its own name next to getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private FragmentNotificationsBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and not the root itself, so the MotionLayout is
      // taken by casting; a root of another type throws ClassCastException here before any lookup
      // runs.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // The primary button is looked up before the secondary one, so with both missing the message
      // names primaryButton.
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((MotionLayout) rootView, motionLayout, primaryButton,
          secondaryButton);
    }
    // id holds whichever button lookup failed, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
