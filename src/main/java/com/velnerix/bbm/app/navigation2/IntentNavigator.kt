package com.velnerix.bbm.app.navigation2

import android.content.Context
import android.content.Intent
import app.navigation2.IntentFactory
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordActivity
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

/**
 * The activity intents of the app under the names screens and helpers call them by; each hands on
 * to the IntentFactory method that builds the same intent.
 */
interface IntentNavigator : IntentFactory {
    fun getNonProductPageIntent(context: Context, contentPath: String): Intent = getBrandIntent(context, contentPath)

    fun getPrivacyPolicyIntent(context: Context): Intent = getSignInIntent(context)

    /** The browse shell, as the basket intent opens it. */
    fun getBrowseIntent(context: Context): Intent = getBasketIntent(context)

    /** The maintenance screen when the caller holds no message: maintenance on, the texts unset. */
    fun getMaintenanceIntent(context: Context): Intent =
        getMaintenanceIntent(context, MaintenanceMessage(isMaintenance = true))

    /** The forgotten-password screen (reset link by e-mail), the typed e-mail filled in. */
    fun getForgottenPasswordIntent(context: Context, email: String?): Intent =
        ForgottenPasswordActivity.createIntent(context, email)
}
