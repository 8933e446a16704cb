/*
 * Checks that the shop's links are handled inside the app. Department and content pages open in
 * the browse shell without any outside VIEW intent, and an outside link resolves through the
 * manifest to the onboarding activity, which hands it on to the browse shell. A push message's
 * link reaches that same path, and the activation and password-reset links complete against the
 * backend replacement. started() drains Robolectric's started-activity queue, so each call sees
 * only the intents started since the previous call. The text checks also read WebView HTML,
 * because content pages are loaded as data rather than as native views.
 */
package com.velnerix.bbm.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import bbm.browse.browse.view.BrowseActivity
import bbm.browse.sitebuilder.view.SiteBuilderFragment
import com.google.firebase.messaging.RemoteMessage
import com.velnerix.bbm.R
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.app.service.PushNotificationFirebaseService
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The shop's own links: they stay in the app (the replacement's config lists no site page as
 * external), reach it from outside through the manifest's link filter (as the host starts them)
 * and from a push message, and the account e-mails' links finish the activation and the reset.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SiteLinksTest {

    private lateinit var backend: BackendServer
    /**
     * The application context is taken once; started() and the notification checks read through
     * its shadow.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The intents the app started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Collects the HTML each shown WebView last received through loadDataWithBaseURL. A hidden
     * view stops the walk at that view, so a WebView under a hidden parent is never read.
     */
    private fun webPages(activity: Activity): List<String> {
        val pages = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is WebView) shadowOf(view).lastLoadDataWithBaseURL?.let { pages += it.data }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return pages
    }

    /**
     * True when the text is in a shown text view or in any shown WebView's HTML, so one check
     * serves both native and web pages.
     */
    private fun shows(activity: Activity, text: String) =
        text in StartRun.visibleTexts(activity) || webPages(activity).any { text in it }

    /** The user scrolls the shown lists to their ends. */
    private fun scrollDown(activity: Activity) {
        fun walk(view: View) {
            if (!view.isShown) return
            // A list whose adapter is still null is passed over, which is why callers repeat the
            // scroll inside awaitUntil.
            if (view is RecyclerView) view.adapter?.let { view.scrollToPosition(it.itemCount - 1) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        StartRun.settle()
    }

    /**
     * A site page counts as shown only when a visible SiteBuilderFragment is a child of one of the
     * activity's top-level fragments; deeper nesting is not searched.
     */
    private fun pageShown(activity: Activity) = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.any { it is SiteBuilderFragment && it.isVisible }

    /** Waits until the condition holds; else fails with what the screen shows and what was started. */
    private fun await(activity: Activity, what: String, condition: () -> Boolean) = try {
        StartRun.awaitUntil(what, condition)
    } catch (e: AssertionError) {
        // On timeout, lists the visible fragments of the top two levels, the shown texts and web
        // pages, and the intents started; this started() call also empties the queue.
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filter { it.isVisible }.map { it.javaClass.simpleName }
        throw AssertionError("$what: shown ${StartRun.visibleTexts(activity)} $fragments ${webPages(activity)}, started ${started()}")
    }

    /** Types into the form field with this id (the field's own EditText), as the user does. */
    private fun typeInto(activity: Activity, id: Int, text: String) {
        // The field is focused before its text is set, as typing would do; settle lets the field's
        // listeners run.
        activity.findViewById<MaterialEditText>(id)!!.editText.apply { requestFocus(); setText(text) }
        StartRun.settle()
    }

    /**
     * A returning user taps a link outside the app: the host resolves the implicit VIEW intent
     * through the manifest and starts that activity, which hands the link on to the browse shell.
     */
    private fun openLink(link: String): BrowseActivity {
        // Records onboarding as shown and analytics as agreed, and commits that, so the launcher
        // treats the user as returning and does not stop on the consent step.
        UserPreferencesStore(app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), StartRun.systemClock()).apply {
            setOnBoardingFlowShown()
            setUserAgreedToShareAnalytics(true)
            commitChanges()
        }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity finds the manifest filter that takes this BROWSABLE VIEW intent; the
        // assert pins that filter to the onboarding activity.
        val target = app.packageManager.resolveActivity(view, 0)?.activityInfo ?: throw AssertionError("no activity takes $link")
        assertEquals(OnboardingActivity::class.java.name, target.name)
        // The resolved class is set explicitly, so the intent reaches that activity with the link
        // still as its data.
        val launcher = StartRun.launch(OnboardingActivity::class.java, view.setClassName(app, target.name))
        val next = StartRun.awaitLauncher(launcher) ?: throw AssertionError("the launcher opened no shell")
        // The shell is built from the launcher's next intent, so it receives the link the launcher
        // handed on.
        return Robolectric.buildActivity(BrowseActivity::class.java, next).setup().visible().get()
    }

    @Test
    fun theShopsDepartmentsAndPagesOpenInTheApp() {
        backend.state().putPage("/customer-support/contact-us", "Contact us", "<h1>Talk to the team</h1>")
        val shell = StartRun.openShell().get()
        // Opening the shell starts no outside VIEW intent; this call also clears the queue, so the
        // last check sees only what the taps started.
        assertEquals(listOf<String>(), started().filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })

        StartRun.clickText(shell, "Shop")
        StartRun.awaitUntil("the departments") { "Tools" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Tools")
        await(shell, "the Tools page") { pageShown(shell) }
        // Back leaves the Tools page, and tapping Shop again brings the departments back in.
        shell.onBackPressed()
        StartRun.clickText(shell, "Shop")
        // Scrolled again while the departments load back in (a scroll before they are there moves nothing).
        StartRun.awaitUntil("the shop's pages") { scrollDown(shell); "Contact us" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Contact us")
        await(shell, "the contact page") { shows(shell, "Talk to the team") }
        assertEquals(listOf<String>(), started().filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
    }

    @Test
    fun productAndContentLinksOpenTheirScreens() {
        val product = openLink("https://www.shop.example/tools/cordless-drill-18v/3663602431090.prd")
        StartRun.awaitUntil("the product page") { "Cordless drill 18V" in StartRun.visibleTexts(product) }

        // The page is put into the backend before the link is opened, because the app loads that
        // page from the backend.
        backend.state().putPage("/ideas-advice/shelves", "Ideas", "<h1>How to hang a shelf</h1>")
        val page = openLink("https://www.shop.example/ideas-advice/shelves")
        StartRun.awaitUntil("the content page") { webPages(page).any { "How to hang a shelf" in it } }
    }

    @Test
    fun aPushWithAProductLinkOpensTheProduct() {
        val service = Robolectric.setupService(PushNotificationFirebaseService::class.java)
        // The link travels in the uri entry of the message data; the test later expects exactly
        // that URL to be started.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("_ab" to "true", "t" to "Drill offer",
            "a" to "Cordless drill now 59.00", "cid" to "offer-1", "uri" to "https://www.shop.example/tools/cordless-drill-18v/3663602431090.prd")).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        StartRun.awaitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification is expected from the one message.
        val posted = notifications.allNotifications.single()

        // The user taps the notification: Braze's trampoline opens the link as an implicit VIEW.
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The content intent's saved intent names the activity a tap would start, and that
        // activity is built with it directly.
        Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup()
        var link: Intent? = null
        // The last VIEW intent is kept once one appears; earlier intents are passed over.
        StartRun.awaitUntil("the link started") { link = started().lastOrNull { it.action == Intent.ACTION_VIEW }; link != null }
        assertEquals("https://www.shop.example/tools/cordless-drill-18v/3663602431090.prd", link!!.dataString)

        // The started link then goes through the same manifest route an outside tap takes.
        val product = openLink(link!!.dataString!!)
        StartRun.awaitUntil("the product page") { "Cordless drill 18V" in StartRun.visibleTexts(product) }
    }

    @Test
    fun theActivationLinkActivatesTheRegisteredAccount() {
        // register returns the secret that the activation link carries; the account stays
        // unactivated until the form succeeds.
        val secret = backend.state().register("jurek.lis@drive.test", "Grusza2027", "RETAIL", null)
        val shell = openLink("https://www.shop.example/customer/account-activation?send_email=$secret")
        await(shell, "the activation form") { shell.findViewById<View>(bbm.auth.R.id.second_edit_text)?.isShown == true }

        typeInto(shell, bbm.auth.R.id.first_edit_text, "jurek.lis@drive.test")
        shell.findViewById<View>(bbm.auth.R.id.button)!!.performClick()
        // Submitting the e-mail without a password shows the empty-password error and leaves the
        // account unactivated.
        await(shell, "the missing password") { shows(shell, app.getString(R.string.error_password_empty)) }
        assertTrue(backend.state().isUnactivated("jurek.lis@drive.test"))

        typeInto(shell, bbm.auth.R.id.second_edit_text, "Grusza2027")
        shell.findViewById<View>(bbm.auth.R.id.button)!!.performClick()
        // hasCustomer turns true once activation completes, and the password grant then confirms
        // that the registered password signs in.
        await(shell, "the account activated") { backend.state().hasCustomer("jurek.lis@drive.test") }
        assertNotNull(backend.state().passwordGrant("jurek.lis@drive.test", "Grusza2027"))
    }

    @Test
    fun theResetLinkSetsTheNewPassword() {
        backend.state().addCustomer("ewa.sad@drive.test", "Wisnia2025")
        backend.state().sendResetLink("ewa.sad@drive.test")
        // The link carries the token the backend recorded for the last reset sent to this address.
        val shell = openLink("https://www.shop.example/customer/reset_password?tmpLinkResetPasswd=" + backend.state().lastResetLink("ewa.sad@drive.test"))
        await(shell, "the new password form") { shell.findViewById<View>(bbm.forgottenpassword.R.id.submit_password_new)?.isShown == true }

        // The app refuses "short" with the incorrect-password error, and the backend keeps the old
        // password meanwhile.
        StartRun.type(shell, "submit_password_new", "short")
        shell.findViewById<View>(bbm.forgottenpassword.R.id.save_button)!!.performClick()
        await(shell, "the refusal") { shows(shell, app.getString(R.string.error_incorrect_password)) }

        StartRun.type(shell, "submit_password_new", "Czeresnia2026")
        shell.findViewById<View>(bbm.forgottenpassword.R.id.save_button)!!.performClick()
        await(shell, "the new password taken") { backend.state().passwordGrant("ewa.sad@drive.test", "Czeresnia2026") != null }
        await(shell, "the confirmation") { shows(shell, app.getString(R.string.submit_password_success)) }
        // Once the new password is taken, the old one no longer gets a grant.
        assertTrue(backend.state().passwordGrant("ewa.sad@drive.test", "Wisnia2025") == null)
    }
}
