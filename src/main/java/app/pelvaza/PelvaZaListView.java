/*
 * View contract combining SessionCallbacks and BaseView with display calls for channel info, retry
 * button, terms dialog, messages, channel availability, progress, refresh, empty and error states.
 */
package app.pelvaza;

import app.login.SessionCallbacks;

import com.velnerix.bbm.app.base.BaseView;
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

public interface PelvaZaListView extends SessionCallbacks, BaseView {
   void showChannelInfo(PelvaZaInfo channelInfo);

   void showRetryButton();

   void hideRetryButton();

   void showTermsDialog();

   void hideTermsDialog();

   void showMessage(String message);

   void showChannelsAvailable();

   void showChannelsUnavailable();

   void showProgress();

   void hideProgress();

   void refresh();

   void showEmpty();

   void showError();
}
