/*
 * Contract for loading one order's details by order number, answering through a callback with
 * success, failure or error, and cancelable through Cancelable2.
 */
package com.velnerix.bbm.app.domain.usecase.orderhistory;

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails;

import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;

public interface OrderDetailsUseCase extends Cancelable2 {

    void loadOrderDetails(OrderDetailsUseCase.OrderDetailsCallback callback, @NotNull String orderNumber);

    interface OrderDetailsCallback {

        void onFailure();

        void onSuccess(OrderDetails orderDetails);

        void onError();
    }
}
