/*
 * Declares nothing of its own, so implementers need only satisfy CiamPresenter.
 */
package weltevex;

import bbm.forgottenpassword.ciam.base.CiamPresenter;

public interface ScreenContract extends CiamPresenter {
}
