/*
 * Binds the section layout, a LinearLayout root, to its two included sub-layouts: a
 * FeatureHeaderBinding and an OnboardingFooterBinding. The inflate overloads create the tree from
 * R.layout.section_layout and pass it to bind. bind finds each include by id, delegates to that
 * include's own bind, and throws a NullPointerException naming the id if either include is absent.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.FeatureHeaderBinding;
import binding.OnboardingFooterBinding;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FeatureHeaderBinding header;

  public final OnboardingFooterBinding footer;

  private SectionLayoutBinding(LinearLayout rootView,
      FeatureHeaderBinding header, OnboardingFooterBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SectionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; attachment, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the footer is looked up, so header binding runs even when the
      // footer turns out to be missing.
      FeatureHeaderBinding binding_header = FeatureHeaderBinding.bind(header);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      OnboardingFooterBinding binding_footer = OnboardingFooterBinding.bind(footer);

      return new SectionLayoutBinding((LinearLayout) rootView, binding_header, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
