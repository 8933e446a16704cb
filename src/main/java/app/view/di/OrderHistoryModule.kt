/*
 * Dagger module that wires the order history screen. OrderHistoryFragment is bound as the list
 * screen view, the URL click listener and both adapter callback interfaces. MyOrdersPresenter,
 * OrderHistoryPageUseCase, OrderHistoryAdapter and ToolbarSetForwarder are each exposed as the
 * interface their consumers ask for. Navigation and toolbar callbacks come from the fragment's
 * host activity. Providers that call requireContext or cast the activity need the fragment
 * attached when they run.
 */
package app.view.di

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.res.ids2.StyleIds as AppTheme
import app.listing.ListPresenterView
import app.listing.ListScreenView
import app.myorders.presenter.MyOrdersPresenter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarView
import bbm.browse.view.ToolbarSetForwarder
import bbm.orderhistory.history.view.OrderHistoryFragment
import bbm.orderhistory.list.OrderHistoryAdapter
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryContract
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryPageUseCase
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2 as ListItemsAdapter
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class OrderHistoryModule {

    @Provides
    fun provideDialogBuilder(fragment: OrderHistoryFragment): AlertDialog.Builder {
        // requireContext throws IllegalStateException if the fragment is not attached; the builder
        // uses the app's alertDialogTheme style.
        return AlertDialog.Builder(fragment.requireContext(), AppTheme.alertDialogTheme)
    }

    @Provides
    fun provideContext(fragment: OrderHistoryFragment): Context = fragment.requireContext()

    /**
     * Consumers that ask for OrderHistoryContract receive the OrderHistoryPageUseCase instance
     * that Dagger supplies.
     */
    @Provides
    fun provideOrderHistoryUseCase(useCase: OrderHistoryPageUseCase): OrderHistoryContract = useCase

    @Provides
    fun provideUrlSpanHandler(fragment: OrderHistoryFragment): UrlClickListener = fragment

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: OrderHistoryFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must implement MainToolbarSet.ToolbarCallback2, or the cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    /**
     * The activity must implement FragmentNavigationHandler. A null activity, before attach or
     * after detach, also makes this cast throw.
     */
    @Provides
    fun provideNavigationHandler(fragment: OrderHistoryFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideAdapterCallback(fragment: OrderHistoryFragment): OrderHistoryAdapter.OrderHistoryCallback = fragment

    @Provides
    fun provideAdapterListener(fragment: OrderHistoryFragment): OrderHistoryAdapter.InvoicesCallback = fragment

    /**
     * The presenter is reachable only as ListPresenterView, so any consumer of that type gets
     * MyOrdersPresenter.
     */
    @Provides
    fun provideOrderHistoryPresenter(presenter: MyOrdersPresenter): ListPresenterView = presenter

    @Provides
    fun provideAdapter(adapter: OrderHistoryAdapter): ListItemsAdapter = adapter

    @Provides
    fun provideSearchHeaderCallback(fragment: OrderHistoryFragment): ToolbarView.ToolbarListener {
        // The host activity must also implement ToolbarView.ToolbarListener.
        return fragment.activity as ToolbarView.ToolbarListener
    }

    @Provides
    fun provideOrderHistoryView(fragment: OrderHistoryFragment): ListScreenView = fragment
}
