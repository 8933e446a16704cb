/*
 * Drives VariantDialog inside a Robolectric activity. setUp gives it one "Size" group of three
 * variants with "111" as the current one, shows it and drains the main looper. Each test then lays
 * out the list, clicks rows and presses the action button. The close listener appends to
 * confirmed, so the tests read either the variant the dialog reported or that it reported nothing.
 */
package app.variant.picker

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.Variant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Picking a product variant (size) in the variant dialog. */
@RunWith(AndroidJUnit4::class)
class VariantDialogTest {

    /**
     * The third size carries false as its last argument, and the second test expects its row to be
     * disabled while its pairTitle still shows.
     */
    private val sizes = listOf(
        Variant("Size", "300mm", "111", true),
        Variant("Size", "400mm", "222", true),
        Variant("Size", "500mm", "333", false)
    )
    private val confirmed = mutableListOf<Variant>()
    private lateinit var dialog: VariantDialog

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        dialog = VariantDialog(activity)
            .setVariants(mapOf("Size" to sizes), "111")
            .setOnCloseListener(object : VariantDialog.OnCloseClickListener {
                override fun onVariantConfirmed(variant: Variant) {
                    confirmed += variant
                }
            })
        dialog.show()
        // Idling the main looper here means anything queued while showing has run before a test
        // looks up the dialog's views.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(): RecyclerView {
        val list = dialog.findViewById<RecyclerView>(app.productdetails.binding.R.id.variantList)!!
        // A RecyclerView creates child rows only once it is measured and laid out. A width of 1080
        // with an unspecified height gives every row room, so getChildAt(0..2) are the three sizes
        // in list order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    private fun done() = dialog.findViewById<Button>(app.productdetails.binding.R.id.actionButton)!!.performClick()

    @Test
    fun pickingAnotherSizeConfirmsIt() {
        val list = rows()
        assertEquals("Size", dialog.findViewById<TextView>(app.productdetails.binding.R.id.variantName)!!.text)
        assertTrue(list.getChildAt(0).isSelected)
        list.getChildAt(1).performClick()
        // Idling lets the row click settle before done() presses the action button, which also
        // closes the dialog.
        idle()
        done()
        assertEquals(listOf(sizes[1]), confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun unavailableSizeCannotBePickedAndTheShownOneIsNotConfirmedAgain() {
        val list = rows()
        val unavailable = list.getChildAt(2)
        assertFalse(unavailable.isEnabled)
        assertEquals(View.VISIBLE, unavailable.findViewById<View>(app.productdetails.binding.R.id.pairTitle)!!.visibility)
        // Row 0 holds "111", the variant passed in as current, so picking it again and pressing
        // done leaves confirmed empty.
        list.getChildAt(0).performClick()
        idle()
        done()
        assertTrue(confirmed.isEmpty())
    }
}
