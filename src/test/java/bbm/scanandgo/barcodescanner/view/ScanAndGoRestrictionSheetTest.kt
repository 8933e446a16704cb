/*
 * Shows ProductRestrictionDialog for a given restriction inside a bare AppCompat activity. The
 * main looper is idled so the dialog and its binding exist before the rows are checked. A callback
 * appends confirm and dismiss events to a shared list as they arrive. A test can therefore assert
 * both which events happened and in what order.
 */
package bbm.scanandgo.barcodescanner.view

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sheet the scanner shows for a restricted item (ProductRestrictionDialog): what the till
 * will check, one row per restriction; the sheet can't be dismissed, only confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoRestrictionSheetTest {

    /**
     * Filled by the dialog callback; JUnit's fresh instance per test method keeps each test's
     * events separate.
     */
    private val events = mutableListOf<String>()

    private fun show(restriction: ProductRestriction): ProductRestrictionDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val dialog = ProductRestrictionDialog.newInstance(restriction)
        dialog.setDialogCallback(object : ProductRestrictionDialog.DialogCallback {
            override fun onDismissed() { events += "dismissed" }
            // Confirming dismisses the dialog from inside the callback, and that dismissal is what
            // produces the following "dismissed" event.
            override fun onConfirm() { events += "confirmed"; dialog.dismiss() }
        })
        dialog.show(activity.supportFragmentManager, ProductRestrictionDialog.TAG)
        // Runs the queued fragment transaction so the dialog is shown and bound before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun anAgeRestrictedItemWithAPriceCheckShowsBothAndIsConfirmed() {
        val dialog = show(ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT)
        val binding = dialog.binding!!

        assertEquals(View.VISIBLE, binding.headerBinding.root.visibility)
        assertEquals("Age restricted", binding.firstInfoLayout.valueView.text.toString())
        assertEquals("Price check", binding.secondInfoLayout.valueView.text.toString())
        assertFalse(dialog.isCancelable)

        binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "confirmed" comes first because onConfirm records its event before calling dismiss.
        assertEquals(listOf("confirmed", "dismissed"), events)
    }

    @Test
    fun aWithdrawnItemIsToldItIsNotForSale() {
        val binding = show(ProductRestriction.WITHDRAWN_FROM_SALE).binding!!

        assertEquals(View.GONE, binding.headerBinding.root.visibility)
        assertEquals("Not for sale", binding.firstInfoLayout.valueView.text.toString())
        // With a single restriction the second row is hidden rather than left blank.
        assertEquals(View.GONE, binding.secondInfoLayout.root.visibility)
    }
}
