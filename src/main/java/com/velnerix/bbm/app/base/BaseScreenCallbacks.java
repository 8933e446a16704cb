/*
 * Callback contract for a screen: a readiness check, saving state into a Bundle, fragment state
 * changes and results keyed by a module id.
 */
package com.velnerix.bbm.app.base;

import android.os.Bundle;

public interface BaseScreenCallbacks {
    boolean isReady();

    void onSaveInstanceState(Bundle outState);

    void onStateChanged(BaseFragment fragment, boolean hasMoreInfo);

    void onResult(Bundle arguments, int moduleId);
}
