package bbm.meltalor.view

import android.content.Context
import android.content.Intent
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter
import com.velnerix.bbm.meltalor.bquk.R
import com.velnerix.bbm.meltalor.view.MeltaLorActivity
import javax.inject.Inject

/**
 * Brand specific basket discounts screen.
 */
class BqukMeltaLorActivity : MeltaLorActivity() {

    @Inject
    override lateinit var presenter: MeltaLorPresenter

    /**
     * When statusBinding is null, no banner is shown and the call simply yields Unit.
     */
    override fun showVoucherError() = statusBinding?.run {
        errorBanner.showResource(R.string.no_available_baskets_message)
    } ?: Unit

    override fun createPresenter() = presenter

    companion object {
        /**
         * Create the intent to launch this activity.
         *
         * @param context The context
         * @return The intent
         */
        fun createIntent(context: Context) = Intent(context, BqukMeltaLorActivity::class.java)
    }
}
