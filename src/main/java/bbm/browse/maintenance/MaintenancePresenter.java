/*
 * Decides what the maintenance screen shows. On start it either switches to browse or builds the
 * message view data, then sends the title, the body and the button state to the view.
 */
package bbm.browse.maintenance;

import bbm.browse.maintenance.model.builder.MaintenanceRequestBuilder;
import bbm.browse.maintenance.viewdata.MaintenanceMessageViewData;

import com.velnerix.bbm.app.domain.config.AppSettings;

public class MaintenancePresenter implements MaintenanceContract.Presenter {
    private final MaintenanceContract.View2 view;
    private final AppSettings networkChecker;
    private final MaintenanceRequestBuilder repository;

    public MaintenancePresenter(final MaintenanceContract.View2 view,
                                final AppSettings networkChecker,
                                final MaintenanceRequestBuilder repository) {
        this.view = view;
        this.networkChecker = networkChecker;
        this.repository = repository;
    }

    public void onStart() {
        // Checked on every onStart, so a screen started after maintenance ends switches straight
        // to browse.
        if (networkChecker.isMaintenanceMode()) {
            load();
        } else {
            view.goToBrowse();
        }
    }

    public void showMessage(String url) {
        view.showMessage(url);
    }

    public void openBrowse() {
        view.goToBrowse();
    }

    public void load() {
        loadError();
    }

    private void loadError() {
        // Built again on each load, so repeated maintenance events render the message as it is
        // now.
        MaintenanceMessageViewData viewData = repository.build();
        view.showError(viewData.getMessageTitle(), viewData.getMessageBody());
        // The button needs both text and URL; for example, text present but URL null hides it.
        if (viewData.getButtonText() != null && viewData.getButtonUrl() != null) {
            view.showRetryButton(viewData.getButtonText(), viewData.getButtonUrl());
        } else {
            view.hideErrorButton();
        }
    }
}
