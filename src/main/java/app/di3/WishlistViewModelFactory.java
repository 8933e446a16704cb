/*
 * Narrows ViewModelProvider.Factory to a distinct type the module can return, adding no methods of
 * its own.
 */
package app.di3;

import androidx.lifecycle.ViewModelProvider;

public interface WishlistViewModelFactory extends ViewModelProvider.Factory {
}
