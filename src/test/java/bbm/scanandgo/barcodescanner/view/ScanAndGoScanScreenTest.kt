/*
 * Runs Scan & Go through the release app against a stub backend. A GPS fix is simulated, and the
 * splash fragment runs until the router is asked for the store-available destination. The scanner
 * fragment is then put in place with a fake back camera. A frame holding an EAN-13 barcode drawn
 * with ZXing is pushed into the camera's preview callback until the host shows the basket, and the
 * basket's action leads on to payment. Host turns only the basket and payment destinations into
 * fragment swaps, and all waiting goes through the settle-and-poll awaitUntil.
 */
package bbm.scanandgo.barcodescanner.view

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.navigation3.Destination
import bbm.browse.view.ErrorView
import bbm.fendemex.payment.view.PaymentFragment
import bbm.fendemex.splashscreen.view.ScanAndGoStartScreenTest
import bbm.fendemex.splashscreen.view.SplashFragment2
import bbm.scanandgo.R
import bbm.scanandgo.basket.view.FendeMexBasketFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.journeyapps.barcodescanner.camera.CameraManager
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer

/**
 * Scan & Go in the real ReleaseApp (DaggerAppComponent's SplashFragment2, scanner, basket and
 * payment injectors), as the browse shell opens its screens: started at the store nearest the
 * device (its location given by the platform provider), an item scanned (the device camera's
 * frame, decoded by the served ZXing), the basket reviewed and paid at the till.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoScanScreenTest {

    /** The browse shell's part: toolbar, and the screens its router opens for Scan & Go. */
    class Host : ScanAndGoStartScreenTest.HostActivity(), ErrorView.ErrorViewCallback {
        /**
         * The parent's navigate runs first, so every destination is recorded. Only basket and
         * payment swap the shown fragment, and any other destination leaves the screen as it is.
         */
        override fun navigate(vararg destinations: Destination) {
            super.navigate(*destinations)
            val screen = when (destinations.last()) {
                Destination.FendeMexBasketDestination -> FendeMexBasketFragment.newInstance()
                Destination.FendeMexPayment -> PaymentFragment.newInstance()
                else -> return
            }
            // commit rather than commitNow, so the swap lands on the next settle; tests settle
            // before reading the shown fragment.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commit()
        }

        override fun onActionClicked(str: String) {}
        override fun onCancelled() {}
    }

    private lateinit var backend: BackendServer
    private var controller: ActivityController<Host>? = null
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        // The activity is destroyed and its queued work run before the fake camera info is cleared
        // and the backend stopped.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowCamera.clearCameraInfo()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Settles before each check and throws with the name of what was awaited once 10 seconds pass.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts Scan & Go from the store tab with the device near Riverside; returns the host. */
    private fun startAtTheNearestStore(): Host {
        // The permission and an enabled GPS provider are in place before the activity starts, so
        // the location the splash asks for is the simulated fix.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.4540
            longitude = -2.5880
            time = System.currentTimeMillis()
        })
        controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller!!.get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SplashFragment2.newInstance(Destination.Origin.StoreTab)).commitNow()
        // The splash's work is done once the router has been asked for the store-available
        // destination; Host records it without changing the screen.
        awaitUntil("the nearest store") { host.destinations.any { it is Destination.FendeMexRenraRoAvailable } }
        return host
    }

    /** The scanner, as the router opens it for Destination.FendeMexBarcodeScanner. */
    private fun openScanner(host: Host): FendeMexBarcodeScannerFragment {
        // Registers camera 0 as a back camera mounted at 90 degrees before the scanner opens. The
        // 90 degrees is why the bars are drawn across frame rows below.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        val scanner = FendeMexBarcodeScannerFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, scanner).commitNow()
        StartRun.settle()
        return scanner
    }

    /**
     * The device camera: its preview surface comes up, then it shows the EAN-13 barcode of ean in
     * its frames (bars across the sensor, as the back camera sees a barcode held upright).
     */
    private fun cameraSees(scanner: FendeMexBarcodeScannerFragment, ean: String, seen: () -> Boolean) {
        val preview = scanner.binding!!.scannerView.barcodeView
        // The framing rectangle appears once the preview size is known; the surface isn't looked
        // up before that.
        awaitUntil("the preview size") { preview.framingRect != null }
        StartRun.settle()
        // The barcode view is expected to hold exactly one SurfaceView; single() fails otherwise.
        val surface = (0 until preview.childCount).map { preview.getChildAt(it) }.filterIsInstance<SurfaceView>().single()
        // The shadow surface holder doesn't report a size on its own, so surfaceChanged is sent by
        // hand to each registered callback, letting the preview start.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach {
            it.surfaceChanged(surface.holder, PixelFormat.OPAQUE, surface.width, surface.height)
        }
        awaitUntil("the preview") { preview.isPreviewActive }
        // Reaches the camera through private fields so frames can be fed straight to its preview
        // callback.
        val cameraManager = ReflectionHelpers.getField<CameraManager>(preview.cameraInstance, "cameraManager")
        val camera = ReflectionHelpers.getField<Camera>(cameraManager, "camera")
        val size = cameraManager.naturalPreviewSize
        // Asks for a bar width of 60% of the preview height and a height of 1, giving one row of
        // modules. For example, a 1280x720 preview asks for 432 columns.
        val bars = EAN13Writer().encode(ean, BarcodeFormat.EAN_13, size.height * 6 / 10, 1)
        // Centres the bars along the preview height; with height 720 and 432 columns the offset is
        // 144.
        val offset = (size.height - bars.width) / 2
        // An NV21-sized buffer: width*height luminance bytes at -1 (0xFF, white), and the
        // remaining half-size chroma block at -128 (0x80, neutral).
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        for (y in 0 until size.height) {
            // Row y takes bar column height-1-y-offset, so the barcode runs down the rows in
            // reverse. With height 720 and offset 144, rows 575 down to 144 hold columns 0 to 431,
            // and the rows outside stay white.
            val x = size.height - 1 - y - offset
            // A dark module blackens its whole luminance row.
            if (x in 0 until bars.width && bars.get(x, 0)) frame.fill(0, y * size.width, (y + 1) * size.width)
        }
        awaitUntil("the scan") {
            // The frame is pushed again on every poll, so the scan succeeds whenever the scanner
            // starts decoding.
            shadowOf(camera).invokePreviewCallback(frame)
            seen()
        }
    }

    /**
     * Gathers the text of shown TextViews depth-first; hidden ones are skipped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(host: Host) = host.supportFragmentManager.findFragmentById(android.R.id.content)

    @Test
    fun aScannedItemIsReviewedInTheBasketAndPaidAtTheTill() {
        val host = startAtTheNearestStore()
        val scanner = openScanner(host)
        assertEquals("Scan & Go", host.toolbarTitle)

        // The scan counts as done once the shown fragment is the basket, which Host swaps in when
        // the scanner navigates there.
        cameraSees(scanner, "5012345000015") { shown(host) is FendeMexBasketFragment }
        val basket = shown(host) as FendeMexBasketFragment
        awaitUntil("the basket") { texts(basket.requireView()).contains("Cordless Drill 18v") }

        basket.binding!!.actionButton.performClick()
        StartRun.settle()
        // The cast fails if the basket's action didn't lead to the payment fragment.
        val payment = shown(host) as PaymentFragment
        val amount = payment.requireView().findViewById<TextView>(R.id.scan_and_go_payment_amount)!!
        awaitUntil("the amount to pay") { amount.text.isNotEmpty() }
        // £49.00 is the drill alone, the same price the basket test's totals imply.
        assertEquals("£49.00", amount.text.toString())
        assertEquals("Pay at the till", host.toolbarTitle)
    }

    /** Leaving the scanner for the basket (its basket button) gives the camera back. */
    @Test
    fun theScannerGivesTheCameraBackWhenLeft() {
        val host = startAtTheNearestStore()
        val scanner = openScanner(host)
        val preview = scanner.binding!!.scannerView.barcodeView
        awaitUntil("the camera") { !preview.isCameraClosed }

        // The basket button navigates away; the scanner is then expected to close the camera by
        // itself, checked by polling.
        scanner.binding!!.fabSection.fabButton.performClick()
        StartRun.settle()
        assertTrue(shown(host) is FendeMexBasketFragment)
        awaitUntil("the camera closed") { preview.isCameraClosed }
    }
}
