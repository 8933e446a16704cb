/*
 * Wires the saved-address screen for Dagger by binding each interface it needs to a concrete
 * class, so the presenter, adapter, use cases and view come from the graph instead of being built
 * by hand. The activity itself serves as the view, so the presenter injected into it receives that
 * same activity as its view.
 */
package bbm.myaddresses.di

import androidx.appcompat.app.AlertDialog
import bbm.myaddresses.MyAddressesContract
import bbm.myaddresses.R
import bbm.myaddresses.injection.MyAddressesPresenter
import bbm.myaddresses.view.MyAddressesActivity
import adapter.address.ItemAdapter as AddressAdapter
import adapter.address.MyAddressesAdapter as DefaultAddressAdapter
import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase as AddressRemovalUseCase
import com.velnerix.bbm.app.domain.usecase.address.DeleteCustomerAddress as AddressRemovalUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.address.CustomerListUseCase
import com.velnerix.bbm.app.domain.usecase.address.CustomerListUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
internal class MyAddressesModule {
    @Provides
    fun providePresenter(myAddressesPresenter: MyAddressesPresenter): MyAddressesContract.MyAddressesPresenterContract {
        return myAddressesPresenter
    }

    @Provides
    fun provideAdapter(myAddressesAdapter: DefaultAddressAdapter): AddressAdapter {
        return myAddressesAdapter
    }

    /**
     * Hands back the injected activity, so the presenter's view and the host screen are one
     * object.
     */
    @Provides
    fun provideView(activity: MyAddressesActivity): MyAddressesContract.MyAddressesView {
        return activity
    }

    @Provides
    fun provideGetShippingAddresses(getShippingAddressesUseCase: CustomerListUseCaseImpl): CustomerListUseCase {
        return getShippingAddressesUseCase
    }

    /**
     * Binds the use case the presenter calls once a delete has been confirmed.
     */
    @Provides
    fun provideDeleteShippingAddress(deleteShippingAddressUseCase: AddressRemovalUseCaseImpl): AddressRemovalUseCase {
        return deleteShippingAddressUseCase
    }

    /**
     * Unscoped, so each request, such as each Provider.get in the activity, builds a fresh builder
     * with the custom dialog theme.
     */
    @Provides
    fun provideAlertDialogBuilder(activity: MyAddressesActivity): AlertDialog.Builder {
        return AlertDialog.Builder(activity, R.style.BBM__Theme_WithFont_CustomAlertDialog)
    }

    @Provides
    fun provideUpdateCustomerData(updateCustomerDataUseCase: UpdateCustomerDataUseCaseImpl): UpdateCustomerDataUseCase {
        return updateCustomerDataUseCase
    }
}
