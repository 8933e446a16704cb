package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface JoinInjector extends AndroidInjector {

    /**
     * Builder declares no members; everything it offers comes from Factory.
     */
    interface Builder extends Factory {}

}
