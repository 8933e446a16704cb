/*
 * OkHttp interceptor that adds the stored session token to outgoing requests as a bearer
 * Authorization header.
 */
package com.velnerix.bbm.app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A header already on the request is left as it is. Without a stored token the request passes
 * through unchanged. The token is read from the session on every call.
 */
public class AuthInterceptor implements Interceptor {    private final app.storage.PreferencesManager session;    public AuthInterceptor(app.storage.PreferencesManager session) {        this.session = session;    }    @Override    public Response intercept(Chain chain) throws IOException {        Request request = chain.request();        if (session.hasAuthToken()) {            Request.Builder builder = request.newBuilder();            if (request.header("Authorization") == null) {                builder.header("Authorization", "Bearer " + session.getAuthToken());                request = builder.build();            }        }        return chain.proceed(request);    }}
