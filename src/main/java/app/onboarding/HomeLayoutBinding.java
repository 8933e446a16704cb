/*
 * Connects the home layout's views to typed fields: a dark-mode switch, an image, six text views,
 * a call-to-action button, a login text and two nested RootViewBinding sections. The two inflate
 * overloads build the view tree from R.layout.home_layout and pass it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up each child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a partly built binding is
 * never returned. The root must be a NestedScrollView, and it doubles as the scroll field.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import binding.RootViewBinding;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLayoutBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final SwitchCompat dynamicDarkSwitch;

  public final AppCompatImageView image;

  public final NestedScrollView scroll;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView subTitleTextView;

  public final AppCompatTextView introTitleTextView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView captionTextView;

  public final AppCompatTextView callToActionTitleTextView;

  public final Button callToAction;

  public final RootViewBinding first;

  public final RootViewBinding second;

  public final AppCompatTextView login;

  private HomeLayoutBinding(NestedScrollView rootView,
      SwitchCompat dynamicDarkSwitch, AppCompatImageView image,
      NestedScrollView scroll, AppCompatTextView titleTextView,
      AppCompatTextView subTitleTextView, AppCompatTextView introTitleTextView,
      AppCompatTextView subtitleTextView, AppCompatTextView captionTextView,
      AppCompatTextView callToActionTitleTextView, Button callToAction,
      RootViewBinding first, RootViewBinding second,
      AppCompatTextView login) {
    this.rootView = rootView;
    this.dynamicDarkSwitch = dynamicDarkSwitch;
    this.image = image;
    this.scroll = scroll;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.introTitleTextView = introTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.captionTextView = captionTextView;
    this.callToActionTitleTextView = callToActionTitleTextView;
    this.callToAction = callToAction;
    this.first = first;
    this.second = second;
    this.login = login;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static HomeLayoutBinding inflate(LayoutInflater inflater) {
    // This shortcut builds a detached tree: with no parent, the layout's root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static HomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while leaving
    // attachment to the step below. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeLayoutBinding bind(View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, which skips the constructor and goes
    // straight to the exception.
    missingId: {
      id = R.id.dynamicDarkSwitch;
      SwitchCompat dynamicDarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDarkSwitch == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is the scroll field, and a root of any other type throws
      // ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // subTitleTextView and subtitleTextView, the next lookup, are separate views whose ids
      // differ only by one capital letter, so keep them apart when editing.
      id = R.id.subTitleTextView;
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.introTitleTextView;
      AppCompatTextView introTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      AppCompatTextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.callToActionTitleTextView;
      AppCompatTextView callToActionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTitleTextView == null) {
        break missingId;
      }

      id = R.id.callToAction;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The included layout is bound through RootViewBinding.bind, which does its own lookups
      // inside the first section.
      RootViewBinding binding_first = RootViewBinding.bind(first);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      // The second included section is bound the same way, so both fields share the
      // RootViewBinding type.
      RootViewBinding binding_second = RootViewBinding.bind(second);

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      return new HomeLayoutBinding((NestedScrollView) rootView, dynamicDarkSwitch, image, scroll,
          titleTextView, subTitleTextView, introTitleTextView, subtitleTextView, captionTextView,
          callToActionTitleTextView, callToAction, binding_first, binding_second, login);
    }
    // This is reached only by a break, so id holds the last value assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
