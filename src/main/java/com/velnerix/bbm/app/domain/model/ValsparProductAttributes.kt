package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.app.mapper.ValsparProductAttributesMapper
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.net.URLEncoder

@Parcelize
data class ValsparProductAttributes (
    override val colorCode: String? = null,
    override val colorName: String? = null,
    override val hexCode: String? = null
) : Parcelable, ValsparColorData {

    companion object {
        @VisibleForTesting
        const val COLOR_PARAM_IN_URL_KEY = "&FMT=PNG-ALPHA&bgcolor="
        const val VALSPAR_PRODUCT = "Mixed Paint"
    }

    /**
     * Empty when hexCode is null. It is left out of the parcel and rebuilt from hexCode by the
     * constructor.
     */
    @IgnoredOnParcel
    val colorParamInUrl: String = hexCode?.let {
        "$COLOR_PARAM_IN_URL_KEY$it"
    }.orEmpty()

    /*
     * We encode the colourName when adding it to the share link. URLEncoder
     * substitutes spaces with "+", so these are replaced with "%20".
     * An empty input yields null.
     */
    private fun String.sanitized() : String? =
        this.takeIf { it.isNotEmpty() }?.let {
            URLEncoder.encode(it, ValsparProductAttributesMapper.CHARSET_NAME)
                .replace("+", "%20", false)
        }

    fun generateShareUrl(baseUrl: String?): String? {
        // A null baseUrl also gives -1, so both null and slash-less URLs yield null.
        val index = baseUrl?.indexOf("/") ?: -1

        // Inserts the colour code at the found '/' and appends colour name and hex code as query parameters.
        return if (this.isBaseProduct || -1 == index) {
            null
        } else {
            // Splits at the first '/', e.g. "a/b" with colorCode "C1" gives
            // "a/C1/b?colour_name=…&hex_code=…".
            with(baseUrl) {
                val firstPart = this?.substring(0, index)
                val colorCodePart = colorCode
                val secondPart = this?.substring(index, this.length)
                val colourName = colorName?.sanitized().orEmpty()

                firstPart + "/" +
                    colorCodePart + secondPart +
                    "?colour_name=" + colourName +
                    "&hex_code=" + hexCode
            }
        }
    }
}
