/*
 * Binds the booking fragment as the browse view and as the source of the toolbar callback, and
 * maps both contracts to their concrete presenter and toolbar setter.
 */
package bbm.browse.injection.module

import bbm.browse.appointment.BrowseContracts
import bbm.browse.injection.state.AppointmentBookingPresenter
import bbm.browse.injection.members.AppointmentBookingFragment
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import dagger.Module
import dagger.Provides

@Module
class BrowseModule {

    @Provides
    fun provideView(fragment: AppointmentBookingFragment): BrowseContracts.View = fragment

    @Provides
    fun providePresenter(presenter: AppointmentBookingPresenter): BrowseContracts.Presenter = presenter

    /**
     * Casts the host activity; this throws if the fragment has no activity yet or if the activity
     * does not implement the callback.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: AppointmentBookingFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideMainToolbarSetter(impl: MainToolbarSetterImpl): MainToolbarSetter = impl
}
