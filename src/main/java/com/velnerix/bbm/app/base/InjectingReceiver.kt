/*
 * Broadcast receiver base whose onReceive performs Dagger injection, so subclasses must call super
 * before using injected fields.
 */
package com.velnerix.bbm.app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection

abstract class InjectingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
    }
}
