/*
 * Exercises the browse shell end to end against a local BackendServer that starts before each test
 * and stops after it. Teardown also clears the camera info and restores the two remote-config
 * flags. The helpers read the visible texts of the screen plus any dialogs showing, tap a text
 * while preferring the topmost dialog, and wait through StartRun until the wanted texts appear.
 * The Scan & Go tests chain scanAndGoFromHome, openEanSheet and typeEan, and payForABrush builds
 * on them to reach a payment code whose status the backend state reports. The other tests start a
 * local survey server, raise the minimum version, or switch on the waiting room flag.
 */
package bbm.browse.shell

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brabelia.mobilesdk.BrabeliaServer
import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.web.SurveyWebViewFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.queue_it.androidsdk.g_2
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.feedback.FeedbackSdkConfigurator
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.ScanAndGoPos
import stubs.backend.survey.SurveyBackend
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

/**
 * The browse shell's services as a user meets them: Scan & Go from the home page (a typed EAN,
 * paying at the till), a feedback survey, the minimum app version and the waiting room.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ShellServicesTest {

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
        ShadowCamera.clearCameraInfo()
        // The deployment's values back (the flags outlive a test in this class loader).
        for (flag in listOf("scan_and_go", "users_queue")) deploy(flag, FirebaseRemoteConfig.deployment().getProperty(flag).toBoolean())
    }

    /** The deployment's feature flag, published and fetched. */
    private fun deploy(flag: String, on: Boolean) {
        // The value is published, fetched and activated in that order, so it is live before the
        // shell reads it.
        FirebaseRemoteConfig.getInstance().apply { publish(flag, on); fetch(0); activate() }
    }

    /**
     * Only dialogs still showing, and only those with a window, contribute a decor view.
     */
    private fun dialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun texts(view: View): List<String> = when {
        // A view that isn't shown yields nothing, and neither do its children, so text in hidden
        // layouts is never reported.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the screen and of the dialogs over it. */
    private fun shown(activity: Activity) = StartRun.visibleTexts(activity) + dialogs().flatMap { texts(it) }

    private fun awaitShown(activity: Activity, vararg wanted: String) =
        StartRun.awaitUntil(wanted.joinToString()) { shown(activity).containsAll(wanted.toList()) }

    /** Taps a text of the topmost dialog showing it, else of the screen. */
    private fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Dialogs are searched from the last shown to the first. If none holds the text, the
        // screen is tapped through StartRun.clickText and the helper returns there.
        var view = dialogs().reversed().firstNotNullOfOrNull { find(it) } ?: return StartRun.clickText(activity, text)
        // The matched text view may not be clickable itself, so it climbs to the nearest clickable
        // parent, such as the row or button that handles the tap.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Settling lets the tap's effects run before the caller's next wait.
        StartRun.settle()
    }

    /** Scan & Go from the home page, the device near Riverside: its "store available" screen. */
    private fun scanAndGoFromHome(): FragmentActivity {
        deploy("scan_and_go", true)
        // The location permission and a GPS fix are in place before the shell opens, so the Scan &
        // Go entry has a position to choose a store from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.4540
            longitude = -2.5880
            time = System.currentTimeMillis()
        })
        val shell = StartRun.openShell().get()
        tap(shell, "Scan & Go")
        awaitShown(shell, "Riverside", "Start scanning")
        return shell
    }

    /** On to the scanner (the camera allowed, the first visit's instructions read) and its sheet for typing an EAN. */
    private fun openEanSheet(shell: FragmentActivity) {
        // A back-facing camera is registered so the scanner finds one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        tap(shell, "Start scanning")
        val request = shadowOf(shell).lastRequestedPermission
        // Robolectric records the permission request without answering it, so the result is
        // delivered by hand as GRANTED for the same request code.
        shell.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        tap(shell, "Got it")
        awaitShown(shell, "Enter the barcode number")
        tap(shell, "Enter the barcode number")
    }

    private fun typeEan(ean: String) {
        fun field(view: View): EditText? = when {
            view is EditText && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
            else -> null
        }
        // Takes the first visible EditText, searching the dialogs from the topmost down;
        // firstNotNullOf throws if no dialog has one.
        val input = dialogs().reversed().firstNotNullOf { field(it) }
        input.setText(ean)
        // IME_ACTION_DONE submits the field as the keyboard's done key would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartRun.settle()
    }

    private val paintBrush = ScanAndGoPos.Item("5060123400021", "Drive paint brush", 3.21)

    /** A basket holding the typed paint brush, on to "Finish and pay": the code to show at the till. */
    private fun payForABrush(): Pair<FragmentActivity, String> {
        backend.state().scanAndGo().put(paintBrush)
        val shell = scanAndGoFromHome()
        openEanSheet(shell)
        typeEan(paintBrush.ean)
        // The name is expected with different casing than the one put on the backend, matching how
        // the screen shows it.
        awaitShown(shell, "Drive Paint Brush", "Add to basket")
        tap(shell, "Add to basket")
        awaitShown(shell, "Finish and pay")
        tap(shell, "Finish and pay")
        awaitShown(shell, "£3.21", "1 item", "Back to basket")
        // The payment code is read off the screen, and the backend reports it as Suspended while
        // it waits for the till.
        val code = shell.findViewById<TextView>(bbm.scanandgo.R.id.scan_and_go_payment_code)!!.text.toString()
        assertEquals("Suspended", backend.state().scanAndGo().status(code))
        return shell to code
    }

    @Test
    fun scanAndGoOpensFromTheHomePageAtTheNearestStore() {
        val shell = scanAndGoFromHome()

        assertTrue(shown(shell).contains("Leave Scan & Go"))
    }

    @Test
    fun aTypedEanIsFoundOnlyWhenTheStoreSellsIt() {
        backend.state().scanAndGo().put(paintBrush)
        val shell = scanAndGoFromHome()
        openEanSheet(shell)

        typeEan("5060123400099") // a wrong check digit
        awaitShown(shell, "We couldn't find this item")
        typeEan(paintBrush.ean)
        awaitShown(shell, "Drive Paint Brush", "£3.21")
        typeEan("5060123400090") // well formed, not sold here
        // Both conditions are awaited because the not-found message may still show from the first
        // wrong code. The brush vanishing is what proves the third code was handled.
        StartRun.awaitUntil("not found") { "Drive Paint Brush" !in shown(shell) && "We couldn't find this item" in shown(shell) }
        // A well-formed code the store doesn't sell gives the not-found message, not the generic
        // error.
        assertFalse(shown(shell).contains("Something went wrong"))

        typeEan(paintBrush.ean)
        awaitShown(shell, "Drive Paint Brush", "Add to basket")
        tap(shell, "Add to basket")
        // Adding the brush leaves one line in the basket, so the total equals its 3.21 price.
        awaitShown(shell, "Drive Paint Brush", "Total: £3.21", "Finish and pay")
    }

    @Test
    fun paidAtTheTillThePaymentIsComplete() {
        val (shell, code) = payForABrush()

        // payAtTill returns true when the backend accepts the code; the app learns of it only
        // after Back to basket.
        assertTrue(backend.state().scanAndGo().payAtTill(code))
        tap(shell, "Back to basket")
        awaitShown(shell, "Thanks for using Scan & Go", "Your payment is complete.")
        tap(shell, "Done")
        // Done leads back to the home page, whose greeting shows while the payment screen's button
        // is gone.
        StartRun.awaitUntil("the home page") { "Welcome to the shop" in shown(shell) && "Back to basket" !in shown(shell) }
    }

    @Test
    fun cancelledAtTheTillTheBasketComesBack() {
        val (shell, code) = payForABrush()

        assertTrue(backend.state().scanAndGo().cancelAtTill(code))
        tap(shell, "Back to basket")
        awaitShown(shell, "Drive Paint Brush", "Finish and pay")
        // Cancelling at the till sets the code back to Open, and the app shows the basket again.
        assertEquals("Open", backend.state().scanAndGo().status(code))
    }

    @Test
    fun answeringASurveyOpensItAndTheAnswerReachesTheSurveyBackend() {
        val survey = SurveyBackend.start().pointSdkHere()
        try {
            // The program's rule starts web survey DRV7, with a confirmation dialog, whenever a
            // reported screen name contains "basket".
            survey.addClient("YOUR_BRABELIA_TOKEN", "YOUR_BRABELIA_CLIENT_ID")
            survey.putProgram("YOUR_BRABELIA_PROGRAM_KEY", SurveyBackend.Program(5, mapOf(1L to """
                var s = sdk();
                s.events.on('onScreenChanged', function (data) {
                    if (String(data.screenName).indexOf('basket') >= 0) s.startWebSurvey('DRV7', { showdialog: 'true',
                        title: 'Drive basket survey', description: 'Three quick questions', confirmButton: 'Answer now', cancelButton: 'Maybe later' });
                });
            """.trimIndent())))
            // The SDK is configured before the shell opens, so the shell's start uses the survey
            // server that pointSdkHere set.
            FeedbackSdkConfigurator.configureBrabelia()
            val shell = StartRun.openShell().get()
            // The shell downloads the trigger program in the background; its rules run from then on.
            StartRun.awaitUntil("the survey program") { TriggerSDK.getPrograms(BrabeliaServer.UK.serverId).any { it.programKey == "YOUR_BRABELIA_PROGRAM_KEY" && it.isStarted } }

            tap(shell, "Basket")
            awaitShown(shell, "Drive basket survey", "Answer now")
            tap(shell, "Answer now")
            val web = shell.supportFragmentManager.fragments.filterIsInstance<SurveyWebViewFragment>().single()
            // The web view's URL is set asynchronously after the tap, so it is polled for rather
            // than read at once.
            StartRun.awaitUntil("the survey page") { web.webview?.let { shadowOf(it).lastLoadedUrl } != null }
            val url = Uri.parse(shadowOf(web.webview!!).lastLoadedUrl)
            // The query is cleared before comparing, so only the host, the API path and the survey
            // id are checked.
            assertEquals(survey.baseUrl() + SurveyBackend.API + "/websurvey/DRV7", url.buildUpon().clearQuery().build().toString())

            // The page's part (Robolectric's web view runs none): load it as the web view did, then send its form with an answer.
            val address = URI(url.scheme, url.authority, url.path, url.query, null).toURL()
            val page = (address.openConnection() as HttpURLConnection).run {
                // The same Authorization header the web view sent is replayed, so the server
                // serves the page as it did to the web view.
                setRequestProperty("Authorization", shadowOf(web.webview!!).lastAdditionalHttpHeaders["Authorization"])
                inputStream.readBytes().decodeToString()
            }
            // Every hidden input becomes "&name=value", with &quot; turned back into a quote
            // before URL encoding. For example, name="t" value="a&quot;b" becomes "&t=a%22b".
            val hidden = Regex("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(page)
                .joinToString("") { "&" + it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2].replace("&quot;", "\""), "UTF-8") }
            val post = (address.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                // The body starts with the answer q1=4, followed by the hidden fields.
                outputStream.use { it.write("q1=4$hidden".toByteArray()) }
            }
            // Reading responseCode is what sends the request and waits for the server's reply.
            assertEquals(200, post.responseCode)
            assertEquals(mapOf("q1" to "4"), survey.uploadedRespondents("DRV7").single()["ResponseValues"])
        } finally {
            survey.stop()
            System.clearProperty(SurveyBackend.URL_PROPERTY)
        }
    }

    @Test
    fun belowTheMinimumVersionTheAppAsksForAnUpdateOnReturn() {
        val shell = StartRun.openShell()
        // The minimum version is raised after the shell is already open, so the check that fails
        // is the one made on return, not at launch.
        backend.state().setMinVersion("99.0")

        // The host takes the app to the background and back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        shell.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shell.restart()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shell.resume()
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        StartRun.awaitUntil("the shell closed") { shell.get().isFinishing }

        // The shell finished and started another activity, which the test expects to be the
        // maintenance screen.
        val update = StartRun.openStarted()!!.get()
        assertTrue(update is MaintenanceActivity)
        awaitShown(update, "Update required", "Please update the app to carry on shopping.", "Update")
    }

    @Test
    fun withTheWaitingRoomOnTheShellAsksForTheConfiguredQueue() {
        deploy("users_queue", true)
        // Runs recorded before the shell opens are counted, so that only the ones it adds are
        // searched.
        val before = g_2.runs().size

        val shell = StartRun.openShell().get()

        // The app config's customer and event ids; the queue service isn't there, so the shell carries on.
        assertTrue(g_2.runs().drop(before).contains("examplegroup/prodmainsite"))
        // A home-page text showing proves the shell went on to its content.
        assertTrue(shown(shell).contains("Find a store"))
    }
}
