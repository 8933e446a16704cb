package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface LoginInjector extends AndroidInjector {

    /**
     * Builder is empty, so callers get only what Factory itself declares.
     */
    interface Builder extends Factory {}
}
