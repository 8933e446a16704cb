/*
 * Wraps one DefaultDecoderFactory built from the formats given at construction, and forwards every
 * decoder request to it.
 */
package app.preview

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.Decoder
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Decodes only the given barcode formats, through zxing-android-embedded's
 * [DefaultDecoderFactory].
 */
class BarcodeFormatFilterImpl(barCodeFormats: Collection<BarcodeFormat>) : AppConfig2 {

    private val decoderFactory = DefaultDecoderFactory(barCodeFormats)

    /**
     * Passes the caller's hints through unchanged, null included.
     */
    override fun createDecoder(baseHints: Map<DecodeHintType, *>?): Decoder =
        decoderFactory.createDecoder(baseHints)
}
