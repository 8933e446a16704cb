package app.di3;

import androidx.lifecycle.y0_2;

/**
 * The module's view model factory type. It declares no members of its own.
 */
public interface WishlistViewModelFactory extends y0_2.c_2 {
}
