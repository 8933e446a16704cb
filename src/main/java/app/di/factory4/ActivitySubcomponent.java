/*
 * Declares the Dagger subcomponent that injects StoreStockLevelActivity, with a factory interface
 * Dagger uses to create each instance.
 */
package app.di.factory4;

import bbm.stock.view.StoreStockLevelActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivitySubcomponent extends AndroidInjector<StoreStockLevelActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<StoreStockLevelActivity> {
    }

}
