package loyalty.card

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.app.Activity
import android.view.ViewGroup
import org.robolectric.Robolectric
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * My club card's barcode: the membership number drawn as a CODE 128 barcode once the view has its
 * size, and shown grouped 6-2-4-4 below it.
 */
@RunWith(AndroidJUnit4::class)
class ClubCardBarcodeViewTest {

    /** The view on a screen of the given width (it draws once attached and laid out). */
    private fun shown(width: Int): ClubCardBarcodeView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ClubCardBarcodeView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun theCardNumberIsDrawnAsABarcodeAndGrouped() {
        val view = shown(600)
        view.setBarcodeView("6356660000000017")
        shadowOf(Looper.getMainLooper()).idle()

        val image = view.findViewById<ImageView>(R.id.barcodeImage)!!
        assertEquals(View.VISIBLE, image.visibility)
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(600, bitmap.width)
        // CODE 128 starts with a bar at its quiet zone's end: black and white columns both appear.
        val row = (0 until bitmap.width).map { bitmap.getPixel(it, bitmap.height / 2) }.toSet()
        assertEquals(setOf(android.graphics.Color.BLACK, android.graphics.Color.WHITE), row)
        assertEquals("635666 00 0000 0017", view.findViewById<TextView>(R.id.cardNumberText)!!.text.toString())
    }

    @Test
    fun withoutASizeNoBarcodeIsShownButTheNumberIs() {
        val view = shown(0)
        view.setBarcodeView("12345")
        shadowOf(Looper.getMainLooper()).idle()

        // A zero-sized image cannot hold a barcode: it stays hidden; a number not of 16 digits is kept.
        assertEquals(View.INVISIBLE, view.findViewById<ImageView>(R.id.barcodeImage)!!.visibility)
        assertEquals("12345", view.findViewById<TextView>(R.id.cardNumberText)!!.text.toString())
    }
}
