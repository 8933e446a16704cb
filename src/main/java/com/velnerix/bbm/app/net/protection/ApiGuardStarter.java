/*
 * Contract for starting a component, given the Application as context.
 */
package com.velnerix.bbm.app.net.protection;

import android.app.Application;

public interface ApiGuardStarter {

    void start(Application context);
}
