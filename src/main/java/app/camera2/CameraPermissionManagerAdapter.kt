/*
 * Connects a PermissionHandler to the camera permission contract. Lifecycle and result calls are
 * passed down to the handler, and its grant or denial callbacks are passed up to the
 * RationaleListener held in callback.
 */
package app.camera2

import com.velnerix.bbm.app.permission.PermissionHandler
import com.velnerix.bbm.app.permission.PermissionListener
import com.velnerix.bbm.app.permission.RationaleListener

class CameraPermissionManagerAdapter(
    private val basePermissionManager: PermissionHandler,
) : PermissionListener, CameraPermissionManager {

    init {
        // Registers itself with the handler when constructed, so outcomes reach the overrides
        // below without further setup.
        basePermissionManager.setCallback(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        basePermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        basePermissionManager.onResume()
    }

    /**
     * An outcome that arrives while this is null is dropped by the safe calls.
     */
    override var callback: RationaleListener? = null

    override fun onPermissionGranted() {
        callback?.onPermissionGranted()
    }

    override fun onPermissionDenied() {
        callback?.onPermissionDenied()
    }
}
