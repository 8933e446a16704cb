/*
 * Dagger factory that reads a StoreRequestType from the module's provideRequestType for the
 * StoreStockLevelActivity supplied by the activity provider, fetched again on each get().
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import com.velnerix.bbm.app.net.model.store.StoreRequestType;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreRequestTypeFactory implements Factory<StoreRequestType> {
    private final StoreStockModule module;

    private final Provider activityProvider;

    public StoreRequestTypeFactory(StoreStockModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public StoreRequestType get() {
        // get() only does the provider lookup and cast; the static method below makes the module
        // call and can be used without a factory instance.
        return provideStoreRequestType(module, (StoreStockLevelActivity) activityProvider.get());
    }

    public static StoreRequestTypeFactory create(StoreStockModule module, Provider activityProvider) {
        return new StoreRequestTypeFactory(module, activityProvider);
    }

    public static StoreRequestType provideStoreRequestType(StoreStockModule instance,
                                                           StoreStockLevelActivity activity) {
        // A null request type from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRequestType(activity));
    }
}
