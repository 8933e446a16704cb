package bbm.browse.appointment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.AccountSettings
import app.productdetails.binding.FragmentAppointmentBookingBinding
import bbm.browse.R
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import callbacks.RefreshCallback
import callbacks.RetryCallback
import com.velnerix.bbm.app.base.ToolbarFragment
import com.velnerix.bbm.app.base.ViewType
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.base.withArguments
import com.velnerix.bbm.app.utils.IntentUtils
import javax.inject.Inject

/**
 * Fragment that lets the user open the appointment booking page.
 */
class AppointmentBookingFragment : ToolbarFragment(), RetryCallback {

    @Inject lateinit var presenter: RefreshCallback
    @Inject lateinit var appConfig: AccountSettings
    @Inject lateinit var toolbarSetter: MainToolbarSet

    val binding by viewBinding(FragmentAppointmentBookingBinding::bind, ViewType.ROOT_VIEW)

    override fun getToolbar() = toolbarSetter
    override fun getToolbarConfig() = ToolbarMode.NONE

    // Fails with the key as message when the argument is missing or not a String
    private val bookingLink: String by lazy {
        requireNotNull(arguments?.get(INTENT_EXTRA_APPOINTMENT_BOOKING_LINK) as? String) {
            INTENT_EXTRA_APPOINTMENT_BOOKING_LINK
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_appointment_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no click listener is attached and the button does nothing.
        binding?.apply {
            bookButton?.setOnClickListener {
                performBook()
            }
        }
    }

    private fun performBook() {
        // Tapping book does not open the link itself. The page opens only from onRetry().
        presenter.onRefresh()
    }

    override fun onRetry() {
       // The URL is plain concatenation with no separator added, so a prefix "X" and a link "/y"
       // give "X/y". Reading bookingLink here is its first use, so a missing argument fails only
       // at this point.
       IntentUtils.openUrl(requireContext(), "${appConfig.displayName}${bookingLink}")
    }

    companion object {
        private const val INTENT_EXTRA_APPOINTMENT_BOOKING_LINK = "INTENT_EXTRA_APPOINTMENT_BOOKING_LINK"

        /**
         * Create a new instance of the fragment with required arguments.
         *
         * @param url the link to the booking page
         * @return the instance of the fragment
         */
        fun newInstance(url: String): AppointmentBookingFragment {
            // The link is stored under the same key that bookingLink reads, and it must be a
            // String for that lookup to succeed.
            return AppointmentBookingFragment().withArguments(INTENT_EXTRA_APPOINTMENT_BOOKING_LINK to url) as AppointmentBookingFragment
        }
    }
}
