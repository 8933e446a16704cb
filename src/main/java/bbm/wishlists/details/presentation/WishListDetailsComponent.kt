package bbm.wishlists.details.presentation

/**
 * What the details screen's component gives the view-model factory: a new view model on each call.
 */
internal interface WishListDetailsComponent {
    fun viewModel(): WishlistDetailsViewModel
}
