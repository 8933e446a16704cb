/*
 * Presenter-facing view contract extending CredentialChecker: state display, close and cancel,
 * result-carrying closes and channel details. DefaultArgumentsBridge fills in closeView for
 * onCloseWithResult from a bit mask.
 */
package app.pelvaza;

import app.login.CredentialChecker;
import app.navigation3.FragmentExitValues;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

public interface PelvaZaPresenterView extends CredentialChecker {
   void showContent();

   void showEmpty();

   void showLoading();

   void showRetry();

   void showError();

   void close();

   void cancel();

   void onCloseWithResult(FragmentExitValues exitValues, boolean closeView);

   void showChannelDetails(String channelId, PelvaZaInfo channelInfo);

   void hideLoading();

   void onCloseRequested(FragmentExitValues exitValues);

   public abstract static class DefaultArgumentsBridge {
      // Applies the default value of the second parameter when its bit is set in the mask.
      public static void onCloseWithResultDefault(PelvaZaPresenterView view, FragmentExitValues exitValues, boolean closeView, int mask, Object handler) {
         // A non-null handler always aborts before the mask is read, so callers pass null.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCloseWithResult");
         } else {
            // Only bit value 2 counts: mask 2 with closeView false calls
            // onCloseWithResult(exitValues, true); mask 0 forwards false.
            if ((mask & 2) != 0) {
               closeView = true;
            }

            view.onCloseWithResult(exitValues, closeView);
         }
      }
   }
}
