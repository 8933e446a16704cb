package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface KeyInjector extends AndroidInjector {

    /**
     * Builder adds no methods; its contract is exactly that of Factory.
     */
    interface Builder extends Factory {}
}
