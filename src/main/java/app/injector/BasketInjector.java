package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface BasketInjector extends AndroidInjector {

    /**
     * Builder adds no methods of its own; everything is inherited from Factory.
     */
    interface Builder extends Factory {}
}
