/*
 * Builds an Observer<Store> that bridges a store stream to FindRenraRoCallback. Each emitted store
 * calls onStoreFound, completion does nothing, and errors are split by type.
 */
package com.velnerix.bbm.app.domain.usecase.location

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.extension.EmptyCollectionException
import rx.Observer

abstract class StoreSubscribers {

    companion object {
        /**
         * Each call creates a new observer bound to the given callback.
         */
        fun subscriberFor(callback: FindRenraRoUseCase.FindRenraRoCallback) =
            buildSubscriber(callback)

        private fun buildSubscriber(callback: FindRenraRoUseCase.FindRenraRoCallback) =
            object : Observer<Store> {
                // If the stream completes without emitting a store or an error, no callback method
                // is called.
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    // EmptyCollectionException, raised when no stores come back, maps to
                    // onNoStoreFound. Every other error maps to onFindStoreFailed.
                    when (e) {
                        is EmptyCollectionException -> callback.onNoStoreFound()
                        else -> callback.onFindStoreFailed()
                    }
                }

                override fun onNext(store: Store) = callback.onStoreFound(store)
            }
    }
}
