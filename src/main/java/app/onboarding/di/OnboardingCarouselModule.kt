/*
 * Binds the onboarding carousel screen's dependencies for Dagger. The fragment itself serves as
 * the view. Its hosting activity is cast to serve as both the toolbar callback and the navigation
 * handler. The presenter and toolbar setter are bound to the implementations passed in. No scope
 * is declared, so the adapter is created anew on each request.
 */
package app.onboarding.di

import app.onboarding.OnboardingCarouselPresenter
import app.onboarding.OnboardingCarouselView
import app.onboarding.presenter.OnboardingCarouselPresenterImpl
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselAdapter
import bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment
import app.navigation3.FragmentNavigationHandler
import dagger.Provides

/**
 * `Dagger` module that provides dependencies for [OnboardingCarouselFragment]
 */
class OnboardingCarouselModule {

    @Provides
    fun provideMainToolbar(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet =
            mainToolbarSetter

    /**
     * The fragment must be attached to an activity that implements `ToolbarCallback2`. A detached
     * fragment gives a null activity and the cast throws, and so does an activity of another type.
     */
    @Provides
    fun provideToolbarCallback(
            fragment: OnboardingCarouselFragment): MainToolbarSet.ToolbarCallback2 =
            fragment.activity as MainToolbarSet.ToolbarCallback2

    /**
     * Has the same precondition as the toolbar callback: the host activity must implement
     * `FragmentNavigationHandler`.
     */
    @Provides
    fun provideNavigationHandler(fragment: OnboardingCarouselFragment): FragmentNavigationHandler =
            fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideCarouselAdapter(): OnboardingCarouselAdapter = OnboardingCarouselAdapter()

    @Provides
    fun provideCarouselPresenter(
            presenter: OnboardingCarouselPresenterImpl): OnboardingCarouselPresenter =
            presenter

    @Provides
    fun provideCarouselView(fragment: OnboardingCarouselFragment): OnboardingCarouselView = fragment
}
