package browse.di2

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment
import dagger.Module
import dagger.Provides

@Module
class ToolbarModule {
    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: BasketFulfilmentFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must implement MainToolbarSet.ToolbarCallback2 and the fragment must be
        // attached, or this cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
