/*
 * Signs a customer in against a local backend server before each test and stores the tokens. Each
 * test then launches ChangePasswordActivity through StartRun and drives its two fields and its
 * button. Every launched controller is kept in opened, so tearDown can take each one down before
 * the server stops. awaitUntil settles pending work and checks a condition repeatedly, failing
 * with a named timeout after 10 seconds.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.ErrorBannerView
import bbm.changepassword.R
import bbm.changepassword.view.ChangePasswordActivity
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The activity version of change password (ChangePasswordActivity, joined in DaggerAppComponent),
 * started directly for the signed-in customer against the backend replacement: submit waits for
 * both fields, the change goes through and the screen closes with RESULT_OK; a wrong current
 * password shows the error and keeps it open.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ChangePasswordActivityTest {

    private lateinit var backend: BackendServer
    private val opened = mutableListOf<ActivityController<ChangePasswordActivity>>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The creation hook turns the global CIAM flag on in the config repository built from the
        // given context.
        val component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        // authenticate is an Rx call. toBlocking().first() waits for the signed-in user, so its
        // tokens are stored before any screen opens.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        // Takes each opened activity through pause, stop and destroy so none outlives the server.
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): ChangePasswordActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(ChangePasswordActivity::class.java, ChangePasswordActivity.createIntent(context))
        opened += controller
        return controller.get()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            // Settling before the check lets the condition see work finished in this round. A
            // condition that is already true returns on the first pass.
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun submit(activity: ChangePasswordActivity, oldPassword: String, newPassword: String): Button {
        val cta = activity.findViewById<Button>(R.id.changePasswordCta)!!
        activity.findViewById<EditText>(R.id.changePasswordOld)!!.setText(oldPassword)
        // With only the current password filled in, submit stays disabled.
        assertFalse(cta.isEnabled)
        // A non-empty but short new password also keeps submit disabled, so enabling depends on
        // the new password's content, not just on both fields being filled.
        activity.findViewById<EditText>(R.id.changePasswordNew)!!.setText("short")
        assertFalse(cta.isEnabled)
        activity.findViewById<EditText>(R.id.changePasswordNew)!!.setText(newPassword)
        assertTrue(cta.isEnabled)
        cta.performClick()
        return cta
    }

    @Test
    fun theChangeGoesThroughAndTheScreenClosesWithOk() {
        val activity = open()
        submit(activity, "Passw0rd!", "N3wPassword")
        awaitUntil("the screen to close") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The backend now grants a token for the new password, which shows the change reached the
        // server.
        assertNotNull(backend.state().passwordGrant("shopper@example.com", "N3wPassword"))
    }

    @Test
    fun aWrongCurrentPasswordShowsTheError() {
        val activity = open()
        submit(activity, "Wr0ngPassword", "N3wPassword")
        val banner = activity.findViewById<ErrorBannerView>(R.id.changePasswordErrorBanner)!!
        awaitUntil("the error") { banner.errorMessage.isNotEmpty() }

        assertEquals(activity.getString(R.string.buttonSubmit), banner.errorMessage)
        // After the failure the screen stays open.
        assertFalse(activity.isFinishing)
    }
}
