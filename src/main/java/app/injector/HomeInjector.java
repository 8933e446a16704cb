package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface HomeInjector extends AndroidInjector {

    /**
     * Builder adds nothing beyond Factory; all of its members are inherited.
     */
    interface Builder extends Factory {}
}
