/*
 * Adds a product image URL under the AIRSHIP provider key, with its {width} and {height}
 * placeholders filled in; for example, "img?w={width}" becomes "img?w=1024".
 */
package app.analytics.events

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.utils.HtmlUtils

fun AnalyticsEventSpecBuilder.addProductImageUrl(url: String?) {
    HtmlUtils.nullIfBlank(url)
        ?.replace("{width}", "1024")
        ?.replace("{height}", "1024")
        ?.let { addProperties(AnalyticsProvider.AIRSHIP to mapOf("product_image_url" to it)) }
}
