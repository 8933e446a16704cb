package com.velnerix.bbm.app.navigation2

import android.content.Context
import android.content.Intent
import app.navigation2.IntentFactory

/**
 * The activity intents of the app under the names screens and helpers call them by; each hands on
 * to the IntentFactory method that builds the same intent.
 */
interface IntentNavigator : IntentFactory {
    fun getNonProductPageIntent(context: Context, contentPath: String): Intent = getBrandIntent(context, contentPath)

    fun getPrivacyPolicyIntent(context: Context): Intent = getSignInIntent(context)
}
