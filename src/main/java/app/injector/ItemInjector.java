package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface ItemInjector extends AndroidInjector {

    /**
     * Builder is an empty subtype of Factory, with no methods of its own.
     */
    interface Builder extends Factory {}
}
