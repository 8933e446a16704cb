/*
 * Shows PostcodeDialogFragment in a bare Material-themed activity, types an invalid and then a
 * valid postcode, and checks the error text, the confirm button's state, the value passed to the
 * callback and that the dialog dismisses itself. Each text change is followed by a looper idle, so
 * the dialog's validation has run before the assertions read its state.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment
import com.velnerix.bbm.app.view.dialog.postcode.ValidatePostcodeDialogModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delivery postcode dialog (PostcodeDialogFragment, joined in the running app): a postcode of
 * the right length that fails the postcode rule shows the error and cannot be confirmed; a valid
 * one is handed back and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class PostcodeDialogScreenTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // TextInputLayout needs a Material Components theme, which is set here before
            // super.onCreate applies it.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anInvalidPostcodeIsRefusedAndAValidOneSet() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val saved = mutableListOf<String>()
        val dialog = PostcodeDialogFragment.newInstance(ValidatePostcodeDialogModel(R.string.basket_dialog_title,
            R.string.basket_dialog_message, R.string.postcode_invalid_error), null) { saved += it }
        dialog.show(controller.get().supportFragmentManager, "postcode")
        idle()
        // The idle after show lets the fragment transaction run, since requireView would throw
        // before the dialog has a view.
        val view = dialog.requireView()
        val input = view.findViewById<TextInputLayout>(R.id.o2)!!
        val confirm = view.findViewById<Button>(R.id.M)!!

        input.editText!!.setText("ABCDEFG")
        idle()
        assertEquals(dialog.getString(R.string.postcode_invalid_error), input.error.toString())
        assertFalse(confirm.isEnabled)

        input.editText!!.setText("SW1A 1AA")
        idle()
        assertTrue(input.error.isNullOrEmpty())
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        idle()
        assertEquals(listOf("SW1A 1AA"), saved)
        // After the confirm click the dialog is no longer added to the host's fragment manager,
        // which shows that it dismissed itself.
        assertFalse(dialog.isAdded)
        controller.pause().stop().destroy()
    }
}
