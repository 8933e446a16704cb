/*
 * Drives a BomProductDialog end to end in Robolectric. Real products are fetched from a local
 * backend server through the component's product lookup and fed to a
 * PricedBomProductDialogAdapter. The test then checks the shown dialog's RecyclerView and confirm
 * button as quantities are typed. The server is stopped after each test, and the BackendUrl system
 * property is cleared so the next test starts without it.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.R
import bbm.browse.product.details.view.BomProductDialog
import bbm.browse.product.details.view.PricedBomProductDialogAdapter
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.image.PicassoImageLoader
import com.velnerix.bbm.app.utils.PriceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Adding a bill of materials to the basket: the dialog lists the parts with a quantity each, and
 * confirms only once some quantity is above zero, handing back the parts with their quantities.
 */
@RunWith(AndroidJUnit4::class)
class BomProductDialogTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and
     * component.
     */
    private val backend = BackendServer().start(0).pointAppHere()
    private val component = TestComponents.create()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun product(ean: String): Product {
        var found: Product? = null
        // The lookup answers through the callback. Only onSuccess stores a result, so a cancel or
        // an error leaves found null.
        component.productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) { found = product }
            override fun onCancel() {}
            override fun onError() {}
        }, null, null, null)
        // Polls for up to 10 seconds, idling the main looper so callbacks posted there can run. If
        // nothing arrives, the !! on return throws and fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found!!
    }

    @Test
    fun theChosenQuantitiesAreConfirmedAndAllZeroCannotBe() {
        val parts = listOf(product("3663602982103"), product("5052931053259"))
        // A plain AppCompatActivity gives the dialog and the image loader an activity context to
        // work with.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val context: Context = activity
        val adapter = PricedBomProductDialogAdapter(PicassoImageLoader(context),
            PriceFormatter("per", "/", "", component.accountSettingsProvider().get()))
        var confirmed: List<Product>? = null
        val dialog = BomProductDialog(context, adapter, object : BomProductDialog.SelectionCallback {
            override fun onSelectionConfirmed(bomProducts: java.util.ArrayList<Product>) { confirmed = bomProducts }
        })
        // Items are set before show, so both rows exist the first time the list is laid out.
        adapter.setItems(parts)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.findViewById<RecyclerView>(R.id.bomRecyclerView)!!
        // The list is measured and laid out by hand so its rows exist as child views before
        // childCount is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val confirm = dialog.findViewById<Button>(R.id.bomConfirmButton)!!
        assertEquals(2, list.childCount)
        // Confirm starts disabled while no quantity has been entered.
        assertFalse(confirm.isEnabled)

        val firstQuantity = list.getChildAt(0).findViewById<EditText>(R.id.quantityInput)!!
        firstQuantity.requestFocus()
        firstQuantity.setText("3")
        assertTrue(confirm.isEnabled)
        // Setting the only nonzero quantity back to 0 disables confirm again. The enabled state
        // therefore follows the current texts, not any earlier edit.
        firstQuantity.setText("0")
        assertFalse(confirm.isEnabled)
        firstQuantity.setText("2")

        confirm.performClick()
        // The callback receives every part in list order, including the untouched one with count
        // 0, with each typed quantity stored in count.
        assertEquals(listOf("3663602982103" to 2, "5052931053259" to 0), confirmed!!.map { it.ean to it.count })
        assertFalse(dialog.isShowing)
    }
}
