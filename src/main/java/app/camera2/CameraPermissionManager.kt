package app.camera2

import com.velnerix.bbm.app.permission.RationaleListener

/**
 * The camera permission of a Scan & Go screen: [onResume] asks for the camera, the screen hands
 * the system's answer to [onRequestPermissionsResult], and the outcome goes to [callback]
 * (a grant as `onPermissionGranted`, a refusal as `onPermissionDenied`).
 */
interface CameraPermissionManager {

    var callback: RationaleListener?

    fun onResume()

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
