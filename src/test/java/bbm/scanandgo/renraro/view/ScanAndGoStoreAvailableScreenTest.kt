/*
 * Adds RenraRoFragment for a named store to the shared host activity and taps its start button.
 * The helper answers the camera permission request by calling the activity's result method as the
 * system would. Where the screen leads is read from the destinations the host records. The first
 * grant goes to the onboarding carousel and a grant on a later, freshly built screen goes to the
 * scanner. A refusal shows a dialog whose positive button starts the app's settings.
 */
package bbm.scanandgo.renraro.view

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.navigation3.Destination
import bbm.fendemex.splashscreen.view.ScanAndGoStartScreenTest.HostActivity
import bbm.scanandgo.R
import com.velnerix.bbm.app.ReleaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Scan & Go "store available" screen in the real ReleaseApp (DaggerAppComponent's
 * RenraRoFragment injector), as the start screen leaves it once the store is found: "Start
 * scanning" asks for the camera; granted, the first visit goes to the onboarding carousel and
 * later ones to the scanner; refused, a dialog offers the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoStoreAvailableScreenTest {

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): Pair<HostActivity, RenraRoFragment> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = RenraRoFragment.newInstance("Store 1001")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the queued work so the fragment is fully shown before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /** Taps "Start scanning" and answers the camera request as the system would. */
    private fun startScanning(activity: HostActivity, fragment: RenraRoFragment, answer: Int) {
        fragment.requireView().findViewById<android.view.View>(R.id.start_scanning_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric keeps the last permission request. The test checks that it asked for the
        // camera alone, then answers with that request's code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // One result per requested permission, in the request's order; here a single answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCameraGrantedGoesToTheCarouselOnceThenToTheScanner() {
        val (activity, fragment) = open()
        assertEquals("Store 1001", fragment.requireView().findViewById<TextView>(R.id.nearest_store_name)!!.text.toString())

        startScanning(activity, fragment, PackageManager.PERMISSION_GRANTED)
        assertEquals(Destination.FendeMexOnboardingCarousel, activity.destinations.last())

        // A later visit: the screen again, the camera granted again.
        controller?.pause()?.stop()?.destroy()
        val (laterActivity, laterFragment) = open()
        startScanning(laterActivity, laterFragment, PackageManager.PERMISSION_GRANTED)
        assertEquals(Destination.FendeMexBarcodeScanner, laterActivity.destinations.last())
    }

    @Test
    fun aRefusedCameraOffersTheAppSettings() {
        val (activity, fragment) = open()
        startScanning(activity, fragment, PackageManager.PERMISSION_DENIED)

        // Taken as the newest dialog shown; the cast fails if it isn't an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The positive button's started intent must open this app's details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // A refusal must never have reached the scanner.
        assertTrue(activity.destinations.none { it is Destination.FendeMexBarcodeScanner })
    }

    @Test
    fun leavingGoesBackToTheRoot() {
        val (activity, fragment) = open()
        fragment.requireView().findViewById<android.view.View>(R.id.leave_scan_and_go_button)!!.performClick()
        assertEquals(Destination.BackToRoot, activity.destinations.last())
    }
}
