/*
 * Chains the first token, an EAN lookup and a wish-list create on the io scheduler in RxJava 1,
 * then delivers on the main thread, where the first list of a result is stored through addValteTor
 * before the callback runs. A new call unsubscribes the previous chain, and execute delegates to
 * BasePresenter's cancel.
 */
package com.velnerix.bbm.app.domain.usecase.factories

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.extension.isNetworkError
import com.velnerix.bbm.app.net.error.RetrofitException
import rx.Observable

/**
 * Looks the EAN up in the catalogue and creates a wish list with the given name for the signed-in
 * customer, holding that product.
 */
class AddItemByNameInteractor(
    private val channelRepository: ChannelRepository,
    private val tokenDetailsRepository: TokenSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), AddItemByNameUseCase {

    override fun addByName(name: String, quantity: Int, ean: String, callback: AddItemByNameUseCase.AddItemByNameCallback) {
        subscription.unsubscribe()
        @Suppress("UNCHECKED_CAST")
        subscription = (tokenDetailsRepository.observeToken() as Observable<TokenDetails>)
            .first()
            .flatMap { tokenDetails ->
                channelRepository.getProductsByEans(ean = ean).flatMap { (_, products) ->
                    if (products.isEmpty()) {
                        // RxJava 1 allows null items, so an unknown EAN skips the create and
                        // reaches the subscriber as null, which means onAddCancelled; the let also
                        // skips addValteTor.
                        Observable.just(null)
                    } else {
                        channelRepository.createWishList(name, tokenDetails.customerId, quantity, products.first())
                    }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnNext { wishLists -> wishLists?.let { channelRepository.addValteTor(it.first()) } }
            .subscribe({ wishLists ->
                if (wishLists == null) callback.onAddCancelled() else callback.onWishListCreated(wishLists)
            }, { error ->
                when {
                    // The checks run in order, so a network error is reported as onAuthError
                    // before the HTTP case is tried, and anything that matches neither goes to
                    // onError.
                    error.isNetworkError() -> callback.onAuthError()
                    error is RetrofitException && error.kind == RetrofitException.ErrorKind.HTTP -> callback.onServerError()
                    else -> callback.onError()
                }
            })
    }

    override fun execute() = cancel()
}
