/*
 * Posts an order's bridge values as form fields to a webhook, but only for accounts where
 * isCanadaPlus holds and the UseWebhookOrderConfirmation flag is on. logTransaction builds the
 * form, requires a non-blank transactionId, then builds the URL in buildWebhookUrl. The call is
 * handed to trackCall with a WebhookCallback, whose methods log the outcome and pair each onCall*
 * hook with its matching end* call.
 */
package bbm.checkout.web.analytics

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.config2.AccountSettings
import app.config2.isCanadaPlus
import connection.endCallFailure
import connection.endCallResponse
import connection.onCallFailure
import connection.onCallResponse
import connection.trackCall
import logging.Logger2
import model.BridgeValues
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.storage.PreferencesManager
import java.io.IOException
import java.net.URLEncoder

class WebhookAnalytics(
	private val preferencesManager: PreferencesManager,
	private val appConfig: AccountSettings,
	private val featureFlagsRepository: FeatureFlagRepository
) {
	companion object {
		private const val WEBHOOK_URL_LIVE = "https://webhook.site/shop-prod-dbg"
		private const val WEBHOOK_URL_DEV = "https://webhook.site/shop-dev-dbg"
	}

	fun logTransaction(bridgeReceivedValues: BridgeValues) {

		if (appConfig.isCanadaPlus()
			&& featureFlagsRepository.isEnabled(FeatureFlag.UseWebhookOrderConfirmation)) {
			val formBody = FormBody.Builder()
			// Every entry is sent as its toString text, so a null value is posted as "null".
			bridgeReceivedValues.forEach { (key, value) ->
				formBody.add(key, value.toString())
			}
			// A missing id becomes empty and stops the send below, even though the form was
			// already built.
			val transactionId = (bridgeReceivedValues["transactionId"] ?: "").toString()
			if (transactionId.isBlank()) {
				Logger2.logTree.info("Failed to log transaction, transaction id is empty")
				return
			}
			val request = Request.Builder()
				.url(buildWebhookUrl(transactionId))
				.post(formBody.build())
				.build()
			OkHttpClient.Builder().build().newCall(request).trackCall(WebhookCallback())
		}
	}

	private fun buildWebhookUrl(transactionId: String): String {
		// Transaction id "A+1" with consent true gives "?consentCS=true&src=android&tid=A%2B1";
		// encoding keeps symbols in the id from breaking the query.
		val consentParam = "?consentCS=${preferencesManager.isUserAgreedToShareAnalytics()}"
		val srcParam = "&src=android"
		val orderIdParam = "&tid=${URLEncoder.encode(transactionId, "UTF-8")}"

		val baseUrl = if ("prod".equals("PROD", true)) {
			WEBHOOK_URL_LIVE
		} else {
			WEBHOOK_URL_DEV
		}

		return baseUrl + consentParam + srcParam + orderIdParam
	}

	class WebhookCallback : Callback {
		override fun onFailure(call: Call, e: IOException) {
			call.onCallFailure(e)
			// The finally block runs endCallFailure even if logging throws, so the failure hook is
			// always closed.
			try {
				Logger2.logTree.e(e, "Failed to log transaction")
			} finally {
				endCallFailure()
			}
		}

		override fun onResponse(call: Call, response: Response) {
			call.onCallResponse(response)
			try {
				// networkResponse can be null, in which case the logged code reads "null".
				val networkResponse = response.networkResponse
				Logger2.logTree.info("Transaction logged successfully. Code: ${networkResponse?.code}")
				// Closing the body releases the response's resources, since nothing else reads it.
				response.body?.close()
			} finally {
				endCallResponse()
			}
		}
	}
}
