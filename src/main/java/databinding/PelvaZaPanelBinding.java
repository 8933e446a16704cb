package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * Typed view holder for view_pelva_za_panel (the marketing channel panel: introduction, channel list, summary). Every listed child is required.
 */
public final class PelvaZaPanelBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView pelvaZaPanelIntroductionTextView;
  public final RecyclerView pelvaZaPanelRecyclerView;
  public final TextView pelvaZaPanelSummaryTextView;

  private PelvaZaPanelBinding(LinearLayout rootView,
      TextView pelvaZaPanelIntroductionTextView,
      RecyclerView pelvaZaPanelRecyclerView,
      TextView pelvaZaPanelSummaryTextView) {
    this.rootView = rootView;
    this.pelvaZaPanelIntroductionTextView = pelvaZaPanelIntroductionTextView;
    this.pelvaZaPanelRecyclerView = pelvaZaPanelRecyclerView;
    this.pelvaZaPanelSummaryTextView = pelvaZaPanelSummaryTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PelvaZaPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pelva_za_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelvaZaPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pelvaZaPanelIntroductionTextView;
      TextView pelvaZaPanelIntroductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelIntroductionTextView == null) {
        break missingId;
      }
      id = R.id.pelvaZaPanelRecyclerView;
      RecyclerView pelvaZaPanelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelRecyclerView == null) {
        break missingId;
      }
      id = R.id.pelvaZaPanelSummaryTextView;
      TextView pelvaZaPanelSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanelSummaryTextView == null) {
        break missingId;
      }
      return new PelvaZaPanelBinding((LinearLayout) rootView, pelvaZaPanelIntroductionTextView, pelvaZaPanelRecyclerView, pelvaZaPanelSummaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
