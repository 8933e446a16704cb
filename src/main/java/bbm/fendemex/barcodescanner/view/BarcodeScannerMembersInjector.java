/*
 * Static setters that each copy one collaborator into a field of a FendeMexBarcodeScannerFragment,
 * for the dependency injector to call once the fragment exists. Each method writes one field and
 * reads none, so call order does not matter. A repeat call overwrites the earlier value, a null
 * argument is stored as is, and a null instance throws NullPointerException.
 */
package bbm.fendemex.barcodescanner.view;

import app.detection.DetectionResultHandler;

import app.preview.AppConfig2;

import app.fendemex.view.BasketView;

import app.fendemex.view.ProductRestrictionView;

import bbm.browse.view.MainToolbarSet;

import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment;

import dagger.MembersInjector;

public abstract class BarcodeScannerMembersInjector
	implements MembersInjector<FendeMexBarcodeScannerFragment>
{
	public static void injectPresenter(FendeMexBarcodeScannerFragment instance, ProductRestrictionView presenter)
	{
		instance.presenter = presenter;
	}

	/**
	 * Stores the AppConfig2 argument in productBarcodeDecoder.
	 */
	public static void injectTracker(FendeMexBarcodeScannerFragment instance, AppConfig2 productBarcodeDecoder)
	{
		instance.productBarcodeDecoder = productBarcodeDecoder;
	}

	public static void injectSession(FendeMexBarcodeScannerFragment instance, BasketView manualDialogPresenter)
	{
		instance.manualDialogPresenter = manualDialogPresenter;
	}

	public static void injectScanner(FendeMexBarcodeScannerFragment instance, DetectionResultHandler barcodeCallback)
	{
		instance.barcodeCallback = barcodeCallback;
	}

	public static void injectNavigator(FendeMexBarcodeScannerFragment instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}
}
