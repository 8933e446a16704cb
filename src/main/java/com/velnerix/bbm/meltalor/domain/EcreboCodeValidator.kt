/*
 * Checks a code through the repository's fetchContent and maps the response to a ValidationResult,
 * which carries either a static code or an error string resource. Locked codes are also reported
 * to analytics.
 */
package com.velnerix.bbm.meltalor.domain

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import bbm.meltalor.R
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationResponse
import com.velnerix.bbm.app.repository.ContentRepository
import model.ValidationResult

class EcreboCodeValidator(
    private val ecreboApiRepository: ContentRepository,
    private val dispatchAnalyticsEventUseCase: EventListener,
) {

    /**
     * Sends a user-action event for a locked code to the Tealium tracker.
     */
    private fun reportCodeLocked() {
        val eventSpecBuilder =
            AnalyticsEventSpecBuilder(
                "Ecrebo Error Code Locked",
            )

        eventSpecBuilder.addTrackers(AnalyticsProvider.TEALIUM)
        eventSpecBuilder.setType(AnalyticsEventType.USER_ACTION)

        dispatchAnalyticsEventUseCase.track(eventSpecBuilder.build())
    }

    suspend fun validateCode(code: String): ValidationResult {
        val result: EcreboValidationResponse? = ecreboApiRepository.fetchContent(code)
        // The lock check runs first, so a locked response gives the locked error even if valid is
        // true. A null response, or one with valid false, gives the generic invalid error.
        return when {
            result?.errorCode == "CODE_LOCKED_TO_TRANSACTION" -> {
                reportCodeLocked()
                ValidationResult.Invalid(R.string.ecrebo_code_locked_error)
            }

            result != null && result.valid -> ValidationResult.Valid(result.staticCode)
            else -> ValidationResult.Invalid(R.string.ecrebo_code_invalid_error)
        }
    }

    private companion object
}
