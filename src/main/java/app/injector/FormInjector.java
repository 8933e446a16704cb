package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface FormInjector extends AndroidInjector {

    /**
     * Builder is empty; the full contract is inherited from AndroidInjector Factory.
     */
    interface Builder extends Factory {}
}
