/*
 * Dagger module for the my-addresses screen. It binds the fragment as CustomerListView and binds
 * the presenter, adapter and use cases to the interfaces their consumers request. It also builds
 * an AlertDialog builder from the fragment's context. The toolbar callback and the navigation
 * handler both come from casting the fragment's host activity.
 */
package app.di.myaddresses

import adapter.address.ItemAdapter
import adapter.address.MyAddressesAdapter
import app.ui.contract.CustomerListView
import app.ui.contract.ToolbarIds
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.myaddresses.presenter.MyAddressesPresenter
import bbm.myaddresses.view.MyAddressesFragment
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase
import com.velnerix.bbm.app.domain.usecase.address.DeleteCustomerAddress
import dagger.Module
import dagger.Provides
import app.navigation3.FragmentNavigationHandler
import app.ui.contract.CheckoutView

@Module
class MyAddressesModule {

    // The second argument is the dialog theme resource.
    @Provides
    fun provideAlertDialogBuilder(fragment: MyAddressesFragment): AlertDialog.Builder {
        // requireContext() throws IllegalStateException when the fragment is not attached to a
        // context.
        return AlertDialog.Builder(fragment.requireContext(), ToolbarIds.toolbarTitleId)
    }
    @Provides
    fun provideView(fragment: MyAddressesFragment): CustomerListView = fragment

    @Provides
    fun providePresenter(myAddressesPresenter: MyAddressesPresenter): CheckoutView = myAddressesPresenter

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: MyAddressesFragment): MainToolbarSet.ToolbarCallback2 =
            fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideUpdateCustomerData(updateCustomerDataUseCase: UpdateCustomerDataUseCase): CustomerUpdateUseCase = updateCustomerDataUseCase

    @Provides
    fun provideDeleteShippingAddressContract(deleteShippingAddressUseCase: DeleteCustomerAddress): AddressValidationUseCase = deleteShippingAddressUseCase

    @Provides
    fun provideNavigationHandler(fragment: MyAddressesFragment): FragmentNavigationHandler {
        // Throws ClassCastException if the host activity is not a FragmentNavigationHandler, or if
        // the fragment has no activity.
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMyAddressesAdapter(myAddressesAdapter: MyAddressesAdapter): ItemAdapter = myAddressesAdapter
}
