/*
 * Builds analytics events for the password reset flow. Each function maps the reset channel to a
 * label, puts it into a single "event" parameter and sends the event only to the Tealium tracker.
 * Every call creates its own builder, so the two functions share no state.
 */
package app.analytics.resetpassword

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel

object PasswordResetAnalytics {

    fun trackPasswordReset(channel: ResetPasswordChannel): AnalyticsEvent {
        val eventSpecBuilder = AnalyticsEventSpecBuilder(null)
        // The when has no else branch and must cover every channel, so adding a channel value
        // means adding a label here and in trackResendCode.
        val value = when (channel) {
            ResetPasswordChannel.EMAIL -> "Email"
            ResetPasswordChannel.SMS -> "SMS"
        }
        // For SMS this gives the event name "SMS password reset".
        eventSpecBuilder.addParamPairs(
            "event" to "$value password reset"
        )
        eventSpecBuilder.addTrackers(AnalyticsProvider.TEALIUM)
        return eventSpecBuilder.build()
    }

    fun trackResendCode(channel: ResetPasswordChannel): AnalyticsEvent {
        val eventSpecBuilder = AnalyticsEventSpecBuilder(null)
        val value = when (channel) {
            ResetPasswordChannel.EMAIL -> "Email"
            ResetPasswordChannel.SMS -> "SMS"
        }
        // For EMAIL this gives "resend Email code".
        eventSpecBuilder.addParamPairs(
            "event" to "resend $value code"
        )
        eventSpecBuilder.addTrackers(AnalyticsProvider.TEALIUM)
        return eventSpecBuilder.build()
    }
}
