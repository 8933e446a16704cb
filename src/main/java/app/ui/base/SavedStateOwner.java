package app.ui.base;

import androidx.lifecycle.t_2;

/**
 * Implementers must supply both this registry and everything t_2 requires.
 */
public interface SavedStateOwner extends t_2 {
    StateRegistry getSavedStateRegistry();
}
