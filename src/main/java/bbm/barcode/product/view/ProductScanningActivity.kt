/*
 * Barcode scanner screen built on BarcodeScanningActivity: it supplies the injected decoder, the
 * overlay layout and the texts, and answers the caller through the activity result. Every scanned
 * value passes validation, and both exits finish with RESULT_OK. Callers therefore tell the exits
 * apart by which extra is present: the barcode, or the manual-entry flag.
 */
package bbm.barcode.product.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import bbm.barcode.R
import bbm.barcode.base.view.BarcodeScanningActivity
import app.preview.AppConfig2
import javax.inject.Inject
import scanning.ScanningView

/**
 * Activity for scanning a barcode
 * The barcode will be returned to the calling activity.
 */
class ProductScanningActivity : BarcodeScanningActivity(), ScanningView {

    /**
     * Returns a specific barcode decoder
     */
    @Inject lateinit var productBarcodeDecoder : AppConfig2

    override fun getDecoderFactory(): AppConfig2 = productBarcodeDecoder

    companion object {
        /**
         * Create the intent to launch this activity.
         *
         * @param context The context
         * @return The intent.
         */
        fun createIntent(context: Context) = Intent(context, ProductScanningActivity::class.java)
    }

    /**
     * Inflated with a null parent, so no container layout params are applied to the overlay.
     */
    override fun createOverlayView(): View = LayoutInflater.from(this).inflate(R.layout.layout_scanning_overlay, null, false)
    override fun getSecondaryButtonText(): String = getString(R.string.product_scanning_secondary_button)
    override fun getHintText(): String = getString(R.string.product_scanning_hint)
    override fun getTitleText(): String = getString(R.string.product_scanning_title)

    /**
     * Returns true for any string, so this check rejects no scanned value.
     */
    override fun isValidBarcode(barcodeValue: String) = true

    override fun onManualEntryRequested() {
        setResult(Activity.RESULT_OK, Intent().apply {
            // The result code is RESULT_OK here as well, so the caller must look for this flag to
            // learn that no barcode was scanned.
            putExtra("INTENT_EXTRA_BARCODE_SCANNING_NOT_AVAILABLE", true)
        })
        finish()
    }

    override fun onBarcodeAccepted(barcodeValue: String) {
        // The scanned value goes back unchanged under INTENT_EXTRA_BARCODE.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("INTENT_EXTRA_BARCODE", barcodeValue)
        })
        finish()
    }

}
