/*
 * Supplies a String straight from the module's provideRequestId, with no other inputs, and throws
 * NullPointerException if the module returns null.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory<String> {
    private final ProductDetailsModule module;

    public ConfigStringFactory(ProductDetailsModule productDetailsModule) {
        this.module = productDetailsModule;
    }

    public static ConfigStringFactory create(ProductDetailsModule productDetailsModule) {
        return new ConfigStringFactory(productDetailsModule);
    }

    public static String provideConfigString(ProductDetailsModule productDetailsModule) {
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideRequestId());
    }

    /**
     * Nothing is stored, so the module is asked again on every call.
     */
    @Override
    public String get() {
        return provideConfigString(this.module);
    }
}
