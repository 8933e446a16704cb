/*
 * Supplies Dagger bindings for the transaction details screen from the injected
 * TransactionDetailsFragment and its host activity, mostly by exposing existing objects under the
 * interfaces other classes ask for. The fragment is both the ProductImageCallback that the
 * line-item adapter receives and the TransactionView.
 */
package di.transaction

import android.content.Context
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.transaction.transactionDetails.domain.TransactionDetailsContract
import bbm.transaction.transactionDetails.domain.TransactionDetailsUseCaseImpl
import bbm.transaction.transactionDetails.view.TransactionDetailsFragment
import dagger.Module
import dagger.Provides
import com.velnerix.bbm.app.net.image.ImageLoader
import app.navigation3.FragmentNavigationHandler
import app.transaction.list.ProductImageCallback
import app.transaction.list.TransactionLineItemAdapter
import app.transactiondetails.presenter.TransactionDetailsPresenter
import app.transaction.view.ProductListView
import app.transaction.view.TransactionView

@Module
class TransactionDetailsModule {

    @Provides
    fun provideProductImageLoader(imageLoader: ImageLoader, callback: ProductImageCallback): TransactionLineItemAdapter {
        // The callback resolves to the fragment through provideTransactionDetailsCallback, so the
        // adapter's image events reach the fragment.
        return TransactionLineItemAdapter(imageLoader, callback)
    }

    @Provides
    fun provideContext(fragment: TransactionDetailsFragment): Context {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // binding must be resolved after attachment.
        return fragment.requireContext()
    }

    @Provides
    fun provideTransactionDetailsCallback(fragment: TransactionDetailsFragment): ProductImageCallback {
        return fragment
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: TransactionDetailsFragment): MainToolbarSet.ToolbarCallback2 {
        // Both activity casts throw if the host activity is missing or does not implement the
        // requested interface.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideNavigationHandler(fragment: TransactionDetailsFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun providePresenter(presenter: TransactionDetailsPresenter): ProductListView {
        // The presenter instance itself is what dependants see as the ProductListView.
        return presenter
    }

    @Provides
    fun provideUseCase(useCase: TransactionDetailsUseCaseImpl): TransactionDetailsContract {
        return useCase
    }

    @Provides
    fun provideView(view: TransactionDetailsFragment): TransactionView {
        return view
    }

}
