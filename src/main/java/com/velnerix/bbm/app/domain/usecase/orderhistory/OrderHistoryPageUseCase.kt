package com.velnerix.bbm.app.domain.usecase.orderhistory

import app.async.cancel.Cancelable2
import app.base.presenter.BaseCallbackPresenter
import app.base.presenter.ErrorCallback
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import com.velnerix.bbm.app.repository.channel.ChannelRepository

private const val REQUEST_ORDER_SIZE = 10

class OrderHistoryPageUseCase(private val channelRepository: ChannelRepository,
                              private val schedulerProvider: SchedulerProvider)
    : BaseCallbackPresenter(), OrderHistoryContract {

    override fun loadPage(callback: ErrorCallback, index: Int, cancellation: Cancelable2?) {
        // Drops any earlier load first, so a response for an older page can't reach the callback
        // after a newer request.
        subscription.unsubscribe()
        // Size of the page as received, before unused orders are filtered out
        var receivedOrdersSize = 0
        // The map step records the size before filtering, so notifyItems gets the raw count. For
        // example, 10 received with 2 unused orders gives 8 orders and a size of 10.
        subscription = channelRepository.getOrders(index, REQUEST_ORDER_SIZE).map { orders ->
                    receivedOrdersSize = orders.size
                    // An order is dropped if either its status or its type is NOT_USED.
                    orders.asSequence().filter { it.orderStatus != OrderStatus.NOT_USED && it.orderType != OrderType.NOT_USED }.toList()
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ orders -> notifyItems(index, orders, receivedOrdersSize, callback) },
                        { throwable -> notifyError(index, throwable, callback) })
    }

}
