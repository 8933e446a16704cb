package app.di.product

import androidx.appcompat.app.AppCompatActivity
import app.locale.SellerRepository
import app.locale.SellerSummary
import app.navigation3.FragmentNavigationHandler
import bbm.browse.product.seller.view.SellerPageFragment
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase2
import dagger.Provides
import sellerpage.SellerPagePresenter

class SellerModule {

    @Provides
    fun provideAppCompatActivity(fragment: SellerPageFragment): AppCompatActivity = fragment.activity as AppCompatActivity

    @Provides
    fun provideProductUseCase(useCase: SellerInfoUseCase2): SellerInfoUseCase = useCase

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideToolbarCallback(fragment: SellerPageFragment): MainToolbarSetter.Callback {
        return fragment.activity as MainToolbarSetter.Callback
    }

    @Provides
    fun provideNavigationHandler(fragment: SellerPageFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideProductPresenter(presenter: SellerPagePresenter): SellerRepository = presenter

    @Provides
    fun provideSellerName(fragment: SellerPageFragment): String {
        return fragment.sellerId
    }

    @Provides
    fun provideProductView(fragment: SellerPageFragment): SellerSummary {
        // The fragment itself is bound as SellerSummary.
        return fragment
    }
}
