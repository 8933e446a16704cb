// Generated-style view binding for res/layout/fragment_address_lookup.xml.
package bbm.addresslookup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.addresslookup.R;
import binding.RelativeBinding2;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds fragment_address_lookup: a FrameLayout root with five required views and two required
 * includes, each include wrapped in its own binding.
 */
public final class FragmentAddressLookupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button firstButton;

  /**
   * The footer include exposes its subtitleText through ViewAddressLookupMessageBinding rather
   * than as a field here.
   */
  @NonNull
  public final ViewAddressLookupMessageBinding footerInclude;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondButton;

  /**
   * Bound by RelativeBinding2.bind from the toolbar include's root view.
   */
  @NonNull
  public final RelativeBinding2 toolbarInclude;

  private FragmentAddressLookupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull Button firstButton, @NonNull ViewAddressLookupMessageBinding footerInclude, @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerView, @NonNull Button secondButton, @NonNull RelativeBinding2 toolbarInclude) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.footerInclude = footerInclude;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static FragmentAddressLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then calls addView itself when attachToParent is true. A null parent in
   * that case throws NullPointerException.
   */
  @NonNull
  public static FragmentAddressLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in alphabetical order: contentLayout, firstButton, footerInclude,
   * headerLayout, recyclerView, secondButton, toolbarInclude. Only the first missing one is
   * reported.
   */
  @NonNull
  public static FragmentAddressLookupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.footerInclude;
      View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (footerIncludeView == null) {
        break missingId;
      }
      // The footer is bound as soon as it is found. A footer without subtitleText therefore throws
      // from ViewAddressLookupMessageBinding.bind, naming subtitleText, before headerLayout and
      // the later views are checked.
      ViewAddressLookupMessageBinding footerInclude = ViewAddressLookupMessageBinding.bind(footerIncludeView);
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // Typed as the androidx RecyclerView by the declaration, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.toolbarInclude;
      View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      // The toolbar include is bound last, after every plain view has been found.
      RelativeBinding2 toolbarInclude = RelativeBinding2.bind(toolbarIncludeView);
      return new FragmentAddressLookupBinding((FrameLayout) rootView, contentLayout, firstButton, footerInclude, headerLayout, recyclerView, secondButton, toolbarInclude);
    }
    // id holds the top-level id that was missing; failures inside the nested binds never reach
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
