/*
 * Static setters that fill four fields of a SplashFragment2: an alert dialog builder provider, the
 * location permission callbacks, the toolbar setter and the presenter. injectPreferences stores a
 * StoreLocatorView in presenter. Order is free because no setter reads a field.
 */
package bbm.fendemex.splashscreen.view;

import app.location.view.StoreLocatorView;

import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.MembersInjector;

public abstract class SplashScreenMembersInjector
	implements MembersInjector<SplashFragment2>
{
	public static void injectSession(SplashFragment2 instance, Provider alertDialogBuilderProvider)
	{
		instance.alertDialogBuilderProvider = alertDialogBuilderProvider;
	}

	public static void injectPermissions(SplashFragment2 instance, PermissionCallbacks locationPermissionManager)
	{
		instance.locationPermissionManager = locationPermissionManager;
	}

	public static void injectNavigator(SplashFragment2 instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}

	public static void injectPreferences(SplashFragment2 instance, StoreLocatorView presenter)
	{
		instance.presenter = presenter;
	}
}
