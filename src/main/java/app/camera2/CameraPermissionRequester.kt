package app.camera2

/**
 * Asks for the camera permission and reports through [CameraPermissionCallback]
 * (implemented by [CameraPermissionPresenter]).
 */
interface CameraPermissionRequester {
    fun requestPermission(callback: CameraPermissionCallback)

    interface CameraPermissionCallback {
        fun onPermissionAccepted()
        fun onPermissionDismissed()
    }
}
