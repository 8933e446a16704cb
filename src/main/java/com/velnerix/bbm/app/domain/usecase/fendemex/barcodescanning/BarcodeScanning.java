package com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning;

import app.async.cancel.Cancelable2;

public interface BarcodeScanning extends Cancelable2 {

    /**
     * Unlike the other Scan and Go callbacks, this extends neither Callback nor FendeMexCallback.
     */
    public interface BarcodeScanningCallback {

        void onScanSuccess();

        void onScanFailure();

    }

    void scanBarcode(BarcodeScanningCallback callback);

}
