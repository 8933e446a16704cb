/*
 * Base receiver whose onReceive runs dagger.android member injection on itself using the given
 * Context. Subclasses that override onReceive must call super before touching injected fields.
 */
package com.velnerix.bbm.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
    }
}
