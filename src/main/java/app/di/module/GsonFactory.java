/*
 * Supplies a Gson built by CheckoutModule.provideGson from a TypeAdapterFactory, the same type
 * GsonTypeAdapterFactory produces; get() fetches that input from adapterFactoryProvider and reruns
 * the module method on each call.
 */
package app.di.module;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
    /**
     * Must yield a TypeAdapterFactory for the cast in get() to succeed.
     */
    private final Provider adapterFactoryProvider;
    private final CheckoutModule module;

    public GsonFactory(CheckoutModule checkoutModule, Provider adapterFactoryProvider) {
        this.module = checkoutModule;
        this.adapterFactoryProvider = adapterFactoryProvider;
    }

    public static GsonFactory create(CheckoutModule checkoutModule, Provider adapterFactoryProvider) {
        return new GsonFactory(checkoutModule, adapterFactoryProvider);
    }

    public static Gson provideGson(CheckoutModule checkoutModule, TypeAdapterFactory typeAdapterFactory) {
        // Throws NullPointerException if provideGson returns null.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideGson(typeAdapterFactory));
    }

    @Override
    public Gson get() {
        return provideGson(this.module, (TypeAdapterFactory) this.adapterFactoryProvider.get());
    }
}
