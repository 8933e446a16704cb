/*
 * Hosts the personal details screen: it reads a CustomerData from its launch intent, hands it to
 * the injected presenter and renders what the presenter sends back. Taps on the list items and the
 * edit button go to the presenter, which answers by calling one of the open methods here; these
 * start other screens, some of them for a result. Results from editing or from the password screen
 * re-enter the presenter through onActivityResult, either reloading fresh customer data or showing
 * a success banner.
 */
package bbm.personaldetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bbm.browse.view.SuccessBannerView
import bbm.personaldetails.PersonalDetailsContract
import bbm.personaldetails.R
import bbm.personaldetails.details.DetailsView
import com.b.a.c.a_2
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.view.SimpleListItemView
import javax.inject.Inject

class PersonalDetailsActivity : BaseActivity(), PersonalDetailsContract.PersonalDetailsView, DetailsView.OnEditDetailsCallback {

    @Inject
    lateinit var presenter: PersonalDetailsContract.PersonalDetailsPresenter

    override fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        a_2.a(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar, listeners and data loading, because all three
        // look up views and requireViewById throws if they are absent; the toolbar also comes
        // before loading so a company title set during loading is not overwritten by the default
        // title.
        setContentView(R.layout.activity_personal_details)
        setupToolbar()
        setupClickListeners()
        loadCustomerDataFromIntent()
    }

    override fun onEditClicked() {
        presenter.onEditDetailsClicked()
    }

    override fun openMyAddresses() {
        activityIntentProvider.getMyAddressesIntent(this).let { startActivity(it) }
    }

    /**
     * Opens the same screen as openMyAddresses but for a result under the edit request code, so a
     * returned CustomerData is reloaded just as after editing details.
     */
    override fun openEditAddress() {
        activityIntentProvider.getMyAddressesIntent(this).let { startActivityForResult(it, EDIT_CUSTOMER_DATA_REQUEST_CODE) }
    }

    override fun openQuaneTix() {
        activityIntentProvider.getQuaneTixIntent(this).let { startActivity(it) }
    }

    override fun openPasswordSettings() {
        activityIntentProvider.getChangePasswordIntent(this).let { startActivityForResult(it, CHANGE_PASSWORD_REQUEST_CODE) }
    }

    override fun openEditDetails() {
        // Passes the current data to the edit screen; presenter.getCustomerData throws if nothing
        // has been loaded, which onCreate rules out by loading first.
        activityIntentProvider.getEditPersonalDetailsIntent(this, presenter.getCustomerData()).let { startActivityForResult(it, EDIT_CUSTOMER_DATA_REQUEST_CODE) }
    }

    override fun showEmail(email: String) {
        requireViewById<DetailsView>(R.id.personalDetailsView).setEmail(email)
    }

    override fun showName(name: String) {
        requireViewById<DetailsView>(R.id.personalDetailsView).setName(name)
    }

    override fun showContactNumber(contactNumber: String) {
        requireViewById<DetailsView>(R.id.personalDetailsView).setContact(contactNumber)
    }

    override fun showHomeAddress(homeAddress: String) {
        requireViewById<DetailsView>(R.id.personalDetailsView).setHomeAddress(homeAddress)
    }

    override fun showPasswordUpdateSuccess() {
        requireViewById<SuccessBannerView>(R.id.personalDetailsSuccessBannerView).showResource(R.string.update_password_success)
    }

    override fun showCompanyName(companyName: String) {
        supportActionBar?.setTitle(R.string.professional_Account_LHN_Company_Details)
        requireViewById<DetailsView>(R.id.personalDetailsView).setupProfessionalAccount(companyName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other code, or without RESULT_OK, are ignored; a null data intent or a
        // missing extra also leaves the screen unchanged.
        if (requestCode == EDIT_CUSTOMER_DATA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<CustomerData>(INTENT_EXTRA_CUSTOMER_DATA)?.let { presenter.loadCustomerData(it) }
        } else if (requestCode == CHANGE_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onPasswordUpdated()
        }
    }

    /**
     * Throws if the activity was started without extras or without the customer extra, so it must
     * be launched through createIntent.
     */
    private fun loadCustomerDataFromIntent() {
        intent.extras!!.getParcelable<CustomerData>(INTENT_EXTRA_CUSTOMER_DATA)!!
            .let { presenter.loadCustomerData(it) }
    }

    private fun setupClickListeners() {
        requireViewById<SimpleListItemView>(R.id.personalDetailsMyAddressesItemView).setOnClickListener(MyAddressesClickListener(presenter))
        requireViewById<SimpleListItemView>(R.id.personalDetailsQuaneTixItemView).setOnClickListener(QuaneTixClickListener(presenter))
        requireViewById<SimpleListItemView>(R.id.personalDetailsPasswordSettingsItemView).setOnClickListener(PasswordSettingsClickListener(presenter))
        requireViewById<DetailsView>(R.id.personalDetailsView).setOnEditDetailsCallback(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.account_personal_details)
        }
    }

    /**
     * Each lifecycle override passes this activity to a_2 before delegating to super.
     */
    override fun onDestroy() {
        a_2.i(this)
        super.onDestroy()
    }

    override fun onPause() {
        a_2.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        a_2.b(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        a_2.f(this)
        super.onPostResume()
    }

    override fun onRestart() {
        a_2.d(this)
        super.onRestart()
    }

    override fun onResume() {
        a_2.e(this)
        super.onResume()
    }

    override fun onStart() {
        a_2.c(this)
        super.onStart()
    }

    override fun onStop() {
        a_2.h(this)
        super.onStop()
    }

    companion object {

        /**
         * The two request codes only need to differ so that onActivityResult can tell the two
         * results apart.
         */
        private const val EDIT_CUSTOMER_DATA_REQUEST_CODE = 120
        private const val CHANGE_PASSWORD_REQUEST_CODE = 160
        private const val INTENT_EXTRA_CUSTOMER_DATA = "INTENT_EXTRA_CUSTOMER_DATA"

        /**
         * Builds the launch intent with the customer data under the same key that
         * loadCustomerDataFromIntent reads.
         */
        fun createIntent(context: Context, customerData: CustomerData): Intent =
            Intent(context, PersonalDetailsActivity::class.java)
                .putExtra(INTENT_EXTRA_CUSTOMER_DATA, customerData)
    }
}
