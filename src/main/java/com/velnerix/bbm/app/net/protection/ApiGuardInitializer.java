/*
 * Contract for setting up a component with the running Application.
 */
package com.velnerix.bbm.app.net.protection;

import android.app.Application;

public interface ApiGuardInitializer {

    void initialize(Application application);
}
