/*
 * Creates view models from an injected map of view model class to provider, keyed by the exact
 * requested class.
 */
package app.di.factories2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
        private val viewModels: Map<Class<out ViewModel>, Provider<out ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Each call invokes the provider's get, so whether instances are shared depends on how that
     * provider is scoped.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModels[modelClass]
                ?.get() as T
    }
}
