/*
 * Supplies Dagger bindings for the order summary screen. Most bindings hand out the
 * OrderSummaryFragment under each interface it implements, or narrow a concrete class (adapter,
 * presenter, paged loader, toolbar setter) to the interface the screen asks for. Toolbar, search
 * header and navigation callbacks come from the fragment's host activity through casts, so that
 * activity must implement all three. Context-based bindings need the fragment attached when the
 * graph is built.
 */
package bbm.orderhistory.summary.di

import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import bbm.browse.view.SearchHeader
import bbm.orderhistory.R
import bbm.orderhistory.summary.SummaryContract.SummaryPresenter
import bbm.orderhistory.summary.SummaryContract.SummaryView
import bbm.orderhistory.summary.factory.SummaryPresenterImpl
import bbm.orderhistory.summary.injection.OrderSummaryFragment
import bbm.orderhistory.summary.screen.adapter.OrderSummaryAdapter
import com.velnerix.bbm.app.domain.orderhistory.OrderSummaryListUseCase
import com.velnerix.bbm.app.domain.orderhistory.OrderSummaryPagedLoader
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.format.link.LinkClickListener
import com.velnerix.bbm.app.lists.paging.BaseItemAdapter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
internal class SummaryModule {

    @Provides
    fun provideView(fragment: OrderSummaryFragment): SummaryView = fragment

    @Provides
    fun provideAdapter(adapter: OrderSummaryAdapter): BaseItemAdapter<OrderSummary> = adapter

    @Provides
    fun provideAdapterCallback(fragment: OrderSummaryFragment): OrderSummaryAdapter.OrderSummaryCallback = fragment

    @Provides
    fun provideAdapterListener(fragment: OrderSummaryFragment): OrderSummaryAdapter.InvoicesCallback = fragment

    @Provides
    fun provideFragmentNavigator(fragment: OrderSummaryFragment): LinkClickListener = fragment

    /**
     * requireContext throws if the fragment is not yet attached, so injection has to happen after
     * attachment.
     */
    @Provides
    fun provideContext(fragment: OrderSummaryFragment) = fragment.requireContext()


    @Provides
    fun providePresenter(presenter: SummaryPresenterImpl): SummaryPresenter = presenter

    /**
     * The cast fails at injection time if the host activity is null or does not implement the
     * callback.
     */
    @Provides
    fun provideToolbarSetter(fragment: OrderSummaryFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: MainToolbarSetterImpl): MainToolbarSetter = mainToolbarSetter

    @Provides
    fun provideSearchHeaderCallback(fragment: OrderSummaryFragment): SearchHeader.SearchHeaderCallback =
        fragment.activity as SearchHeader.SearchHeaderCallback

    @Provides
    fun provideGetOrderSummariesUseCase(useCase: OrderSummaryPagedLoader): OrderSummaryListUseCase = useCase

    /**
     * The cast gives the inferred return type FragmentNavigationHandler, which
     * SummaryPresenterImpl takes for navigation.
     */
    @Provides
    fun provideNavigationHandler(fragment: OrderSummaryFragment) =
        fragment.activity as FragmentNavigationHandler

    /**
     * Each injection gets a new builder with the custom alert dialog theme, because this method
     * has no scope annotation.
     */
    @Provides
    fun provideAlertDialogBuilder(fragment: OrderSummaryFragment) =
        AlertDialog.Builder(fragment.requireContext(), R.style.BBM__Theme_WithFont_CustomAlertDialog)

}
