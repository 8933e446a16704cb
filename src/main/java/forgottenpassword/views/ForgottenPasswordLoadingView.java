/*
 * View contract that joins BaseView and CiamStepView and adds a loading toggle.
 */
package forgottenpassword.views;

import bbm.forgottenpassword.ciam.base.CiamStepView;

import com.velnerix.bbm.app.base.BaseView;

public interface ForgottenPasswordLoadingView extends BaseView, CiamStepView {

    void setLoading(boolean show);
}
