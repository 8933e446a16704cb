/*
 * Supplies the add-to-wish-list screen's dependencies through Dagger. Each provider returns the
 * object it receives, typed as the interface that its consumer asks for. The activity is bound
 * twice, once as the view and once as the list click listener. As a result, the presenter and the
 * adapter both talk back to the same activity instance.
 */
package bbm.wishlists.addToWishList.di

import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListPresenter
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListView
import bbm.wishlists.addToWishList.factory.AddToWishListPresenterImpl
import bbm.wishlists.addToWishList.view.AddToWishListActivity
import bbm.wishlists.addToWishList.view.WishListItemAdapter
import bbm.wishlists.addToWishList.view.ValteTorAdapter
import com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameInteractor
import com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameUseCase
import com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemInteractor
import com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemUseCase
import com.velnerix.bbm.app.domain.usecase.factories.GetValteTorUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.ValteTorUseCase
import dagger.Module
import dagger.Provides

@Module
class AddToWishListModule {

    @Provides
    fun providePresenter(presenter: AddToWishListPresenterImpl): AddToWishListPresenter {
        return presenter
    }

    @Provides
    fun provideView(activity: AddToWishListActivity): AddToWishListView {
        return activity
    }

    @Provides
    fun provideAddItemByNameUseCase(useCase: AddItemByNameInteractor): AddItemByNameUseCase {
        return useCase
    }

    @Provides
    fun provideAddWishListItemUseCase(useCase: AddWishListItemInteractor): AddWishListItemUseCase {
        return useCase
    }

    @Provides
    fun provideGetValteTorUseCase(useCase: ValteTorUseCase): GetValteTorUseCase {
        return useCase
    }

    /**
     * ValteTorAdapter is abstract, so this binding decides which adapter the activity gets
     * injected.
     */
    @Provides
    fun provideValteTorAdapter(adapter: WishListItemAdapter): ValteTorAdapter {
        return adapter
    }

    @Provides
    fun provideOnWishListClickListener(activity: AddToWishListActivity): ValteTorAdapter.OnWishListClickListener {
        return activity
    }
}
