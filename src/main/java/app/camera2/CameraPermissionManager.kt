package app.camera2

import com.velnerix.bbm.app.permission.RationaleListener

/**
 * The camera permission flow over the base permission handler (implemented by
 * [CameraPermissionManagerAdapter]): the result is handed on and [callback] is told.
 */
interface CameraPermissionManager {
    var callback: RationaleListener?
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun onResume()
}
