/*
 * Supplies the TypeAdapterFactory from CheckoutModule.provideTypeAdapterFactory, which needs no
 * inputs, so the factory holds only the module; each get() calls the module again and rejects a
 * null result with NullPointerException.
 */
package app.di.module;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonTypeAdapterFactory implements Factory {
    private final CheckoutModule module;

    public GsonTypeAdapterFactory(CheckoutModule checkoutModule) {
        this.module = checkoutModule;
    }

    public static GsonTypeAdapterFactory create(CheckoutModule checkoutModule) {
        return new GsonTypeAdapterFactory(checkoutModule);
    }

    public static TypeAdapterFactory provideTypeAdapterFactory(CheckoutModule checkoutModule) {
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideTypeAdapterFactory());
    }

    @Override
    public TypeAdapterFactory get() {
        return provideTypeAdapterFactory(this.module);
    }
}
