/*
 * Wraps the FrameLayout root of the transactions_progress layout and looks up no child views, so
 * the binding is only that root. inflate builds the layout and passes it to bind, which
 * null-checks the view and casts it.
 */
package bbm.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * View binding of layout/transactions_progress: the in-store purchases block shown when there are none.
 */
public final class TransactionsProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;


  private TransactionsProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can give the root layout
    // params of the parent's type. Attaching is done afterwards by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transactions_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TransactionsProgressBinding((FrameLayout) rootView);
  }
}
