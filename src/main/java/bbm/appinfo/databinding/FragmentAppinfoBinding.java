/*
 * Wraps an app-info screen that has already been inflated, so its list and version label can be
 * used as typed fields. The bind method looks up both views under the given root. It either
 * returns a filled holder or throws, naming the first view it could not find. There is no inflate
 * method, so the caller must supply the root.
 */
package bbm.appinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Typed view holder for fragment_appinfo: the legal documents list and the version line.
 */
public final class FragmentAppinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView versionText;

  private FragmentAppinfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppinfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was being searched for.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      return new FragmentAppinfoBinding((LinearLayout) rootView, recycler, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
