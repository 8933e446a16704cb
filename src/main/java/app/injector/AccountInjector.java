package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface AccountInjector extends AndroidInjector {

    /**
     * Builder declares no members; its whole contract comes from AndroidInjector Factory.
     */
    interface Builder extends Factory {}
}
