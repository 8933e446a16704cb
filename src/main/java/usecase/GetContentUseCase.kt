package usecase

import com.velnerix.bbm.app.domain.model.content.Content

/**
 * Loads the content page at a path and answers through its callback; cancel drops the answer of
 * a load still running.
 */
interface GetContentUseCase {
    fun loadContent(callback: GetContentCallback, htmlContentPath: String)
    fun cancel()

    interface GetContentCallback {
        fun onContentRefreshed(content: Content)
        fun onEmptyContent()
        fun onContentUnavailable()
    }
}
