/*
 * Dagger bindings for the edit-personal-details screen, each returning its argument under an
 * interface type. The fragment fills three roles (RefreshCallback, ErrorCallback and
 * CustomerView), and the presenter is the AddressView. Concrete use cases back
 * AddressUpdateUseCase, CustomerUpdateUseCase and StoreAddressUseCase. Toolbar, success-message
 * and navigation callbacks come from the host activity, so injection needs the fragment attached
 * to an activity that implements them.
 */
package app.di.profile

import app.callbacks.ErrorCallback
import app.callbacks.RefreshCallback
import app.navigation3.FragmentNavigationHandler
import app.ui.res.AddressView
import app.ui.res.CustomerView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarSetForwarder
import bbm.editpersonaldetails.presenter.EditPersonalDetailsPresenter
import bbm.editpersonaldetails.view.EditPersonalDetailsFragment
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase2
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase
import com.velnerix.bbm.app.domain.usecase.address.UpdateCustomerDetails
import dagger.Module
import dagger.Provides

@Module
class PersonalDetailsModule {

    @Provides
    fun provideAddShippingAddressUseCase(addShippingAddressUseCaseImpl: UpdateCustomerDetails) : AddressUpdateUseCase {
        return addShippingAddressUseCaseImpl
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder) : MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment:  EditPersonalDetailsFragment) : MainToolbarSet.ToolbarCallback2 {
        // Casting fragment.activity throws if the fragment has no activity yet or the activity
        // lacks this interface. The same holds for the two other activity casts below.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    /**
     * The fragment is handed out here and by the ErrorCallback and CustomerView providers, so all
     * three consumers call back into that fragment.
     */
    @Provides
    fun provideDetailsCallbackView(fragment: EditPersonalDetailsFragment) : RefreshCallback {
        return fragment
    }

    @Provides
    fun provideDetailsPresenterCallback(fragment: EditPersonalDetailsFragment) : ErrorCallback {
        return fragment
    }

    @Provides
    fun provideDetailsPresenter(presenter: EditPersonalDetailsPresenter) : AddressView {
        return presenter
    }

    @Provides
    fun provideSuccessDispatcherCallback(fragment: EditPersonalDetailsFragment) : TextNotifier.TextNotifierCallback {
        return fragment.activity as TextNotifier.TextNotifierCallback
    }

    @Provides
    fun provideUpdateCustomerDataUseCase(getUpdateCustomerDataUseCase: UpdateCustomerDataUseCase) : CustomerUpdateUseCase {
        return getUpdateCustomerDataUseCase
    }

    /**
     * Maps the AddressUpdateUseCase2 implementation to StoreAddressUseCase. This is separate from
     * the AddressUpdateUseCase binding above, which uses UpdateCustomerDetails.
     */
    @Provides
    fun provideUpdateShippingAddressUseCase(updateShippingAddressUseCase: AddressUpdateUseCase2) : StoreAddressUseCase {
        return updateShippingAddressUseCase
    }

    @Provides
    fun provideDetailsView(fragment: EditPersonalDetailsFragment) : CustomerView {
        return fragment
    }

    @Provides
    fun provideFragmentNavigationHandler(fragment: EditPersonalDetailsFragment) : FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }
}
