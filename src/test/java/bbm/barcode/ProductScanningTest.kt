/*
 * Tests ProductScanningActivity with a camera view that decodes an image file. cameraSees renders
 * a barcode with ZXing into a temporary PNG and names that file in a system property. allowCamera
 * grants or denies the camera permission, and scan launches the activity and idles the main
 * looper. The first test starts from the shell, checks the scanner's result extra and hands it
 * back so the shell searches the code. The second checks the screen shown without the camera.
 * tearDown destroys the activity and clears both properties, so the next test starts without them.
 */
package bbm.barcode

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bbm.barcode.product.view.ProductScanningActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.BackendServer
import stubs.backend.BackendState
import stubs.camera.ImageBarcodeView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The product barcode scanner (DaggerAppComponent's ProductScanningActivity injector) with the
 * camera stand-in: the image the run gives is decoded by the served ZXing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductScanningTest {

    /**
     * The server starts in a field initializer; JUnit builds a new instance for each test method,
     * so each test gets its own server.
     */
    private val backend = BackendServer().start(0).pointAppHere()
    private var controller: ActivityController<ProductScanningActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        System.clearProperty(ImageBarcodeView.PROPERTY)
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The camera sees this barcode (a PNG the run writes). */
    private fun cameraSees(format: BarcodeFormat, contents: String) {
        // Cells of the matrix are read by (x, y) below, one pixel per cell.
        val matrix = MultiFormatWriter().encode(contents, format, 400, 200)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            // In TYPE_INT_RGB, 0 is black and 0xFFFFFF white, so set cells become the dark bars.
            image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        }
        // deleteOnExit removes the PNG when the JVM ends; the property keeps pointing at it until
        // tearDown clears it.
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty(ImageBarcodeView.PROPERTY, file.path)
    }

    private fun allowCamera(allowed: Boolean) {
        // The beep plays on Robolectric's media player, which needs to be told the sound's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's application shadow records the grant or denial that the activity's
        // permission check sees.
        if (allowed) shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        else shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
    }

    private fun scan(cameraAllowed: Boolean = true): ProductScanningActivity {
        allowCamera(cameraAllowed)
        val application = ApplicationProvider.getApplicationContext<Application>()
        controller = StartRun.launch(ProductScanningActivity::class.java, ProductScanningActivity.createIntent(application))
        // Idling runs what the launch queued on the main looper before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    @Test
    fun aScannedBarcodeOpensItsProduct() {
        backend.state().addProduct(BackendState.Product("5012345678900", "Spirit level 600mm", "tools", 12.0, 3))
        cameraSees(BarcodeFormat.EAN_13, "5012345678900")
        // The permission is granted before the shell opens, so the scanner it starts has the
        // camera from its first check.
        allowCamera(true)
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Scan a barcode")
        val scanner = StartRun.openStarted()!!.get()
        // The scanner finishes once it has decoded the image, leaving the code in
        // INTENT_EXTRA_BARCODE.
        assertTrue(scanner is ProductScanningActivity && scanner.isFinishing)
        assertEquals("5012345678900", shadowOf(scanner).resultIntent.getStringExtra("INTENT_EXTRA_BARCODE"))

        // The shell searches the code it gets back, which opens the one product it finds.
        StartRun.returnResult(shell, scanner)
        StartRun.awaitUntil("the product page") { StartRun.visibleTexts(shell).containsAll(listOf("Spirit level 600mm", "Add to basket")) }
    }

    @Test
    fun withoutTheCameraTheScreenAsksForItOrOffersTypingTheCode() {
        val activity = scan(cameraAllowed = false)
        // With the camera denied, the view flipper stays on child 0, and its button returns the
        // not-available flag instead of a code.
        assertEquals(0, activity.binding.viewFlipper.displayedChild)
        activity.binding.emptyButton.performClick()
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("INTENT_EXTRA_BARCODE_SCANNING_NOT_AVAILABLE", false))
    }
}
