package app.preview

import com.journeyapps.barcodescanner.DecoderFactory

/**
 * The decoder factory a scanning screen hands to its barcode view (`setDecoderFactory`):
 * zxing-android-embedded's [DecoderFactory] under the name the scanner code uses.
 */
interface AppConfig2 : DecoderFactory
