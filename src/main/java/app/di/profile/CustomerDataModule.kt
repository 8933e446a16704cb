/*
 * Dagger binding that supplies UpdateCustomerDataUseCase wherever a CustomerUpdateUseCase is
 * injected, so consumers depend only on the interface.
 */
package app.di.profile

import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import dagger.Module
import dagger.Provides

@Module
class CustomerDataModule {

    @Provides
    fun provideUpdateCustomerDataUseCase(updateCustomerDataUseCase: UpdateCustomerDataUseCase) : CustomerUpdateUseCase {
        return updateCustomerDataUseCase
    }
}
