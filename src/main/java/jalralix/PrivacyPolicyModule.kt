/*
 * Wires the privacy policy screen: it binds GetPrivacyPolicy to its use case and supplies a
 * ViewModelFactory that builds the view model through an assisted factory.
 */
package jalralix

import androidx.lifecycle.ViewModel
import app.contacts.di.ViewModelFactory
import dagger.Module
import dagger.Provides
import privacypolicydomain.GetPrivacyPolicy
import privacypolicydomain.GetPrivacyPolicyUseCase

@Module
class PrivacyPolicyModule {

    @Provides
    fun provideUseCase(useCase: GetPrivacyPolicyUseCase): GetPrivacyPolicy = useCase

    @Provides
    fun provideViewModelFactory(assistedFactory: PrivacyPolicyViewModelAssistedFactory): ViewModelFactory {
        return PrivacyPolicyViewModelFactory(assistedFactory)
    }

    private class PrivacyPolicyViewModelFactory(
        private val assistedFactory: PrivacyPolicyViewModelAssistedFactory
    ) : ViewModelFactory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request gets the assisted factory's view model. The
            // unchecked cast to T only holds when the caller asks for that view model's class.
            return assistedFactory.create() as T
        }
    }

}
