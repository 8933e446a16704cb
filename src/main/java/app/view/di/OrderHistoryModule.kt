package app.view.di

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.theme.AppTheme
import app.listing.ListPresenterView
import app.listing.ListScreenView
import app.myorders.presenter.MyOrdersPresenter
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.SearchHeader
import bbm.browse.view.ToolbarSetForwarder
import bbm.orderhistory.history.view.OrderHistoryFragment
import bbm.orderhistory.list.OrderHistoryAdapter
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryContract
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryPageUseCase
import com.velnerix.bbm.app.lists.view.adapter.ListItemsAdapter
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class OrderHistoryModule {

    /**
     * requireContext throws if the fragment is not attached, so this must be resolved after
     * attach.
     */
    @Provides
    fun provideDialogBuilder(fragment: OrderHistoryFragment): AlertDialog.Builder {
        // The builder gets the app's alert dialog theme.
        return AlertDialog.Builder(fragment.requireContext(), AppTheme.alertDialog)
    }

    /**
     * The same attach rule applies. This context is the fragment's host context.
     */
    @Provides
    fun provideContext(fragment: OrderHistoryFragment): Context = fragment.requireContext()

    @Provides
    fun provideOrderHistoryUseCase(useCase: OrderHistoryPageUseCase): OrderHistoryContract = useCase

    /**
     * The fragment fills several roles here. Each of these bindings returns the same fragment
     * instance.
     */
    @Provides
    fun provideUrlSpanHandler(fragment: OrderHistoryFragment): UrlClickListener = fragment

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: OrderHistoryFragment): MainToolbarSetter.Callback {
        // The host activity must implement MainToolbarSetter.Callback, or the cast throws.
        return fragment.activity as MainToolbarSetter.Callback
    }

    @Provides
    fun provideNavigationHandler(fragment: OrderHistoryFragment): FragmentNavigationHandler {
        // The host activity must implement FragmentNavigationHandler.
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideAdapterCallback(fragment: OrderHistoryFragment): OrderHistoryAdapter.OrderHistoryCallback = fragment

    @Provides
    fun provideAdapterListener(fragment: OrderHistoryFragment): OrderHistoryAdapter.InvoicesCallback = fragment

    /**
     * The interface is bound to MyOrdersPresenter, so consumers share its list logic.
     */
    @Provides
    fun provideOrderHistoryPresenter(presenter: MyOrdersPresenter): ListPresenterView = presenter

    @Provides
    fun provideAdapter(adapter: OrderHistoryAdapter): ListItemsAdapter = adapter

    @Provides
    fun provideSearchHeaderCallback(fragment: OrderHistoryFragment): SearchHeader.SearchHeaderCallback {
        // The host activity must also implement SearchHeader.SearchHeaderCallback.
        return fragment.activity as SearchHeader.SearchHeaderCallback
    }

    @Provides
    fun provideOrderHistoryView(fragment: OrderHistoryFragment): ListScreenView = fragment
}
