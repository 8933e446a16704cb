/*
 * Shows the nearest-store screen: the store name from the fragment arguments plus two buttons that
 * forward to the presenter. Build it with newInstance so the arguments carry the name. The lazy
 * storeName is first read in bindViews, where a missing name fails with IllegalArgumentException.
 * The presenter calls back showEmpty, which shows a confirmation dialog, and hideEmpty, which
 * opens this app's system settings page. Permission results are handed to cameraPermissionManager.
 */
package bbm.scanandgo.renraro.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import app.view.AccountView
import app.view.ProductView
import app.camera2.CameraPermissionManager
import javax.inject.Provider as Provider2
import app.res.ids2.LayoutIds
import resources.ViewIds
import app.dialog.host.FendeMexBaseFragment

class RenraRoFragment : FendeMexBaseFragment(), ProductView {

    companion object {

        fun newInstance(storeName: String): RenraRoFragment {
            val fragment = RenraRoFragment()
            val bundle = Bundle()
            // This key must match the one storeName reads.
            bundle.putString("INTENT_EXTRA_STORE_NAME", storeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override lateinit var presenter: AccountView

    // Store name passed in the arguments; required
    private val storeName by lazy {
        // If the key is missing or holds something other than a String, as? gives null and the
        // elvis throws. Because the value is lazy, this happens on first access.
        arguments?.get("INTENT_EXTRA_STORE_NAME") as? String
            ?: throw IllegalArgumentException("INTENT_EXTRA_STORE_NAME")
    }

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.SCAN_AND_GO_TOOLBAR
    override fun getTitle(): String = getString(R.string.scan_and_go_nearest_store_title)
    override val layoutResId = LayoutIds.fragment_nearest_store
    lateinit var mainToolbarSetter: MainToolbarSet
    override fun getToolbar(): MainToolbarSet = mainToolbarSetter
    lateinit var alertDialogBuilderProvider: Provider2<AlertDialog.Builder>
    lateinit var cameraPermissionManager: CameraPermissionManager
    lateinit var renraRoName: TextView
    lateinit var startScanningFendeMexButton: Button
    lateinit var leaveFendeMexButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        bindClickListeners()

        // Called only after the views and listeners are in place.
        presenter.dismiss()
    }

    private fun bindViews(view: View) {
        // findViewById returns null when the layout lacks the id, and !! turns that into a
        // NullPointerException here.
        renraRoName = view.findViewById<TextView>(ViewIds.nearest_store_name)!!
        startScanningFendeMexButton = view.findViewById<Button>(ViewIds.start_scanning_button)!!
        leaveFendeMexButton = view.findViewById<Button>(ViewIds.leave_scan_and_go_button)!!
        renraRoName.text = storeName
    }

    private fun bindClickListeners() {
        startScanningFendeMexButton.setOnClickListener { startScanning() }
        leaveFendeMexButton.setOnClickListener { leaveFendeMex() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The three arguments are passed to the manager unchanged.
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun hideEmpty() {
        // The URI takes the form package:<package name> and uses the host activity's package name;
        // the result is tied to request code 240.
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            ),
            240
        )
    }

    private fun startScanning() {
        presenter.refresh()
    }

    private fun leaveFendeMex() {
        presenter.onBackPressed()
    }

    override fun showEmpty() {
        (alertDialogBuilderProvider.get() as AlertDialog.Builder)
            .setTitle(R.string.scan_and_go_nearest_store_dialog_title)
            .setMessage(R.string.scan_and_go_nearest_store_dialog_message)
            .setPositiveButton(R.string.scan_and_go_nearest_store_dialog_positive) { _, _ -> presenter.showLoading() }
            .setNegativeButton(R.string.scan_and_go_nearest_store_dialog_negative, null)
            .setCancelable(false)
            .show()
    }
}
