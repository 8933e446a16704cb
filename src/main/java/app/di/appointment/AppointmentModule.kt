/*
 * Dagger module for the appointment booking screen that maps the interfaces other classes request
 * onto concrete objects. Each binding returns its parameter unchanged, so the interface gets
 * whatever instance Dagger supplies for the concrete type. The toolbar callback is the exception:
 * it is taken from the fragment's host activity.
 */
package app.di.appointment

import app.actions.ViewActionPresenter
import bbm.browse.appointment.view.AppointmentBookingFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import callbacks.RefreshCallback
import callbacks.RetryCallback
import dagger.Module
import dagger.Provides

@Module
class AppointmentModule {

    @Provides
    fun bindPresenter(presenter: ViewActionPresenter): RefreshCallback {
        return presenter
    }

    @Provides
    fun bindAppointmentView(fragment: AppointmentBookingFragment): RetryCallback {
        return fragment
    }

    @Provides
    fun bindMainToolbarSetter(impl: ToolbarSetForwarder): MainToolbarSet {
        return impl
    }

    @Provides
    fun providesMainToolbarCallback(fragment: AppointmentBookingFragment): MainToolbarSet.ToolbarCallback2 {
        // The fragment must be attached and its activity must implement
        // MainToolbarSet.ToolbarCallback2, otherwise the cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
