package injection;

import dagger.android.AndroidInjector;

/**
 * Android injector for a screen.
 */
public interface ScreenInjector extends AndroidInjector {
    /**
     * Factory for the screen injector.
     */
    interface Builder extends AndroidInjector.Factory {
    }

}
