/*
 * Base camera-scanning screen: it inflates one view binding, sets up the toolbar, labels and
 * buttons from abstract hooks, then starts continuous decoding on the barcode view with the
 * injected callback. Camera permission state goes out to parentPresenter on every resume and after
 * each permission result. The presenter answers through the overridden view methods, which switch
 * the view flipper, show a dialog, open app settings or finish. Decoded values come back through
 * onBarcodeScanned, and subclasses decide which values are valid and what accepting one does. The
 * lateinit collaborators must be assigned before onCreate runs, since it reads barcodeCallback
 * there.
 */
package bbm.barcode.base.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import bbm.barcode.R
import bbm.barcode.databinding.ActivityBarcodeScanningBinding
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.extension.setVisibleIf
import app.browse.view.BaseBrowseView
import app.browse.view.BrowseActivityView
import app.detection.DetectionResultHandler
import app.preview.AppConfig2
import javax.inject.Provider as Provider2
import app.analytics.ScanAnalytics

abstract class BarcodeScanningActivity : BaseActivity(), BaseBrowseView, DetectionResultHandler.DetectionListener {

    /**
     * Inflated by the delegate; onCreate sets binding.root as content before any helper reads its
     * child views.
     */
    val binding: ActivityBarcodeScanningBinding by ActivityViewBindingDelegate(this, ActivityBarcodeScanningBinding::inflate)

    lateinit var parentPresenter: BrowseActivityView

    lateinit var dialogBuilderProvider: Provider2<AlertDialog.Builder>

    private var dialog: AlertDialog? = null

    lateinit var beepManager: ScanAnalytics

    lateinit var barcodeCallback: DetectionResultHandler

    /**
     * Hands the injected parentPresenter back as this screen's presenter, so it must be assigned
     * first or the lateinit read throws.
     */
    override fun createPresenter(): BrowseActivityView = parentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content goes in first: setupToolbar looks the toolbar up by id, and the later steps all
        // touch views inside binding.
        setContentView(binding.root)
        setupToolbar()
        bindClickListeners()
        setLabels()
        attachOverlayView()
        // Runs last, after the overlay and labels are in place, and starts decoding at once with
        // barcodeCallback.
        initBarcodeView()
    }

    override fun refreshPage() {
        binding.viewFlipper.displayedChild = LOADING_STATE
    }

    override fun showError() {
        // Flips to the error child and resumes the camera preview; within this class only
        // showError calls resume after pauseScanner.
        binding.viewFlipper.displayedChild = ERROR_STATE
        binding.barcodeView.resume()
    }

    override fun hideProgress() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        updateCameraPermission()
    }

    override fun onPause() {
        // Pauses the camera preview before the superclass pause step; onResume only re-checks the
        // permission and does not resume the preview itself.
        pauseScanner()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array is ignored, so the presenter only hears about requests that
        // returned a result.
        if (grantResults.size == 0) {
            return
        }
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Reports whether the first entry, CAMERA, the only permission requested, was granted,
            // plus the current permanent-denial check.
            parentPresenter.setNavigationState(
                grantResults.get(0) == PackageManager.PERMISSION_GRANTED,
                isPermanentlyDenied
            )
        }
    }

    override fun clearSearch() {
        // Two-button dialog: only the positive button calls back into the presenter, while the
        // negative one just closes the dialog.
        val builder = dialogBuilderProvider.get()
        builder.setTitle(R.string.o)
            .setMessage(R.string.n)
            .setPositiveButton(R.string.m) { _, _ ->
                parentPresenter.hideSpinner()
            }
            .setNegativeButton(R.string.i) { _, _ -> }
        showAlertDialog(builder)
    }

    override fun showContent() {
        // Opens this app's system details page, addressed by a package URI of its own package
        // name, so camera access can be granted there.
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package",
                    packageName,
                    null
                )
            )
        )
    }

    /**
     * Sends true only when CAMERA is currently granted; called on every onResume and open to
     * subclasses.
     */
    fun updateCameraPermission() {
        parentPresenter.setRefreshing(
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }

    fun pauseScanner() {
        binding.barcodeView.pause()
    }

    private fun attachOverlayView() {
        binding.loadingContainer.addView(createOverlayView())
    }

    private fun initBarcodeView() {
        with(binding.barcodeView) {
            // The decoder factory comes from the subclass hook; the status text is hidden and the
            // viewfinder mask made transparent before decoding starts.
            setDecoderFactory(this@BarcodeScanningActivity.getDecoderFactory())
            statusView.setVisibleIf(false)
            initializeFromIntent(intent)
            viewFinder.setMaskColor(Color.TRANSPARENT)
            decodeContinuous(barcodeCallback)
        }
    }

    /**
     * Recomputed on each read: true whenever the system reports that no rationale should be shown
     * for CAMERA.
     */
    private val isPermanentlyDenied: Boolean
        get() = !ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.CAMERA
        )

    private fun requestCameraPermission() {
        // The presenter gets the denial state before the request is launched, not after the result
        // arrives.
        parentPresenter.setVisible(isPermanentlyDenied)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CODE_CAMERA_PERMISSION
        )
    }

    private fun bindClickListeners() {
        binding.apply {
            retryButton.setOnClickListener { requestCameraPermission() }
            emptyButton.setOnClickListener { onManualEntryRequested() }
        }
    }

    private fun setLabels() {
        binding.apply {
            emptyText.text = getHintText()
            emptyButton.text = getSecondaryButtonText()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.o))
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.a)
            setDisplayHomeAsUpEnabled(true)
        }
        setTitle(getTitleText())
    }

    private fun showAlertDialog(builder: AlertDialog.Builder) {
        // Dismisses a dialog still on screen, so at most one is showing and held in this field.
        if (dialog != null && dialog?.isShowing() == true) {
            dialog?.dismiss()
        }
        dialog = builder.show()
    }

    override fun onBarcodeScanned(barcodeValue: String) {
        // Validation, the beep and acceptance are posted to the UI thread; values that fail
        // isValidBarcode are dropped silently.
        runOnUiThread {
            if (isValidBarcode(barcodeValue)) {
                beepManager.playBeep()
                onBarcodeAccepted(barcodeValue)
            }
        }
    }

    abstract fun getDecoderFactory(): AppConfig2

    abstract fun createOverlayView(): View

    abstract fun getSecondaryButtonText(): String

    abstract fun getHintText(): String

    abstract fun getTitleText(): String

    abstract fun isValidBarcode(barcodeValue: String): Boolean

    abstract fun onBarcodeAccepted(barcodeValue: String)

    abstract fun onManualEntryRequested()

    companion object {
        // ERROR_STATE and the request code share the value 2 but are used separately: one indexes
        // viewFlipper children, the other matches onRequestPermissionsResult.
        private const val LOADING_STATE = 0
        private const val ERROR_STATE = 2
        private const val REQUEST_CODE_CAMERA_PERMISSION = 2
    }
}
