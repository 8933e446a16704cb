/*
 * Dagger bindings for the transaction history screen: they map concrete classes to the interfaces
 * consumers ask for, and take the context, toolbar callback, navigation handler, adapter listener
 * and view from the injected TransactionsHistoryFragment or its hosting activity. Most providers
 * just return their argument as the interface type.
 */
package app.transactions.di

import android.content.Context
import app.transactions.TransactionItemPresenter
import transactionscontract.TransactionItemContract
import transactionscontract.TransactionsView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.transaction.transactions.domain.TransactionHistoryUseCase
import bbm.transaction.transactions.domain.TransactionsContract
import bbm.transaction.transactions.view.TransactionsHistoryFragment
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2
import dagger.Module
import dagger.Provides
import app.navigation3.FragmentNavigationHandler
import transactions.history.TransactionHistoryAdapter

@Module
class TransactionModule {

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this can
     * only be resolved after attachment.
     */
    @Provides
    fun provideContext(fragment: TransactionsHistoryFragment): Context =
        fragment.requireContext()

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet =
        mainToolbarSetter

    /**
     * Throws ClassCastException if the hosting activity does not implement
     * MainToolbarSet.ToolbarCallback2.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: TransactionsHistoryFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    /**
     * A host activity that does not implement FragmentNavigationHandler makes this throw
     * ClassCastException, and a detached fragment's null activity fails the cast as well.
     */
    @Provides
    fun provideNavigationHandler(fragment: TransactionsHistoryFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun providePresenter(presenter: TransactionItemPresenter): TransactionItemContract =
        presenter

    @Provides
    fun provideAdapter(adapter: TransactionHistoryAdapter): ListAdapter2 =
        adapter

    /**
     * The fragment itself receives the adapter's callbacks.
     */
    @Provides
    fun provideAdapterListener(activity: TransactionsHistoryFragment): TransactionHistoryAdapter.Callback2 =
        activity

    @Provides
    fun provideInteractor(useCase: TransactionHistoryUseCase): TransactionsContract {
        return useCase
    }

    @Provides
    fun provideView(view: TransactionsHistoryFragment): TransactionsView =
        view
}
