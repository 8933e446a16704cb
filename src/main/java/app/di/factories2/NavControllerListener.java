package app.di.factories2;

import androidx.navigation.o_2;

/**
 * Callback invoked with the controller passed to onNavigate.
 */
public interface NavControllerListener {
    void onNavigate(o_2 controller);
}
