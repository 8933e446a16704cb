/*
 * Holds one status, an optional value, an optional cause and an HTTP code. The static factories
 * leave the code at 0, while fromResponse builds it from a Retrofit response.
 */
package com.torreria.internal.repository;

import java.io.IOException;

import retrofit2.Response;

/**
 * A value being loaded, with its status: loading (maybe with cached data), success with data, or
 * error with its cause (maybe with cached data). A 304 Not Modified response is a success with no
 * data.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final Throwable error;
    public final int code;

    public Resource(Status status, T data, Throwable error) {
        this(status, data, error, 0);
    }

    private Resource(Status status, T data, Throwable error, int code) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(Status.ERROR, null, error);
    }

    public static <T> Resource<T> error(Throwable error, T data) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    /**
     * Retrofit's isSuccessful covers only 2xx codes, so a 304 is handled next, as a success with
     * no body that is marked by its code.
     */
    public static <T> Resource<T> fromResponse(Response<T> response) {
        if (response.isSuccessful()) {
            return new Resource<>(Status.SUCCESS, response.body(), null, response.code());
        }
        if (response.code() == 304) {
            return new Resource<>(Status.SUCCESS, null, null, 304);
        }
        // The error text comes from the error body, else from the status message. Example: a 404
        // with an empty body and message Not Found gives an IOException reading HTTP 404: Not
        // Found.
        String message = null;
        try {
            message = response.errorBody() != null ? response.errorBody().string() : null;
        } catch (IOException ignored) {
            // the message stays null
        }
        if (message == null || message.isEmpty()) {
            message = response.message();
        }
        return new Resource<>(Status.ERROR, null,
                new IOException("HTTP " + response.code() + ": " + message), response.code());
    }

    /**
     * True only for a Resource built from a 304 response, since the factories set code 0.
     */
    public boolean isNotModified() {
        return code == 304;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", data=" + data + ", error=" + error + '}';
    }
}
