/*
 * Card that shows a customer's name, contact number, home address and email, and passes taps on
 * its edit button to a registered callback. Its layout is inflated into itself during
 * construction, so the setters can find their text views; each setter throws if the layout lacks
 * the expected id.
 */
package bbm.personaldetails.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import bbm.personaldetails.R

class DetailsView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet) {

    private var editCallback: OnEditDetailsCallback? = null

    interface OnEditDetailsCallback {
        fun onEditClicked()
    }

    fun setName(name: String) {
        findViewById<TextView>(R.id.personalDetailsName)!!.text = name
    }

    fun setContact(contact: String) {
        findViewById<TextView>(R.id.personalDetailsContact)!!.text = contact
    }

    fun setHomeAddress(homeAddress: String) {
        findViewById<TextView>(R.id.personalDetailsHomeAddress)!!.text = homeAddress
    }

    fun setEmail(email: String) {
        findViewById<TextView>(R.id.personalDetailsEmail)!!.text = email
    }

    /**
     * Relabels the name row as a company name and replaces its text, so a later setName would put
     * a personal name under the company label.
     */
    fun setupProfessionalAccount(companyName: String) {
        findViewById<TextView>(R.id.personalDetailsNameTitle)!!.text = context.getString(R.string.personal_details_company_name_label)
        findViewById<TextView>(R.id.personalDetailsName)!!.text = companyName
    }

    fun setOnEditDetailsCallback(onEditDetailsCallback: OnEditDetailsCallback) {
        this.editCallback = onEditDetailsCallback
        findViewById<Button>(R.id.personalDetailsEditCta)!!.setOnClickListener(EditClickListener(onEditDetailsCallback))
    }

    init {
        View.inflate(context, R.layout.view_details, this)
    }
}
