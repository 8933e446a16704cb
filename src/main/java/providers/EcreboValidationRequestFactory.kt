/*
 * Builds the body of an Ecrebo voucher validation request: the voucher is wrapped in a validation
 * code, and the remaining fields come from fixed till, store and retailer values, the current time
 * and freshly generated UUIDs.
 */
package providers

import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboLocking
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboRetailer
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboStore
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboTill
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboTillPrinter
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationCode
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationRequestBody

import java.util.UUID

import java.time.Instant

class EcreboValidationRequestFactory {
    fun createValidationRequestBody(voucher: String): EcreboValidationRequestBody {
        // Instant.toString renders this moment as ISO-8601 UTC text, which fills the body's first
        // field.
        val now = Instant.ofEpochMilli(System.currentTimeMillis())
        val tillPrinter = EcreboTillPrinter("App Android", "UTF-8")
        val till = EcreboTill(
            tillPrinter,
            "YOUR_ECREBO_TILL_ID",
            "online",
            "en",
            "gbp"
        )
        // Two separate random UUIDs are drawn, so each call produces new identifiers; the voucher
        // is passed through unchanged.
        return EcreboValidationRequestBody(
            now.toString(),
            UUID.randomUUID().toString(),
            1,
            UUID.randomUUID().toString(),
            EcreboValidationCode(voucher, "App Android"),
            EcreboRetailer(6, "Sample Retailer"),
            EcreboStore(
                "1236",
                "United Kingdom",
                "online",
                "online"
            ),
            till,
            EcreboLocking(false)
        )
    }

    private companion object
}
