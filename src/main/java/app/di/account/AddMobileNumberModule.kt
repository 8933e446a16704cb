/*
 * Dagger bindings for the add-mobile-number bottom sheet: the sheet acts as the ProgressView,
 * ContactNumberPresenter as the FormListener and UpdateCustomerDataUseCase as the customer update
 * use case, while success and error messages go through forwarder classes whose callbacks are the
 * sheet's host activity.
 */
package app.di.account

import app.account.presenter.ContactNumberPresenter
import app.onboarding.view.FormListener
import app.onboarding.view.ProgressView
import bbm.browse.view.ErrorView
import bbm.browse.view.MessageForwarder
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.TextNotifier
import com.velnerix.bbm.account.view.AddMobileNumberBottomSheet
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import dagger.Module
import dagger.Provides

@Module
internal class AddMobileNumberModule {

    /**
     * This ProgressView is the app.onboarding.view type, not the bbm.browse.view one bound in
     * other modules.
     */
    @Provides
    fun provideAddMobileNumberView(dialog: AddMobileNumberBottomSheet): ProgressView {
        return dialog
    }

    @Provides
    fun provideAddMobileNumberPresenter(addMobileNumberPresenterImpl: ContactNumberPresenter): FormListener {
        return addMobileNumberPresenterImpl
    }

    @Provides
    fun provideUpdateCustomerDataUseCase(updateCustomerDataUseCase: UpdateCustomerDataUseCase): CustomerUpdateUseCase {
        return updateCustomerDataUseCase
    }

    /**
     * The sheet must be attached and its activity must implement TextNotifierCallback, or this
     * cast throws.
     */
    @Provides
    fun provideSuccessDispatcherCallback(fragment: AddMobileNumberBottomSheet): TextNotifier.TextNotifierCallback {
        return fragment.activity as TextNotifier.TextNotifierCallback
    }

    @Provides
    fun provideSuccessDispatcher(successDispatcher: MessageForwarder): TextNotifier {
        return successDispatcher
    }

    /**
     * ErrorView resolves to MessageViewAdapter; its ErrorViewCallback, provided next, is again the
     * host activity.
     */
    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView {
        return errorDispatcher
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: AddMobileNumberBottomSheet): ErrorView.ErrorViewCallback {
        return fragment.activity as ErrorView.ErrorViewCallback
    }
}
