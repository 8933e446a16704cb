package app.base.presenter

import com.velnerix.bbm.extension.isNetworkError
import app.async.cancel.BasePresenter

internal abstract class BaseCallbackPresenter : BasePresenter(), Contract {

    protected fun notifyItems(
        requestId: Int,
        listItems: List<WidgetItem<*>>,
        view: Int,
        callback: ErrorCallback,
    ) {
        callback.onItemsLoaded(requestId, listItems, view)
    }

    /**
     * Network errors go to onNetworkError and all others to onError, each tagged with requestId.
     */
    protected fun notifyError(requestId: Int, throwable: Throwable, callback: ErrorCallback) {
        if (throwable.isNetworkError) {
            callback.onNetworkError(requestId)
        } else {
            callback.onError(requestId)
        }
    }
}
