/*
 * Static setters that write four fields of a RenraRoFragment: the presenter, the camera permission
 * manager, the toolbar setter and the alert dialog builder provider. Each writes one field with no
 * checks. injectSession stores the Provider itself, not a built object, so the fragment gets a
 * value only when it calls get.
 */
package bbm.fendemex.renraro.view;

import app.camera2.CameraPermissionManager;

import app.view.AccountView;

import bbm.browse.view.MainToolbarSet;

import bbm.scanandgo.renraro.view.RenraRoFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public abstract class RenraRoMembersInjector
	implements MembersInjector<RenraRoFragment>
{
	public static void injectPresenter(RenraRoFragment instance, AccountView presenter)
	{
		instance.presenter = presenter;
	}

	public static void injectLocator(RenraRoFragment instance, CameraPermissionManager cameraPermissionManager)
	{
		instance.cameraPermissionManager = cameraPermissionManager;
	}

	public static void injectNavigator(RenraRoFragment instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}

	public static void injectSession(RenraRoFragment instance, Provider alertDialogBuilderProvider)
	{
		instance.alertDialogBuilderProvider = alertDialogBuilderProvider;
	}
}
