package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo;

import com.velnerix.bbm.app.async.cancel.Callback;
import com.velnerix.bbm.app.async.cancel.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface SellerInfoUseCase extends Cancelable {

    /**
     * sellerId must not be null. The outcome arrives either through onSuccess with a non-null
     * SellerInfo or through onError.
     */
    void loadSellerInfo(@NotNull String sellerId, @NotNull SellerInfoCallback callback);

    public static interface SellerInfoCallback extends Callback {
        public abstract void onSuccess(@NotNull SellerInfo sellerInfo);

        public abstract void onError();
    }
}
