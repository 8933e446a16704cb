/*
 * Shows the dialog fragment inside a plain AppCompat activity and reads its views through the
 * binding. show() builds every dialog with the same type and parameter list. Its callback logs
 * each action to one list, so the order of the primary, secondary and dismiss events can be
 * checked.
 */
package com.velnerix.bbm.app.dialog

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialog.content.DialogContent
import com.velnerix.bbm.app.dialog.ConfigurableDialog.DialogType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The configurable dialog shows the texts it is created with; the main button hands its type and
 * params to the callback, the optional one shows only when it has a text.
 */
@RunWith(AndroidJUnit4::class)
class ConfigurableDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and an empty
     * action log.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val actions = mutableListOf<String>()

    private fun show(content: DialogContent): ConfigurableDialog {
        val dialog = ConfigurableDialog.create(content, DialogType.SCAN_AND_GO_EXIT, arrayListOf("line-1"))
        dialog.setCallback(object : ConfigurableDialog.DialogCallback {
            override fun onPrimaryAction(dialog: Dialog, dialogType: DialogType, params: List<*>?) {
                actions.add("primary $dialogType $params")
            }

            override fun onSecondaryAction(dialog: Dialog, dialogType: DialogType) {
                actions.add("secondary $dialogType")
                // Dismissing here is what makes onDialogDismissed log the third entry that the
                // first test expects.
                dialog.dismiss()
            }

            override fun onDialogDismissed() {
                actions.add("dismissed")
            }
        })
        dialog.show(activity.supportFragmentManager, "configurable")
        // Draining the main looper lets the fragment transaction run, so the binding exists when
        // show returns.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun showsItsContentAndItsButtonsAct() {
        val dialog = show(DialogContent(titleText = "Leave Scan & Go?", commonButtonText = "Leave",
            optionalButtonText = "Stay", descriptionText = "Your basket will be kept."))
        val binding = dialog.binding!!

        assertEquals("Leave Scan & Go?", binding.footerText.text.toString())
        assertEquals(View.VISIBLE, binding.descriptionContainer.visibility)
        assertEquals("Your basket will be kept.", binding.titleText.text.toString())
        assertEquals("Stay", binding.secondaryButton.text.toString())
        assertFalse(dialog.isCancelable)

        binding.primaryButton.performClick()
        binding.secondaryButton.performClick()
        // Drained so the dismissal's callback is delivered before the log is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("primary SCAN_AND_GO_EXIT [line-1]", "secondary SCAN_AND_GO_EXIT", "dismissed"), actions)
    }

    @Test
    fun withoutOptionalTextsOnlyTheTitleAndMainButtonShow() {
        val binding = show(DialogContent(titleText = "Done", commonButtonText = "OK")).binding!!

        assertEquals("OK", binding.primaryButton.text.toString())
        assertEquals(View.GONE, binding.descriptionContainer.visibility)
        assertEquals(View.GONE, binding.secondaryButton.visibility)
        assertEquals(View.GONE, binding.imageView.visibility)
        // Clicking the hidden secondary button is expected to log nothing.
        binding.secondaryButton.performClick()
        assertEquals(emptyList<String>(), actions)
    }
}
