package com.velnerix.bbm.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The account tab's controls say what they do: signed out, its buttons; signed in, its rows and the
 * club card panel, the join page's buttons and the change-password form's fields.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AccountLabelsTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The shown TextViews of the tab in view: the shell keeps the other tabs beside it, off the screen. */
    private fun inView(activity: Activity): List<TextView> {
        val width = activity.window.decorView.width
        val found = mutableListOf<TextView>()
        fun walk(view: View) {
            if (!view.isShown) return
            val at = IntArray(2).also(view::getLocationOnScreen)[0]
            if (view is TextView && at in 0 until width && !view.text.isNullOrBlank()) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    private fun texts(activity: Activity) = inView(activity).map { it.text.toString() }

    /** Taps the text in view, or its nearest clickable parent (a row, a panel). */
    private fun tap(activity: Activity, text: String) {
        var view: View = inView(activity).firstOrNull { it.text.toString() == text } ?: throw AssertionError("\"$text\" not in view: ${texts(activity)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        StartRun.settle()
    }

    private fun await(activity: Activity, vararg shown: String) = try {
        StartRun.awaitUntil(shown.joinToString()) { texts(activity).containsAll(shown.toList()) }
    } catch (e: AssertionError) { throw AssertionError("${e.message}: ${texts(activity)}") }

    @Test
    fun theAccountTabsButtonsRowsAndFieldsSayWhatTheyDo() {
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Account")
        await(shell, "Sign in", "Create account", "Contact preferences", "App info", "Contact us", "Feedback")

        tap(shell, "Sign in")
        StartRun.type(shell, "Email address", "shopper@example.com")
        StartRun.type(shell, "Password", "Passw0rd!")
        tap(shell, "Sign in")
        await(shell, "Home")
        StartRun.clickText(shell, "Home")
        StartRun.clickText(shell, "Account")
        await(shell, "shopper@example.com", "Join the club", "Contact preferences", "Contact us", "Feedback", "App info",
            "Personal details", "Sign out", "Wish lists")

        tap(shell, "Personal details")
        await(shell, "Change password")
        tap(shell, "Change password")
        StartRun.type(shell, "Current password", "Passw0rd!")
        StartRun.type(shell, "New password", "Passw0rd!2")

        // Back on the hub (the tab shown again), the club card panel opens the join page.
        repeat(2) { @Suppress("DEPRECATION") shell.onBackPressed() }
        StartRun.clickText(shell, "Home")
        StartRun.clickText(shell, "Account")
        await(shell, "Join the club")
        tap(shell, "Join the club")
        await(shell, "Create my club card", "I already have a club card")
    }
}
