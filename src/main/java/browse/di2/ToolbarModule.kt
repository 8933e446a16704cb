package browse.di2

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment
import dagger.Module
import dagger.Provides

@Module
class ToolbarModule {
    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: BasketFulfilmentFragment): MainToolbarSetter.Callback {
        // The host activity must implement MainToolbarSetter.Callback and the fragment must be
        // attached, or this cast throws.
        return fragment.activity as MainToolbarSetter.Callback
    }
}
