package menu;

import android.view.Menu;

/**
 * Menu type that adds no members of its own.
 */
public interface ExtendedMenu extends Menu {
}
