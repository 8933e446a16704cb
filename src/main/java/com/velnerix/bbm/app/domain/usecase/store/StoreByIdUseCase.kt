/*
 * Fetches one store by id from ChannelRepository on the io scheduler and hands it to
 * StoreSearchCallback on the main thread. Each search cancels the previous one held in the
 * inherited subscription, and failures go to the inherited handleError.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase.StoreSearchCallback
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import rx.functions.Action1

class StoreByIdUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), StoreSearchUseCase {

    override fun searchStores(storeId: String, callback: StoreSearchCallback) {
        subscription.unsubscribe()
        subscription = channelRepository.getStoreById(storeId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(Action1 {
                notifyStore(it, callback)
            }, Action1 {
                handleError(it, callback)
            })
    }

    /**
     * Only the first store of the returned list is reported and the rest are dropped. An empty
     * list makes first() throw NoSuchElementException.
     */
    private fun notifyStore(list: List<Store>, callback: StoreSearchCallback) {
        callback.onStoreFound(list.first())
    }

}
