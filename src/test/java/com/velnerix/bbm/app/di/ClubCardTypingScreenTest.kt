package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import com.google.gson.JsonParser
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Link a club card by typing its number, from the browse shell: the account tab's club card page,
 * the scanner's "type it" button, the typing screen; the card is saved on the customer through the
 * customer service the app config's CIAM flag chooses, then shown on the club card screen and named
 * by home's club item. A number that is not a club card's, or a card another customer holds, is
 * refused on the typing screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ClubCardTypingScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        backend.state().addCustomer("linker@example.com", "Linker#2026")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aTypedNumberIsLinkedWithTheShippedConfig() {
        val shell = signedInShell()
        val typing = openTyping(shell)

        StartRun.type(typing.second.get(), "inputField", "6356661234567890")
        StartRun.clickText(typing.second.get(), "Save")
        returnToShell(shell, typing)

        StartRun.awaitUntil("the linked card") { "635666 12 3456 7890" in StartRun.visibleTexts(shell) }
        assertEquals(mapOf("loyaltyCardNumber" to "6356661234567890"), profile()["loyaltyMembership"])
        StartRun.clickText(shell, "Home")
        StartRun.awaitUntil("home's club item") { "My club card" in StartRun.visibleTexts(shell) }
        assertFalse("Join the club" in StartRun.visibleTexts(shell))
    }

    @Test
    fun withCiamOffTheNumberIsLinkedThroughTheCustomerService() {
        backend.state().setGlobalCiam(false)
        val shell = signedInShell()
        val typing = openTyping(shell)

        StartRun.type(typing.second.get(), "inputField", "6356660000000017")
        StartRun.clickText(typing.second.get(), "Save")
        returnToShell(shell, typing)

        StartRun.awaitUntil("the linked card") { "635666 00 0000 0017" in StartRun.visibleTexts(shell) }
        assertEquals(mapOf("loyaltyCardNumber" to "6356660000000017"), profile()["loyaltyMembership"])
    }

    @Test
    fun aNumberThatIsNotAClubCardsOrAnotherCustomersCardIsRefused() {
        val other = backend.state().addCustomer("other@example.com", "Other#2026")
        backend.state().updateProfile(other, JsonParser.parseString("""{"loyaltyMembership":{"loyaltyCardNumber":"6356660000777777"}}""").asJsonObject)
        val typing = openTyping(signedInShell()).second.get()

        StartRun.type(typing, "inputField", "1234567890123456")
        StartRun.clickText(typing, "Save")
        assertTrue(StartRun.visibleTexts(typing).contains("Please check your club card number and try again."))

        StartRun.type(typing, "inputField", "6356660000777777")
        StartRun.clickText(typing, "Save")
        StartRun.awaitUntil("the refusal") { "Your club card could not be saved." in StartRun.visibleTexts(typing) }
        assertFalse(typing.isFinishing)
        assertEquals(null, profile()["loyaltyMembership"])
    }

    private fun profile() = backend.state().profile(backend.state().customerId("linker@example.com"))

    private fun signedInShell() = signedInShell("linker@example.com", "Linker#2026")

    /** The account's club card page, its link button (the scanner), the scanner's button to type the number. */
    private fun openTyping(shell: Activity): Pair<ActivityController<Activity>, ActivityController<Activity>> {
        // The club card row shows once the customer's card state has loaded, after the e-mail.
        StartRun.awaitUntil("the club card row") { shown(shell, R.id.footerHolder) != null }
        tap(shell, R.id.footerHolder)
        StartRun.awaitUntil("the club card page") { shown(shell, R.id.actionButton) != null }
        tap(shell, R.id.actionButton)
        val scanner = StartRun.openStarted()!!
        tap(scanner.get(), R.id.primaryButton)
        return scanner to StartRun.openStarted()!!
    }

    private fun returnToShell(shell: Activity, typing: Pair<ActivityController<Activity>, ActivityController<Activity>>) {
        StartRun.awaitUntil("the number saved") { typing.second.get().isFinishing }
        StartRun.returnResult(typing.first.get(), typing.second.get())
        StartRun.awaitUntil("the scanner done") { typing.first.get().isFinishing }
        StartRun.returnResult(shell, typing.first.get())
    }

    companion object {
        /** The shell, the customer signed in on the account tab, which then shows the account. */
        fun signedInShell(email: String, password: String): Activity {
            val shell = StartRun.openShell().get()
            StartRun.clickText(shell, "Account")
            tap(shell, R.id.primaryButton)
            StartRun.type(shell, "Email address", email)
            StartRun.type(shell, "Password", password)
            StartRun.clickText(shell, "Sign in")
            val preferences = UserPreferencesStore(shell.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE),
                StartRun.systemClock())
            StartRun.awaitUntil("the sign-in closed") { preferences.isLoggedIn() && "Home" in StartRun.visibleTexts(shell) }
            StartRun.clickText(shell, "Home")
            StartRun.clickText(shell, "Account")
            StartRun.awaitUntil("the signed-in account") { email in StartRun.visibleTexts(shell) }
            return shell
        }

        /** The shown view with this id, if any. */
        fun shown(activity: Activity, id: Int): View? {
            fun find(view: View): View? = when {
                !view.isShown -> null
                view.id == id -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(activity.window.decorView)
        }

        /** Taps the shown view with this id (a control without a text of its own). */
        fun tap(activity: Activity, id: Int) {
            (shown(activity, id) ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} shown: "
                + StartRun.visibleTexts(activity))).performClick()
            StartRun.settle()
        }
    }
}
