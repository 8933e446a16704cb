/*
 * Shows a screen with one booking button that, when tapped, opens a URL made from the configured
 * display name followed by the link given at creation. newInstance stores the link in the
 * arguments bundle, and bookingLink reads it back later. A click goes to the injected presenter,
 * which calls back into showBookingLink, so injection must be complete before onViewCreated wires
 * the button.
 */
package bbm.browse.injection.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import bbm.browse.R
import bbm.browse.appointment.BrowseContracts
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarTheme
import com.velnerix.bbm.app.base.BrowseFragment
import app.config2.AppConfig2
import com.velnerix.bbm.app.utils.IntentUtils
import javax.inject.Inject

class AppointmentBookingFragment : BrowseFragment(), BrowseContracts.View {

    @Inject
    lateinit var presenter: BrowseContracts.Presenter

    @Inject
    lateinit var appConfig: AppConfig2

    @Inject
    lateinit var toolbarSetter: MainToolbarSetter

    companion object {

        private const val INTENT_EXTRA_APPOINTMENT_BOOKING_LINK = "INTENT_EXTRA_APPOINTMENT_BOOKING_LINK"

        fun newInstance(url: String): AppointmentBookingFragment {
            return AppointmentBookingFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_EXTRA_APPOINTMENT_BOOKING_LINK, url)
                }
            }
        }
    }

    /**
     * Read on first access and then cached; throws IllegalArgumentException if the fragment was
     * created without newInstance, because the argument is then missing or not a String.
     */
    private val bookingLink: String by lazy {
        requireNotNull(arguments?.get(INTENT_EXTRA_APPOINTMENT_BOOKING_LINK) as? String) { "INTENT_EXTRA_APPOINTMENT_BOOKING_LINK" }
    }

    override fun getBrowseModel(): ToolbarTheme = ToolbarTheme.NONE

    override fun getBrowseView(): MainToolbarSetter = toolbarSetter

    override fun showBookingLink() {
        // bookingLink is appended to displayName with no separator added, so any slash must come from
        // one of them.
        IntentUtils.openUrl(requireContext(), "${appConfig.displayName}$bookingLink")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_appointment_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click is routed through the presenter rather than opening the URL here, keeping the
        // View/Presenter round trip.
        requireView().findViewById<Button>(R.id.appointmentBookingButton).setOnClickListener {
            presenter.onBookAppointmentClicked()
        }
    }

}
