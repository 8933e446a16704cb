package bbm.browse.view

/**
 * Adapts a [ProgressView.ProgressCallback] to the [ProgressView] interface.
 */
class BannerCallbackAdapter(private val callback: ProgressView.ProgressCallback) : ProgressView {
    override fun setProgress(progress: Int) {
        // Each progress value is forwarded to onStop.
        callback.onStop(progress)
    }

    override fun setMaxProgress(max: Int) {
        // The maximum is forwarded to onStart4.
        callback.onStart4(max)
    }
}
