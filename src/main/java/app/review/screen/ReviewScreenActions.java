/*
 * Callbacks the review screen accepts: form actions such as rating selection, step changes,
 * submit, cancel and retry, on top of the inherited session and navigation callbacks.
 */
package app.review.screen;

import app.login.SessionCallbacks;

import com.velnerix.bbm.app.base.ScreenNavigator;

public interface ReviewScreenActions extends SessionCallbacks, ScreenNavigator {

  void showRatingPicker();

  void onBack();

  void scrollToTop();

  void clearForm();

  void selectRating(int selectedRating);

  void hideKeyboard();

  void onSubmit();

  void setStep(int step);

  void onCancel();

  void showSuccess();

  void onRetry();

  /** Shows the current-password field's error. */
  void onRetry2();
}
