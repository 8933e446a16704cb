package app.feature.login;

import app.onboarding.view.LoginView;

/**
 * Login view of this feature module with one extra callback.
 */
public interface FeatureLoginView extends LoginView {

    /**
     * The only member added to LoginView. Every inherited callback must still be implemented.
     */
    void onNavigationComplete();
}
