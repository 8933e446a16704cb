package com.solraren.android.sdk

/**
 * Screen capture of session replay; its result is what the [ScreenCaptureCallback]s mask.
 */
class ScreenCapturer {

    /**
     * @param viewBitmap the captured screen
     * @param scale how many window pixels one pixel of the capture stands for
     */
    class ScreenCaptureResult(
        val viewBitmap: MaskingViewBitmap,
        val scale: Float,
    )
}
