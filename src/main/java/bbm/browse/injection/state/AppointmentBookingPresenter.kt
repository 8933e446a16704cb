/*
 * Forwards a booking click straight back to its view, which opens the link.
 */
package bbm.browse.injection.state

import bbm.browse.appointment.BrowseContracts

class AppointmentBookingPresenter(view: BrowseContracts.View) : BrowseContracts.Presenter {
    private val view = view

    override fun onBookAppointmentClicked() {
        view.showBookingLink()
    }
}
