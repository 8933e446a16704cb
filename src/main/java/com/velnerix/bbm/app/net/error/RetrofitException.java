/*
 * Turns any throwable from a Retrofit call into one unchecked exception tagged with an ErrorKind,
 * so callers branch on getKind() instead of on exception types. fromThrowable is the single public
 * entry point and picks one of three private builders.
 */
package com.velnerix.bbm.app.net.error;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * HttpException is tested before IOException, and anything else becomes UNEXPECTED. An HTTP error
 * takes its URL from the raw request and its message from the status code and reason, so 404 with
 * Not Found gives "404 Not Found", and it has no cause. The other two kinds keep the throwable as
 * their cause and leave url and response null.
 */
public class RetrofitException extends RuntimeException{    private final String url;    @Nullable    private final Response response;    private final ErrorKind kind;    private RetrofitException(String message, String url, Response response, ErrorKind kind, Throwable exception) {        super(message, exception);        this.url = url;        this.response = response;        this.kind = kind;    }    public static RetrofitException fromThrowable(Throwable throwable) {        if (throwable instanceof HttpException) {            Response response = ((HttpException) throwable).response();            return httpError(response.raw().request().url().toString(), response);        }        if (throwable instanceof IOException) {            return networkError((IOException) throwable);        }        return unexpectedError(throwable);    }    private static RetrofitException httpError(String url, Response response) {        String message = response.code() + " " + response.message();        return new RetrofitException(message, url, response, ErrorKind.HTTP, null);    }    private static RetrofitException networkError(IOException exception) {        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.NETWORK, exception);    }    private static RetrofitException unexpectedError(Throwable exception) {        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.UNEXPECTED, exception);    }    public ErrorKind getKind() {        return kind;    }    public Response getResponse() {        return response;    }    public String getUrl() {        return url;    }    public enum ErrorKind {        NETWORK,        HTTP,        UNEXPECTED    }}
