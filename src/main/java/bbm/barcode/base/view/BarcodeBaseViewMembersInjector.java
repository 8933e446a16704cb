package bbm.barcode.base.view;

import dagger.MembersInjector;

import scanning.ScanAnalytics;

import app.detection.DetectionResultHandler;

import javax.inject.Provider;

import app.browse.view.BrowseActivityView;

/**
 * Static setters for the scanning activity's injected fields; each one only assigns its argument
 * and checks nothing.
 */
public abstract class BarcodeBaseViewMembersInjector implements MembersInjector {

    public static void injectDetectionResultHandler(BarcodeScanningActivity inject, DetectionResultHandler barcodeCallback) {
        inject.detectionResultHandler = barcodeCallback;
    }

    public static void injectScanAnalytics(BarcodeScanningActivity inject, ScanAnalytics beepManager) {
        inject.scanAnalytics = beepManager;
    }

    /**
     * Stores the provider itself; nothing is obtained from it here.
     */
    public static void injectProvider(BarcodeScanningActivity inject, Provider builderProvider) {
        inject.provider = builderProvider;
    }

    public static void injectBrowseActivityView(BarcodeScanningActivity inject, BrowseActivityView presenter) {
        inject.browseActivityView = presenter;
    }
}
