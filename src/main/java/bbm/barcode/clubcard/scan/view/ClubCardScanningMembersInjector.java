package bbm.barcode.clubcard.scan.view;

import dagger.MembersInjector;

import app.preview.AppConfig2;

import app.ui.PresenterView;

/**
 * Method names do not match the fields: injectScanner sets presenter, while injectPresenter
 * sets clubCardBarcodeDecoderFactory.
 */
public abstract class ClubCardScanningMembersInjector implements MembersInjector {

    public static void injectScanner(ClubCardScanningActivity inject, PresenterView presenter) {
        inject.presenter = presenter;
    }

    public static void injectPresenter(ClubCardScanningActivity inject, AppConfig2 clubCardBarcodeDecoderFactory) {
        inject.clubCardBarcodeDecoderFactory = clubCardBarcodeDecoderFactory;
    }
}
