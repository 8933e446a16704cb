/*
 * Dagger factory that yields the AppConfig2 built by ProductScanningModule.provideBarcodeFormats,
 * so get and the static provideAppConfig share one path.
 */
package app.barcode.di2;

import app.preview.AppConfig2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory {
    private final ProductScanningModule module;

    public AppConfigFactory(ProductScanningModule module) {
        this.module = module;
    }

    public static AppConfigFactory create(ProductScanningModule module) {
        return new AppConfigFactory(module);
    }

    public static AppConfig2 provideAppConfig(ProductScanningModule module) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null from this method.
        return Preconditions.checkNotNullFromProvides(module.provideBarcodeFormats());
    }

    @Override
    public AppConfig2 get() {
        return provideAppConfig(module);
    }
}
