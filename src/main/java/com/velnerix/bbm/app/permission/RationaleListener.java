package com.velnerix.bbm.app.permission;

/**
 * Reports whether the user accepted or dismissed the rationale shown.
 */
public interface RationaleListener {

    void onRationaleAccepted();

    void onRationaleDismissed();
}
