/*
 * Presenter contract for a step: credential checking plus start, stop and fallback hooks.
 */
package bbm.forgottenpassword.ciam.base;

import app.login.CredentialChecker;

public interface CiamPresenter extends CredentialChecker {
    void onFallback();

    void onStart();

    void onStop();
}
