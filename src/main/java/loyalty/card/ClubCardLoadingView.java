/*
 * Shows either a spinner or an error layout with a retry button; each show call hides the other
 * one. Retry clicks are reported to a single optional LoadingListener.
 */
package loyalty.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ClubCardLoadingView extends FrameLayout {

  @BindView(R.id.view_club_card_loading_error_layout) View errorLayout;

  @BindView(R.id.view_club_card_loading_loading_spinner) View loadingSpinner;

  private LoadingListener loadingListener;

  public ClubCardLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public void setCallback(LoadingListener listener) {
    this.loadingListener = listener;
  }

  public void showLoading() {
    errorLayout.setVisibility(GONE);
    loadingSpinner.setVisibility(VISIBLE);
  }

  public void showError() {
    loadingSpinner.setVisibility(GONE);
    errorLayout.setVisibility(VISIBLE);
  }

  /**
   * Does nothing when no listener is set; ClubCardContentView registers itself during its own
   * setup.
   */
  @OnClick(R.id.view_club_card_loading_retry_button) void onRetryClicked() {
    if (loadingListener != null) {
      loadingListener.onRetry();
    }
  }

  private void initView() {
    inflate(getContext(), R.layout.view_club_card_loading, this);
    ButterKnife.bind(this);
  }

  public interface LoadingListener {
    void onRetry();
  }
}
