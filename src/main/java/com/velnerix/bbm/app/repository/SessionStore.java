/*
 * Holds session flags for logged-in and first-run state, and can clear the session.
 */
package com.velnerix.bbm.app.repository;

public interface SessionStore {

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    void setFirstRun(boolean firstRun);

    void clearSession();
}
