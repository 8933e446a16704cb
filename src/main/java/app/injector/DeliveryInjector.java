package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface DeliveryInjector extends AndroidInjector {

    /**
     * Builder adds no members; it only re-exposes Factory under this injector.
     */
    interface Builder extends Factory {}
}
