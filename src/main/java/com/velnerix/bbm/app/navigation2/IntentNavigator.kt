package com.velnerix.bbm.app.navigation2

import android.content.Context
import android.content.Intent
import app.navigation2.IntentFactory
import bbm.addresslookup.view.AddressLookupActivity
import bbm.changepassword.view.ChangePasswordActivity
import bbm.editpersonaldetails.view.EditPersonalDetailsActivity
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordActivity
import bbm.myaddresses.view.MyAddressesActivity
import bbm.quanetix.view.QuaneTixActivity
import com.velnerix.bbm.app.domain.model.CustomerData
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

    /** The saved-address list (personal details' "My addresses"). */
    fun getMyAddressesIntent(context: Context): Intent = MyAddressesActivity.createIntent(context)

    /** The marketing contact preferences screen. */
    fun getQuaneTixIntent(context: Context): Intent = QuaneTixActivity.newIntent(context)

    /** The change-password screen. */
    fun getChangePasswordIntent(context: Context): Intent = ChangePasswordActivity.createIntent(context)

    /** The personal details editor, filled with the customer's current details. */
    fun getEditPersonalDetailsIntent(context: Context, customerData: CustomerData): Intent = EditPersonalDetailsActivity.createIntent(context, customerData)

    /** The address editor: a new address when isAddress is true. */
    fun createAddressIntent(context: Context, isAddress: Boolean): Intent = EditPersonalDetailsActivity.createAddressIntent(context, isAddress)

    /** The postcode look-up for the address editor, its matches returned as the result. */
    fun createPostCodeIntent(context: Context, country: String, postCode: String): Intent = AddressLookupActivity.createIntent(context, country, postCode)
}
