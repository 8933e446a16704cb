/*
 * Contract for loading a marketplace seller's info by seller id, cancelable through Cancelable2.
 * Alongside success, the callback has two separate error paths, onError and onError2.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;

public interface SellerInfoUseCase extends Cancelable2 {

    void loadSellerInfo(@NotNull String sellerId, @NotNull SellerInfoCallback callback);

    public static interface SellerInfoCallback extends Callback2 {
        public abstract void onSuccess(@NotNull SellerInfo sellerInfo);

        public abstract void onError();

        /** The seller is not known (404). */
        public abstract void onError2();
    }
}
