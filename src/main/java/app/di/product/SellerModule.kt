/*
 * Dagger module for the seller page that builds its dependencies from the fragment. Activity-level
 * bindings are cast from the fragment's host activity, so that activity must be an
 * AppCompatActivity that also implements ToolbarCallback2 and FragmentNavigationHandler, or the
 * casts throw. The interfaces are bound to the toolbar forwarder, the use case implementation, the
 * presenter and the fragment itself. The fragment also supplies the seller id as a String.
 */
package app.di.product

import androidx.appcompat.app.AppCompatActivity
import app.locale.SellerRepository
import app.locale.SellerSummary
import app.navigation3.FragmentNavigationHandler
import bbm.browse.product.seller.view.SellerPageFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCaseImpl
import dagger.Module
import dagger.Provides
import sellerpage.SellerPagePresenter

@Module
class SellerModule {

    @Provides
    fun provideAppCompatActivity(fragment: SellerPageFragment): AppCompatActivity = fragment.activity as AppCompatActivity

    @Provides
    fun provideProductUseCase(useCase: SellerInfoUseCaseImpl): SellerInfoUseCase = useCase

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: SellerPageFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideNavigationHandler(fragment: SellerPageFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideProductPresenter(presenter: SellerPagePresenter): SellerRepository = presenter

    /**
     * Provides an unqualified String, so every plain String dependency in this graph receives
     * getSellerId().
     */
    @Provides
    fun provideSellerName(fragment: SellerPageFragment): String {
        return fragment.getSellerId()
    }

    @Provides
    fun provideProductView(fragment: SellerPageFragment): SellerSummary {
        return fragment
    }
}
