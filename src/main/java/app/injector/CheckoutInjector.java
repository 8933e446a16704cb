package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface CheckoutInjector extends AndroidInjector {

    /**
     * Builder is empty, so its full contract is whatever Factory declares.
     */
    interface Builder extends Factory {}
}
