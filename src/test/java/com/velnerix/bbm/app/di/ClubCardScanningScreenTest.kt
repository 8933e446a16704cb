/*
 * Signs customers in against a local backend server and draws a CODE_128 barcode for a given
 * number into a temporary PNG. ImageBarcodeView is pointed at that file through a system property,
 * and ClubCardScanningActivity is launched with camera permission granted. Tests wait until the
 * activity finishes or shows its banner, then check the result intent and the customer record
 * loaded back through the component. tearDown destroys the activity and settles before it clears
 * the image property and stops the server.
 */
package com.velnerix.bbm.app.di

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.barcode.clubcard.scan.view.ClubCardScanningActivity
import bbm.barcode.clubcard.type.view.ClubCardTypingActivity
import bbm.browse.view.ErrorBannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.BackendServer
import stubs.camera.ImageBarcodeView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Link a club card by scanning it (ClubCardScanningActivity, joined in the running app) with the
 * camera stand-in: the scanned number is saved on the signed-in customer and handed back; a card
 * that another customer holds is refused with the banner.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClubCardScanningScreenTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private var controller: ActivityController<ClubCardScanningActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        backend.state().setGlobalCiam(true) // what the app's config check at the screen's start reads
        // The local config repository gets the same flag as the component is created.
        component = TestComponents.create { ConfigPersistentRepositoryImpl(it).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        // Null when a test opened no screen, in which case the ?. calls skip the teardown.
        controller?.pause()?.stop()?.destroy()
        StartRun.settle()
        System.clearProperty(ImageBarcodeView.PROPERTY)
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn(email: String) {
        // Each call replaces the stored tokens, so the last signIn decides which customer the
        // screen acts for.
        val user = component.authRepositoryProvider().get().authenticate(email, "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    /** The camera sees this card's barcode, and the screen is opened on it. */
    private fun scan(number: String): ClubCardScanningActivity {
        // The image takes the matrix's own width and height rather than assuming the requested 400
        // by 200.
        val matrix = MultiFormatWriter().encode(number, BarcodeFormat.CODE_128, 400, 200)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        // Set bits become black pixels and clear bits become white, in RGB with no alpha.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty(ImageBarcodeView.PROPERTY, file.path)
        // Every media source reports a duration of 100 and no preparation delay, so
        // ShadowMediaPlayer has media info for any sound the screen plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch so the screen finds the permission as it starts.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        controller = StartRun.launch(ClubCardScanningActivity::class.java, ClubCardScanningActivity.createIntent(application, false))
        return controller!!.get()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aScannedCardIsSavedAndReturned() {
        signIn("shopper@example.com")
        val activity = scan("6356660000000017")
        awaitUntil("the saved card") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The number comes back in the result intent under INTENT_LOYALTY_CARD_NUMBER, as well as
        // being stored on the customer.
        assertEquals("6356660000000017", shadowOf(activity).resultIntent.getStringExtra("INTENT_LOYALTY_CARD_NUMBER"))
        // Loads the signed-in customer's record and blocks for its first emission.
        val saved = component.gciCustomerDataSourceProvider().get().loadCustomerData().toBlocking().first()
        assertEquals("6356660000000017", saved.loyaltyMembershipNumber)
    }

    @Test
    fun aCardOfAnotherCustomerShowsTheBanner() {
        // Another customer saves this number on their own profile first, and then the shopper
        // signs in, so the scanned card is already held.
        backend.state().addCustomer("other@example.com", "Passw0rd!")
        signIn("other@example.com")
        component.gciCustomerDataSourceProvider().get()
            .saveCustomerData(CustomerData(loyaltyMembershipNumber = "6356660000000025")).toBlocking().first()
        signIn("shopper@example.com")

        val activity = scan("6356660000000025")
        val banner = activity.findViewById<ErrorBannerView>(R.id.errorBanner)!!
        awaitUntil("the banner") { banner.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.a), banner.errorMessage)
    }

    @Test
    fun typingTheNumberInsteadOpensTheTypingScreen() {
        signIn("shopper@example.com")
        // The barcode's content does not matter here, because the test only presses the primary
        // button.
        val activity = scan("not a card")
        activity.findViewById<View>(R.id.primaryButton)!!.performClick()
        // nextStartedActivity returns the intent the screen started, whose component names the
        // typing screen.
        assertEquals(ClubCardTypingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
