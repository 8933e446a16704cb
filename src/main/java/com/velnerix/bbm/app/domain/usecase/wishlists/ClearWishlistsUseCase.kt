/*
 * Clears the stored wishlists through the channel repository whenever this is invoked as a
 * wishlist action.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists

import com.velnerix.bbm.app.repository.channel.ChannelRepository

class ClearWishlistsUseCase(
    private val channelRepository: ChannelRepository
) : WishlistAction {

    override fun invoke() {
        channelRepository.clearWishlists()
    }
}
