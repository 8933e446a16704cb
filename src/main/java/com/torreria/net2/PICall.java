package com.torreria.net2;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.torreria.internal.utils.Executors;
import com.torreria.internal.utils.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps a {@link retrofit2.Call<T>} instance so that execution of both synchronous and
 * asynchronous calls can happen in a consistent manner.
 *
 * @param <T> The type of data that the server should return for a successful response.
 */
public final class PICall<T> implements Cloneable {

    private static final String TAG = LogUtils.makeLogTag(PICall.class);

    private final Call<T> call;
    private final Executors executors;

    /* package */ PICall(Call<T> call) {
        this.call = call;
        this.executors = Executors.getInstance();
    }

    /**
     * Cancels the {@link com.torreria.net2.PICall.Callback#onResponse(Object)} callback from
     * being called if an asynchronous call has already been initiated, however the call may still
     * have been executed and the payload returned.
     */
    public void cancel() {
        call.cancel();
    }

    /**
     * Clones the current {@link PICall<T>} instance. This clone can be used to execute and cancel
     * the request independently.
     * @return A new {@link PICall<T>} instance that can be independently executed and canceled.
     */
    @Override
    public PICall<T> clone() {
        return new PICall<T>(call.clone());
    }

    /**
     * Synchronously executes a REST request.
     * @return Successful response object.
     * @throws IOException When an error occurs while trying to execute the REST request.
     * @throws PICallFailedException Indicates that the request was successful, however the response
     * was not an expected success response.
     */
    public T execute() throws IOException, PICallFailedException {
        // Refused before any I/O, so a caller on the main thread fails immediately. Use
        // executeAsync there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new NetworkOnMainThreadException();
        }
        LogUtils.logDebugIO("Executing " + call.toString() + " " + call.request());
        // A Retrofit call can be executed only once. Use clone() to send the same request again.
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            // The error body can be read only once. It is consumed here, passed to the exception,
            // and may be null.
            ResponseBody errResponse = response.errorBody();
            String errMessage = errResponse != null ? errResponse.string() : null;
            logCallError(call, response, errMessage);
            throw new PICallFailedException(response.code(), errMessage);
        }
        // May be null for a successful response that has no body, as with Void.
        return response.body();
    }

    /**
     * Asynchronously executes the current request. The provided callback is called on the
     * main thread.
     * @param callback Callback to be invoked when the request finishes.
     */
    public void executeAsync(Callback<T> callback) {
        // Runs execute() on the network executor, so its main-looper check passes. The outcome is
        // posted back to the main thread.
        executors.networkIO().execute(() -> {
            try {
                T result = execute();
                if (callback != null) {
                    executors.mainThread().execute(() -> {
                        if (!call.isCanceled()) {
                            callback.onResponse(result);
                        }
                    });
                }
            } catch (IOException | PICallFailedException e) {
                if (callback != null) {
                    executors.mainThread().execute(() -> callback.onFailure(e));
                }
            }
        });
    }

    /**
     * Logs an error that was returned from this call.
     */
    private void logCallError(Call<T> call, Response<T> response, String errMessage) {
        // A 304 Not Modified response still raises PICallFailedException but is not logged as an
        // error.
        if (response.code() != HttpURLConnection.HTTP_NOT_MODIFIED) {
            LogUtils.logE(TAG, String.format(Locale.US, "Call failed: %s; response code %d; " +
                    "response body %s", call.request(), response.code(), errMessage));
        }
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }

    /**
     * The callback interface that is used with {@link PICall<T>#executeAsync(Callback)} to
     * indicate success or failure of the response.
     */
    public interface Callback<T> {
        /**
         * Called on successful REST response.
         * @param data successful response data.
         */
        void onResponse(T data);

        /**
         * Called when an error occurs executing the call or if the response was not an expected
         * success response (ex. response 500, etc.).
         * @param error throwable that was caught during the request.
         */
        void onFailure(Throwable error);
    }
}
