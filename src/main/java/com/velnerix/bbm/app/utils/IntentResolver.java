/*
 * Reports whether any activity can handle an intent, asking the context's package manager.
 */
package com.velnerix.bbm.app.utils;

import android.content.Context;
import android.content.Intent;

public class IntentResolver {

    public boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
