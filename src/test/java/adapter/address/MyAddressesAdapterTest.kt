/*
 * Checks how a saved-address row is filled and how its buttons report. It binds one address
 * through the adapter's own create and bind calls and reads the row back through its view binding.
 * It then asserts what each number field shows and which listener hears each button.
 */
package adapter.address

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.model.CustomerData
import databinding.ViewMyAddressesItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A saved-address row: contact or mobile number, company only when named, delete and edit. */
@RunWith(AndroidJUnit4::class)
class MyAddressesAdapterTest {

    /**
     * Has both a phone number and a mobile number with a dial code, and no company. So the row
     * must choose one number and hide the company.
     */
    private val address = CustomerData(
        composedName = "Jo Bloggs", fullHomeAddress = "1 High St, AB1 2CD", phoneNumber = "0123 456",
        mobileCountryDialCode = "+44", mobileNumber = "7700900",
    )

    /**
     * Creates and binds position 0 in a detached parent on each call, so every call gives a fresh
     * row that reflects the adapter's current state.
     */
    private fun row(adapter: MyAddressesAdapter): ViewMyAddressesItemBinding {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        return ViewMyAddressesItemBinding.bind(holder.itemView)
    }

    @Test
    fun rowShowsOneNumberAndReportsClicks() {
        val deleted = mutableListOf<CustomerData>()
        val edited = mutableListOf<CustomerData>()
        val adapter = MyAddressesAdapter().apply {
            setItems(listOf(address))
            setOnItemClickListener(object : AddressViewHolder.OnDeleteClickListener {
                override fun onDeleteClick(customerData: CustomerData) { deleted += customerData }
            })
            setOnItemLongClickListener(object : AddressViewHolder.OnEditClickListener {
                override fun onEditClick(customerData: CustomerData) { edited += customerData }
            })
        }
        val contactRow = row(adapter)
        assertEquals("Jo Bloggs", contactRow.myAddressesName.text.toString())
        assertEquals("0123 456", contactRow.myAddressesContact.text.toString())
        assertEquals(View.GONE, contactRow.myAddressesMobileNumber.visibility)
        assertEquals(View.GONE, contactRow.companyNameTextView.visibility)

        // After setLoading(true), the same address binds to the mobile number, with the dial code
        // joined straight onto it (+44 and 7700900 give +447700900), and the contact number is
        // hidden.
        adapter.setLoading(true)
        val mobileRow = row(adapter)
        assertEquals("+447700900", mobileRow.myAddressesMobileNumber.text.toString())
        assertEquals(View.GONE, mobileRow.myAddressesContact.visibility)

        // Delete reaches the listener given to setOnItemClickListener, and edit reaches the one
        // given to setOnItemLongClickListener, each once with the bound address.
        mobileRow.myAddressesDelete.performClick()
        mobileRow.myAddressesEdit.performClick()
        assertEquals(listOf(address), deleted)
        assertEquals(listOf(address), edited)
    }
}
