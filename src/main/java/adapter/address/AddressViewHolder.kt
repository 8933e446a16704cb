/*
 * Binds one saved customer address into a list row and forwards its edit and delete taps to
 * listeners supplied by the caller. bind fills in the name and address, then passes the company,
 * contact and mobile fields to small helpers that switch views on or off, and finally installs
 * click lambdas that capture this row's data. Each tap goes through a handle method that wraps the
 * listener call between ClickTracer enter and exit.
 */
package adapter.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import databinding.ViewMyAddressesItemBinding

class AddressViewHolder(private val binding: ViewMyAddressesItemBinding) : RecyclerView.ViewHolder(binding.root) {
    interface OnDeleteClickListener {
        fun onDeleteClick(customerData: CustomerData)
    }
    interface OnEditClickListener {
        fun onEditClick(customerData: CustomerData)
    }

    private fun notifyEdit(
        listener: OnEditClickListener?,
        customerData: CustomerData,
        view: View
    ) {
        // A null listener is allowed: the tap is still traced, but nothing is notified.
        if (listener != null) {
            listener.onEditClick(customerData)
        }
    }

    private fun notifyDelete(
        listener: OnDeleteClickListener?,
        customerData: CustomerData,
        view: View
    ) {
        if (listener != null) {
            listener.onDeleteClick(customerData)
        }
    }

    private fun bindContactDetails(showMobileNumber: Boolean, phoneNumber: String?) {
        // This gets the opposite flag from bindMobileNumber, so these contact views and the
        // mobile-number views are switched in turn. Text is written only when the views are
        // visible, so a hidden, recycled row can keep an older number.
        binding.myAddressesContactTitle.setVisibleIf(!showMobileNumber)
        binding.myAddressesContact.setVisibleIf(!showMobileNumber)
        if (!showMobileNumber) {
            binding.myAddressesContact.text = phoneNumber
        }
    }

    private fun bindMobileNumber(showMobileNumber: Boolean, mobileNumber: String) {
        binding.myAddressesMobileNumberTitle.setVisibleIf(showMobileNumber)
        binding.myAddressesMobileNumber.setVisibleIf(showMobileNumber)
        if (showMobileNumber) {
            binding.myAddressesMobileNumber.text = mobileNumber
        }
    }

    private fun handleEditClick(listener: OnEditClickListener?, data: CustomerData, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            this.notifyEdit(listener, data, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleDeleteClick(listener: OnDeleteClickListener?, data: CustomerData, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            this.notifyDelete(listener, data, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun bindCompanyName(companyName: String?) {
        // Null and empty names are treated alike, and the company container and the name view
        // always share one visibility.
        if (companyName.isNullOrEmpty()) {
            binding.companyDetails.setVisibleIf(false)
            binding.companyNameTextView.setVisibleIf(false)
        } else {
            binding.companyDetails.setVisibleIf(true)
            binding.companyNameTextView.setVisibleIf(true)
            binding.companyNameTextView.text = companyName
        }
    }

    fun bind(
        data: CustomerData,
        onEditClickListener: OnEditClickListener?,
        onDeleteClickListener: OnDeleteClickListener?,
        showMobileNumber: Boolean
    ) {
        binding.myAddressesName.text = data.composedName
        binding.myAddressesAddress.text = data.fullHomeAddress

        bindCompanyName(data.companyName)

        bindContactDetails(showMobileNumber, data.phoneNumber)
        // The dial code and the number are joined with no separator before display.
        bindMobileNumber(showMobileNumber, data.mobileCountryDialCode + data.mobileNumber)

        // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
        // reports the data it was last bound with.
        binding.myAddressesEdit.setOnClickListener {
            handleEditClick(onEditClickListener, data, it)
        }
        binding.myAddressesDelete.setOnClickListener {
            handleDeleteClick(onDeleteClickListener, data, it)
        }
    }
}
