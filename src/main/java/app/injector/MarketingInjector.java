package app.injector;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface MarketingInjector extends AndroidInjector {

    /**
     * Builder declares nothing; all of its members are inherited from Factory.
     */
    interface Builder extends Factory {}
}
