// Stand-in for zxing-android-embedded's BarcodeResult under the name the scanner code uses
// (`detection.DetectionResult`, rawValue = the decoded text).
package detection

import com.journeyapps.barcodescanner.BarcodeResult

class DetectionResult(private val result: BarcodeResult) {

    val rawValue: String?
        get() = result.text
}
