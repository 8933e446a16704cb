/*
 * Passes scanned barcode values on to a DetectionListener, skipping null values and repeats of the
 * value passed on last.
 */
package app.detection

import detection.DetectionCallback
import detection.DetectionResult

class DetectionResultHandler(newDetectionListener: DetectionListener) : DetectionCallback {
 
    private val listener: DetectionListener = newDetectionListener
    private var lastValue: String? = null
 
    interface DetectionListener {
        fun onBarcodeScanned(barcodeValue: String)
    }
 
    override fun onResult(result: DetectionResult) {
        val value: String? = result.rawValue
        // A repeat stays suppressed until clearLastValue runs, so the scans A, A, B, A report A,
        // B, A.
        value?.takeIf { it != lastValue }?.let {
            lastValue = it
            listener.onBarcodeScanned(it)
        }
    }
 
    fun clearLastValue() {
        lastValue = null
    }
}
