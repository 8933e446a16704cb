/*
 * Supplies an android.os.Handler from CheckoutModule.provideMainHandler, which takes no inputs;
 * every get() calls the module again, and a null result throws NullPointerException.
 */
package app.di.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory {
    private final CheckoutModule module;

    public HandlerFactory(CheckoutModule checkoutModule) {
        this.module = checkoutModule;
    }

    public static HandlerFactory create(CheckoutModule checkoutModule) {
        return new HandlerFactory(checkoutModule);
    }

    public static Handler provideHandler(CheckoutModule checkoutModule) {
        // Nothing is cached here; whether calls share one Handler is up to the module.
        return Preconditions.checkNotNullFromProvides(checkoutModule.provideMainHandler());
    }

    @Override
    public Handler get() {
        return provideHandler(this.module);
    }
}
