package app.di.club;

import dagger.android.AndroidInjector;

/**
 * Android injector with its nested factory.
 */
public interface JoinClubCardInjector extends AndroidInjector {

    /**
     * Declares nothing itself; the whole contract comes from AndroidInjector.Factory.
     */
    interface Builder extends AndroidInjector.Factory {}
}
