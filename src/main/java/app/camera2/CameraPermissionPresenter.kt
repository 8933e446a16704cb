/*
 * Turns permission outcomes from a CameraPermissionManager into calls on the
 * CameraPermissionCallback given to requestPermission: a grant becomes onPermissionChecked, and a
 * denial becomes showPermissionDenied.
 */
package app.camera2

import app.camera2.CameraPermissionRequester.CameraPermissionCallback
import com.velnerix.bbm.app.permission.RationaleListener

class CameraPermissionPresenter(private val cameraPermissionManager: CameraPermissionManager) :
    CameraPermissionRequester, RationaleListener {

    init {
        cameraPermissionManager.callback = this
    }

    private var callback : CameraPermissionCallback? = null

    override fun onPermissionDenied() {
        callback?.showPermissionDenied()
    }

    override fun requestPermission(callback: CameraPermissionCallback) {
        // Stored before the check starts. A later request replaces the earlier callback.
        this.callback = callback
        cameraPermissionManager.onResume()
    }

    override fun onPermissionGranted() {
        callback?.onPermissionChecked()
    }
}
