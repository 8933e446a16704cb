/*
 * Static setters that dependency injection calls to fill four fields of a BarcodeScanningActivity,
 * each assigning its argument directly. The method names follow the injected types while the
 * fields keep their own names, so injectScanAnalytics fills beepManager, injectProvider fills
 * dialogBuilderProvider and injectBrowseActivityView fills parentPresenter.
 */
package bbm.barcode.base.view;

import dagger.MembersInjector;

import app.analytics.ScanAnalytics;

import app.detection.DetectionResultHandler;

import javax.inject.Provider;

import app.browse.view.BrowseActivityView;

public abstract class BarcodeBaseViewMembersInjector implements MembersInjector {

    public static void injectDetectionResultHandler(BarcodeScanningActivity inject, DetectionResultHandler barcodeCallback) {
        inject.barcodeCallback = barcodeCallback;
    }

    public static void injectScanAnalytics(BarcodeScanningActivity inject, ScanAnalytics beepManager) {
        inject.beepManager = beepManager;
    }

    public static void injectProvider(BarcodeScanningActivity inject, Provider builderProvider) {
        inject.dialogBuilderProvider = builderProvider;
    }

    public static void injectBrowseActivityView(BarcodeScanningActivity inject, BrowseActivityView presenter) {
        inject.parentPresenter = presenter;
    }
}
