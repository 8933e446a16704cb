/*
 * Dagger provider methods that build fragment-level dependencies from the injected FilterFragment:
 * its activity as the navigation handler, a FragmentStackManager as the screen callbacks, the
 * fragment itself as the ExitView, and ExitPresenterImpl bound to ExitPresenter.
 */
package app.fragment.di

import bbm.filtering.basefiltering.view.FilterFragment
import com.velnerix.bbm.app.base.BaseScreenCallbacks
import com.velnerix.bbm.app.base.FragmentStackManager
import app.navigation3.FragmentNavigationHandler
import dagger.Provides
import app.exit.ExitPresenter
import app.exit.ExitView
import app.exit.presenter.ExitPresenterImpl

class FragmentProvidersModule {

    /**
     * The cast throws if the activity is null or does not implement FragmentNavigationHandler.
     */
    @Provides
    fun provideNavigationHandler(fragment: FilterFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideBaseActivityHandler(fragment: FilterFragment): BaseScreenCallbacks =
        FragmentStackManager(fragment)

    @Provides
    fun provideFragmentView(fragment: FilterFragment): ExitView = fragment

    @Provides
    fun provideFilteringPresenter(presenter: ExitPresenterImpl): ExitPresenter = presenter
}
