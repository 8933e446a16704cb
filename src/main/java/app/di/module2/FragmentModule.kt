/*
 * Dagger module for the add-to-basket fragment: it takes the navigation handler from the
 * fragment's host activity and wraps an assisted factory in a ViewModelProvider.Factory.
 */
package app.di.module2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import com.zennonix.addToBasket.ui.AddToBasketFragment
import dagger.Module
import dagger.Provides
import app.navigation3.FragmentNavigationHandler

/** A module that provides features bound to [AddToBasketFragment] */
@Module
class FragmentModule {
    /**
     * The host activity must implement FragmentNavigationHandler; if the activity is null or of
     * another type, the cast throws.
     */
    @Provides
    fun provideNavigationHandler(fragment: AddToBasketFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideViewModelFactory(assistedFactory: AssistedViewModelFactory): ViewModelProviderFactory = ViewModelFactory(assistedFactory)

    private class ViewModelFactory(private val assistedFactory: AssistedViewModelFactory) : ViewModelProviderFactory {
        // modelClass is ignored, so every request gets whatever assistedFactory.create() returns,
        // cast unchecked to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create() as T
    }
}
