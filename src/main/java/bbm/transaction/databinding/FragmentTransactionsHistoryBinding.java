/*
 * Binds the transactions history layout. inflate creates the tree and hands it to bind, which
 * finds the included progress layout, wraps it with TransactionsProgressBinding.bind and then
 * finds the list. Any missing view stops bind with a NullPointerException naming it, so a
 * constructed binding always holds all three references.
 */
package bbm.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * View binding of layout/fragment_transactions_history: the in-store purchases list.
 */
public final class FragmentTransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TransactionsProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTransactionsHistoryBinding(@NonNull FrameLayout rootView, @NonNull TransactionsProgressBinding progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached by the addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // The include's root is found as a plain View. TransactionsProgressBinding.bind then checks
      // its own views and may throw before recyclerView is looked up, and in that case the error
      // names a view inside the progress layout.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      TransactionsProgressBinding binding_progress = TransactionsProgressBinding.bind(progress);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new FragmentTransactionsHistoryBinding((FrameLayout) rootView, binding_progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
