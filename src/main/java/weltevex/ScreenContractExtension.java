/*
 * Declares nothing of its own, so implementers need only satisfy CiamStepView.
 */
package weltevex;

import bbm.forgottenpassword.ciam.base.CiamStepView;

public interface ScreenContractExtension extends CiamStepView  {
}
