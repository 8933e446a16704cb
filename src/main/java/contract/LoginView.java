/*
 * Login view contract that adds nothing to ViewInterface.
 */
package contract;

import base.ViewInterface;

public interface LoginView extends ViewInterface {

}
