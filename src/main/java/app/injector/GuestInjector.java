package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface GuestInjector extends AndroidInjector {

    /**
     * Builder declares no methods; its full contract comes from Factory alone.
     */
    interface Builder extends Factory {}
}
