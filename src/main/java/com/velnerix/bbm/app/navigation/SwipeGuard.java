/*
 * Reports whether swiping is currently permitted, as one yes-or-no check.
 */
package com.velnerix.bbm.app.navigation;

public interface SwipeGuard {
    boolean isSwipeAllowed();
}
