/*
 * Dagger module that exposes three concrete classes under the contract interfaces their consumers
 * inject. Each @Provides method just returns the instance Dagger builds for its parameter. None of
 * the methods carries a scope annotation.
 */
package garronor.inject

import garronor.ProductAdapter
import garronor.ProductAdapterContract
import app.res.BasketActivityContract
import app.res.ProductActivityContract
import app.wishlist.presenter.WishlistPresenterImpl
import bbm.techspecsbom.view.GarroNorActivity
import dagger.Module
import dagger.Provides

@Module
class GarroNorModule {
    @Provides
    fun providePresenter(presenter: WishlistPresenterImpl): BasketActivityContract {
        return presenter
    }

    @Provides
    fun provideAdapter(adapter: ProductAdapter): ProductAdapterContract {
        return adapter
    }

    @Provides
    fun provideView(view: GarroNorActivity): ProductActivityContract {
        return view
    }
}
