/*
 * Dagger module supplying AddToBasketAdapter built from the graph's ImageLoader and
 * FeatureFlagRepository; with no scope annotation, each injection gets a new adapter.
 */
package app.di.module2

import com.zennonix.addToBasket.ui.adapter.AddToBasketAdapter
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import dagger.Module
import dagger.Provides
import com.velnerix.bbm.app.net.image.ImageLoader

@Module
class AdapterModule {
    @Provides
    fun provideAdapter(
        imageLoader: ImageLoader,
        featureFlagsRepository: FeatureFlagRepository,
    ): AddToBasketAdapter = AddToBasketAdapter(imageLoader, featureFlagsRepository)
}
