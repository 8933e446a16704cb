/*
 * Navigation and display contract: go home or back, hide loading, or show an empty state.
 */
package com.velnerix.bbm.app.base;

public interface ScreenNavigator {
    void navigateHome();

    void navigateBack();

    void hideLoading();

    void showEmpty();
}
