package app.camera2

/**
 * Asks for the camera permission; the answer comes back to the given callback.
 */
interface CameraPermissionRequester {

    fun requestPermission(callback: CameraPermissionCallback)

    interface CameraPermissionCallback {

        /** The camera may be used. */
        fun onPermissionChecked()

        /** The camera was refused. */
        fun showPermissionDenied()
    }
}
