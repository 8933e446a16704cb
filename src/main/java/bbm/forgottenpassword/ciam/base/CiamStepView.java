/*
 * View side of a step, giving session callbacks and its step index.
 */
package bbm.forgottenpassword.ciam.base;

import app.login.SessionCallbacks;

public interface CiamStepView extends SessionCallbacks {
    int getStepIndex();
}
