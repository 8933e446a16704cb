/*
 * Presenter contract that adds one callback taking two strings when credentials update.
 */
package contract;

import base.PresenterInterface;

public interface LoginPresenter extends PresenterInterface{

    void onCredentialsUpdated(String reason, String sender);

}
