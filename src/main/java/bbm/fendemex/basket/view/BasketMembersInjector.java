/*
 * Static setters that write four injected collaborators into fields of a FendeMexBasketFragment,
 * one field per method. None reads another's field, so any order works. A null instance throws
 * NullPointerException, while a null value is simply stored.
 */
package bbm.fendemex.basket.view;

import app.fendemex.basket.FendeMexBasketAdapter;

import bbm.browse.view.ErrorView;

import bbm.browse.view.MainToolbarSet;

import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.MembersInjector;

import scanandgobasket.FendeMexPresenterContract;

public abstract class BasketMembersInjector
	implements MembersInjector<FendeMexBasketFragment>
{
	public static void injectPresenter(FendeMexBasketFragment instance, FendeMexBasketAdapter basketAdapter)
	{
		instance.basketAdapter = basketAdapter;
	}

	public static void injectTracker(FendeMexBasketFragment instance, FendeMexPresenterContract presenter)
	{
		instance.presenter = presenter;
	}

	public static void injectNavigator(FendeMexBasketFragment instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}

	public static void injectListener(FendeMexBasketFragment instance, ErrorView.ErrorViewCallback errorDispatcherCallback)
	{
		instance.errorDispatcherCallback = errorDispatcherCallback;
	}
}
