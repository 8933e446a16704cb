/*
 * Declares Dagger provider methods for the network stack. Retrofit builders are bound to an
 * OkHttpClient with an error-handling call adapter, and one variant also gets a Gson that writes
 * nulls. OkHttpClient variants add an auth interceptor and authenticator to a base client.
 * CustomerApiV2 services are built from a builder plus the resolved base URL.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.BackendUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit.errorhandling.ErrorHandlingCallAdapterFactory;
import app.usecase.factory.TokenAuthenticator;
import com.velnerix.bbm.app.net.api.CustomerApiV2;
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;

public class NetworkModule {

    /**
     * This value is passed through BackendUrl.resolve before use, so the URL Retrofit receives may
     * differ from this constant.
     */
    private static final String BASE_URL = "https://api.retailer.example/";

    @Provides
    CustomerApiV2 provideApiService(Retrofit.Builder builder, Gson gson) {

        // Adds the given Gson as a converter on the incoming builder; Retrofit.Builder is mutable,
        // so the builder handed in is changed as well.
        return builder
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BackendUrl.resolve(BASE_URL))
                .build()
                .create(CustomerApiV2.class);
    }

    @Provides
    CustomerApiV2 provideApiServiceNoGson(Retrofit.Builder builder) {

        return builder
                .baseUrl(BackendUrl.resolve(BASE_URL))
                .build()
                .create(CustomerApiV2.class);
    }

    @Provides
    Authenticator provideAuthenticator(TokenAuthenticator tokenAuthenticator) {
        return tokenAuthenticator;
    }

    @Provides
    OkHttpClient provideAuthClient(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, Authenticator authenticator) {
        // newBuilder keeps the base client's connection pool and dispatcher. It adds a network
        // interceptor, which runs only for calls that reach the network, and an authenticator that
        // OkHttp consults on 401 responses.
        return okHttpClient.newBuilder()
                .addNetworkInterceptor(authInterceptor)
                .authenticator(authenticator)
                .build();
    }

    @Provides
    OkHttpClient provideAuthClientCopy(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, Authenticator authenticator) {
        return okHttpClient.newBuilder()
                .addNetworkInterceptor(authInterceptor)
                .authenticator(authenticator)
                .build();
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create());
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilderWithGson(OkHttpClient okHttpClient) {

        // serializeNulls makes request bodies carry JSON null for null fields, which a default
        // Gson would omit.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();


        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

}
