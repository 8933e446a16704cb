/*
 * Static setters that place the presenter, the pager adapter and the toolbar setter into the
 * fields of an OnboardingCarouselFragment. Each call writes exactly one field and reads nothing,
 * so they may run in any order, and the instance must be non-null.
 */
package bbm.fendemex.onboardingcarousel.view;

import bbm.browse.view.MainToolbarSet;

import app.onboarding.OnboardingCarouselPresenter;

import bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselAdapter;

import bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment;

import dagger.MembersInjector;

public abstract class OnboardingCarouselMembersInjector
	implements MembersInjector<OnboardingCarouselFragment>
{
	public static void injectPresenter(OnboardingCarouselFragment instance, OnboardingCarouselPresenter presenter)
	{
		instance.presenter = presenter;
	}

	public static void injectTracker(OnboardingCarouselFragment instance, OnboardingCarouselAdapter viewPagerAdapter)
	{
		instance.viewPagerAdapter = viewPagerAdapter;
	}

	public static void injectNavigator(OnboardingCarouselFragment instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}
}
