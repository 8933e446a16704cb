/*
 * Callback2 subtype that adds one success hook receiving an untyped result.
 */
package app.callback;

import app.async.cancel.Callback2;

public interface SuccessCallback extends Callback2 {
    void onSuccess(Object result);
}
