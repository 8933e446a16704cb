package app.base.presenter

import com.velnerix.bbm.extension.isNetworkError
import app.async.cancel.BasePresenter

abstract class BaseCallbackPresenter : BasePresenter(), BaseContract {

    protected fun notifyItems(
        requestId: Int,
        listItems: List<Any>,
        view: Int,
        callback: ErrorCallback,
    ) {
        callback.onPageLoaded(requestId, listItems, view)
    }

    /**
     * Network errors go to onEmpty and all others to onError, each tagged with requestId.
     */
    protected fun notifyError(requestId: Int, throwable: Throwable, callback: ErrorCallback) {
        if (throwable.isNetworkError()) {
            callback.onEmpty(requestId)
        } else {
            callback.onError(requestId)
        }
    }
}
