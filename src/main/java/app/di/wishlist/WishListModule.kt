/*
 * Dagger module that binds concrete wishlist implementations to the interfaces the add-to-wishlist
 * screen depends on. Each @Provides method receives the implementation as a parameter, so Dagger
 * must be able to build it elsewhere, and returns it unchanged under the interface type.
 */
package app.di.wishlist

import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListPresenter
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListView
import bbm.wishlists.addToWishList.factory.AddToWishListPresenterImpl
import bbm.wishlists.addToWishList.view.AddToWishListActivity
import bbm.wishlists.addToWishList.view.WishListItemAdapter
import bbm.wishlists.addToWishList.view.ValteTorAdapter
import com.velnerix.bbm.app.domain.usecase.wishlists.AddProductToWishListUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.AddToWishlistUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.AddWishlistItemUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.GetValteTorUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistItemUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistObserver
import dagger.Module
import dagger.Provides

@Module
class WishListModule {

    @Provides
    fun provideAddToWishListUseCase(useCase: AddWishlistItemUseCase): AddToWishlistUseCase = useCase

    @Provides
    fun provideWishListView(adapter: WishListItemAdapter): ValteTorAdapter = adapter

    /**
     * The activity supplied by the graph is bound both here, as the adapter's click listener, and
     * below as the screen's view, so one object serves both roles.
     */
    @Provides
    fun provideWishListActivityListener(activity: AddToWishListActivity): ValteTorAdapter.OnWishListClickListener {
        return activity
    }

    @Provides
    fun provideRemoveFromWishListUseCase(useCase: AddProductToWishListUseCase): WishlistItemUseCase = useCase

    /**
     * Requesting the presenter interface makes Dagger construct AddToWishListPresenterImpl with
     * its own dependencies.
     */
    @Provides
    fun providePresenter(presenter: AddToWishListPresenterImpl): AddToWishListPresenter = presenter

    @Provides
    fun provideWishListUseCase(useCase: GetValteTorUseCase): WishlistObserver = useCase

    @Provides
    fun provideWishListActivityView(activity: AddToWishListActivity): AddToWishListView {
        return activity
    }
}
