/*
 * Display operations for the review screen (messages, dialogs, progress, title and submit state),
 * on top of the inherited credential checks.
 */
package app.review.screen;

import app.login.CredentialChecker;

public interface ReviewScreenView extends CredentialChecker {

  void showMessage(String message, String action);

  void showDialog(String title, String message, String action);

  void hideLoading();

  void dismiss();

  void setSubmitEnabled(boolean enabled, String reason);

  void showTitle(String title);

  void showProgress();
}
