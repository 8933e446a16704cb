// Generated-style view binding for res/layout/view_pelva_za_panel.xml (the marketing channels panel: introduction, channel list and summary).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.marketing.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Exposes the panel root and its three children: introduction text, list and summary text. The
 * fields are final, so a binding always refers to the views it was built with.
 */
public final class PelvaZaPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pelvaZaPanelIntroductionTextView;

  @NonNull
  public final RecyclerView pelvaZaPanelRecyclerView;

  @NonNull
  public final TextView pelvaZaPanelSummaryTextView;

  private PelvaZaPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView pelvaZaPanelIntroductionTextView, @NonNull RecyclerView pelvaZaPanelRecyclerView, @NonNull TextView pelvaZaPanelSummaryTextView) {
    this.rootView = rootView;
    this.pelvaZaPanelIntroductionTextView = pelvaZaPanelIntroductionTextView;
    this.pelvaZaPanelRecyclerView = pelvaZaPanelRecyclerView;
    this.pelvaZaPanelSummaryTextView = pelvaZaPanelSummaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvaZaPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the caller supplies them when it adds the panel.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelvaZaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the panel's own LinearLayout rather than parent, which is
    // the root bind expects.
    View root = inflater.inflate(R.layout.view_pelva_za_panel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvaZaPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in order and stop at the first miss. If the recycler view and the
      // summary are both absent, only the recycler view's id is reported.
      id = R.id.pelva_za_panel_introduction_text_view;
      TextView pelvaZaPanelIntroductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelIntroductionTextView == null) {
        break missingId;
      }
      id = R.id.pelva_za_panel_recycler_view;
      RecyclerView pelvaZaPanelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelRecyclerView == null) {
        break missingId;
      }
      id = R.id.pelva_za_panel_summary_text_view;
      TextView pelvaZaPanelSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelSummaryTextView == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all three children are found, and it throws
      // ClassCastException for any other root type.
      return new PelvaZaPanelBinding((LinearLayout) rootView, pelvaZaPanelIntroductionTextView, pelvaZaPanelRecyclerView, pelvaZaPanelSummaryTextView);
    }
    // Turns the last tried id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
