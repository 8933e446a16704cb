/*
 * Declares a single callback that is handed a NavController.
 */
package app.di.factories2;

import androidx.navigation.NavController;

public interface NavControllerListener {
    void onNavigate(NavController controller);
}
