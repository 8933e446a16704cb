/*
 * Produces a WishlistDetailsViewModel each time create() is called, hiding where it comes from.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishlistDetailsViewModel;

public interface PresenterFactory {
    WishlistDetailsViewModel create();
}
