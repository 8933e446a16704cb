/*
 * Binds ClubCardLoadingView's spinner and error views by id and attaches a debounced click
 * listener to the retry button that calls onRetryClicked. The button is stored only in this
 * binding, not on the target, so that unbind can detach the listener.
 */
package loyalty.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubCardLoadingView_ViewBinding implements Unbinder {
    private ClubCardLoadingView target;

    private View retryButton;

    public ClubCardLoadingView_ViewBinding(ClubCardLoadingView target, View source) {
        this.target = target;

        target.loadingSpinner = Utils.findRequiredView(source, R.id.view_club_card_loading_loading_spinner, "field 'loadingSpinner'");
        target.errorLayout = Utils.findRequiredView(source, R.id.view_club_card_loading_error_layout, "field 'errorLayout'");
        View view = Utils.findRequiredView(source, R.id.view_club_card_loading_retry_button, "method 'onRetryClicked'");
        retryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClubCardLoadingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingSpinner = null;
        target.errorLayout = null;

        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
