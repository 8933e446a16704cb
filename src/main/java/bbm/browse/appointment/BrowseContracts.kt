/*
 * Pairs a view that opens the booking link with a presenter that reacts to the booking click.
 */
package bbm.browse.appointment

interface BrowseContracts {

    interface View {
        fun showBookingLink()
    }

    interface Presenter {
        fun onBookAppointmentClicked()
    }
}
