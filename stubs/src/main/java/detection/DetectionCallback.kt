// Stand-in for zxing-android-embedded's BarcodeCallback under the name the scanner code uses
// (`detection.DetectionCallback`, onResult = barcodeResult); the barcode view's continuous decoding
// calls it.
package detection

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

interface DetectionCallback : BarcodeCallback {

    fun onResult(result: DetectionResult)

    override fun barcodeResult(result: BarcodeResult) = onResult(DetectionResult(result))
}
