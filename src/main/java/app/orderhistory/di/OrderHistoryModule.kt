/*
 * Supplies the order details screen's collaborators by casting or widening objects Dagger already
 * holds: the fragment, its host activity, the adapter and the presenter, each handed out under an
 * interface it implements. The dialog builder is the only new object built here.
 */
package app.orderhistory.di

import androidx.appcompat.app.AlertDialog
import app.navigation3.FragmentNavigationHandler
import app.orderhistory.factory.OrderDetailsPresenter
import app.res.ids2.StyleIds
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.orderhistory.details.view.OrderDetailsFragment
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryDetailsUseCase
import dagger.Module
import dagger.Provides
import mapper.ProductMapper
import mapper.ReviewMapper
import productlist.OrderDetailsAdapter
import productlist.ProductListAdapter

/**
 * The order details screen's bindings, as its generated factories (this package) call them: the
 * fragment as view and list listener, its host activity for navigation and the toolbar.
 */
@Module
class OrderHistoryModule {

    /**
     * Throws if the fragment has no activity yet or if its activity does not implement the toolbar
     * callback, so this must be resolved only after the fragment is attached.
     */
    @Provides
    fun provideBrowseCallback(fragment: OrderDetailsFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideBrowseView(forwarder: ToolbarSetForwarder): MainToolbarSet = forwarder

    /**
     * Unscoped, so each injection gets a fresh builder; requireContext throws if the fragment is
     * not attached.
     */
    @Provides
    fun provideCallback(fragment: OrderDetailsFragment): AlertDialog.Builder =
        AlertDialog.Builder(fragment.requireContext(), StyleIds.alertDialogTheme)

    /**
     * Same rule as the toolbar callback: the host activity must implement
     * FragmentNavigationHandler.
     */
    @Provides
    fun provideOrderDetails(fragment: OrderDetailsFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    /**
     * Narrows the details use case to its interface, so consumers depend only on
     * OrderDetailsUseCase.
     */
    @Provides
    fun provideOrderHistoryUseCase(useCase: OrderHistoryDetailsUseCase): OrderDetailsUseCase = useCase

    @Provides
    fun providePayment(adapter: OrderDetailsAdapter): ProductListAdapter = adapter

    @Provides
    fun providePaymentOption(fragment: OrderDetailsFragment): ProductListAdapter.Listener = fragment

    @Provides
    fun provideProductMapper(presenter: OrderDetailsPresenter): ProductMapper = presenter

    @Provides
    fun provideReviewMapper(fragment: OrderDetailsFragment): ReviewMapper = fragment
}
