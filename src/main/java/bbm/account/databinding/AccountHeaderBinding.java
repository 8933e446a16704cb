// Generated-style view binding.
package bbm.account.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;

public final class AccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @Nullable
  public final AccountResultsBinding resultsHolder;

  private AccountHeaderBinding(ScrollView rootView, AccountResultsBinding resultsHolder) {
    this.rootView = rootView;
    this.resultsHolder = resultsHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Never throws for a missing child, because resultsHolder is optional and is left null when
   * absent. When it is present, AccountResultsBinding.bind still requires its titleText and
   * subtitleText and throws if either is missing.
   */
  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    View resultsHolderView = ViewBindings.findChildViewById(rootView, R.id.resultsHolder);
    AccountResultsBinding resultsHolder = resultsHolderView != null ? AccountResultsBinding.bind(resultsHolderView) : null;
    // rootView must be a ScrollView; any other root makes this cast throw ClassCastException.
    return new AccountHeaderBinding((ScrollView) rootView, resultsHolder);
  }
}
