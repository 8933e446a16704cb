/*
 * Runs the EAN lookup and the add as one RxJava 1 chain on the io scheduler and delivers on the
 * main thread; a new call unsubscribes the previous one.
 */
package com.velnerix.bbm.app.domain.usecase.factories

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError

/**
 * Looks the EAN up in the catalogue and adds that product to the wish list.
 */
class AddWishListItemInteractor(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), AddWishListItemUseCase {

    override fun add(wishListId: String, ean: String, quantity: Int, callback: AddWishListItemUseCase.AddWishListItemCallback) {
        subscription.unsubscribe()
        // Only the first product found is added; an empty lookup makes first() throw, and that
        // reaches the error handler as onAddError unless it counts as a network error.
        subscription = channelRepository.getProductsByEans(ean = ean)
            .flatMap { (_, products) -> channelRepository.addToWishlist(wishListId, products.first(), quantity) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ callback.onItemAddedToWishList(it) }, { error ->
                if (error.isNetworkError()) callback.onAddNetworkError() else callback.onAddError()
            })
    }

    override fun execute() = cancel()
}
