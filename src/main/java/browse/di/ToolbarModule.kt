/*
 * Dagger module binding MainToolbarSetter to its injected implementation and taking the toolbar
 * callback from the host activity of PurchasesSummaryFragment.
 */
package browse.di

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import bbm.orderhistory.summary.PurchasesSummaryFragment
import dagger.Module
import dagger.Provides

@Module
class ToolbarModule {

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: MainToolbarSetterImpl): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: PurchasesSummaryFragment): MainToolbarSetter.Callback {
        // The fragment must be attached to an activity that implements MainToolbarSetter.Callback,
        // or this cast throws.
        return fragment.activity as MainToolbarSetter.Callback
    }
}
