package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface ClubInjector extends AndroidInjector {

    /**
     * Builder declares nothing itself; all of its behaviour comes from Factory.
     */
    interface Builder extends Factory {}
}
