package bbm.fendemex.splashscreen.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.content.DialogContent
import app.location.view.StoreLocatorResolvableView
import app.location.view.StoreLocatorView
import app.navigation3.Destination
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.permission.PermissionCallbacks
import javax.inject.Provider

/**
 * The Scan & Go start screen: while its presenter finds the device's location, the nearest Scan &
 * Go store, registers the device and logs in to a workstation there, it shows a progress message;
 * every failure shows a state page whose button tries the last step again. The presenter moves on
 * to the store's Scan & Go screen when the store is available.
 */
class SplashFragment2 : StatefulFragment(), StoreLocatorResolvableView {

    lateinit var alertDialogBuilderProvider: Provider<AlertDialog.Builder>
    lateinit var locationPermissionManager: PermissionCallbacks
    lateinit var mainToolbarSetter: MainToolbarSet
    lateinit var presenter: StoreLocatorView

    /** Where Scan & Go was started from (the store tab, the find tab, or a restart). */
    val originPage: Destination.Origin
        get() = requireArguments().getSerializable(ARG_ORIGIN) as Destination.Origin

    override val layoutResId = R.layout.fragment_scan_and_go_start

    override fun getToolbarConfig() = ToolbarMode.TOP_LEVEL_TITLE

    override fun getTitle(): String? = getString(R.string.scan_and_go_start_title)

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private val progress: View? get() = view?.findViewById(R.id.scan_and_go_start_progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.scan_and_go_start_message)?.setText(R.string.scan_and_go_start_message)
        // Starts the search: location, nearest store, device registration and workstation login.
        presenter.showError()
    }

    override fun onDestroyView() {
        // Cancels whatever step is still running.
        presenter.onLoad()
        super.onDestroyView()
    }

    override fun onDestroy() {
        locationPermissionManager.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationPermissionManager.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    /** The state page's button tries the last step again. */
    override fun onErrorAction() {
        showContent2()
        presenter.refresh()
    }

    override fun showLoading() {
        showContent2()
        progress?.visibility = View.VISIBLE
    }

    override fun hideLoading5() {
        progress?.visibility = View.GONE
    }

    override fun setRequestingLocation(loading: Boolean) {
        progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** A location arrived: the nearest store is being looked up. */
    override fun showPermissionDenied() {
        showContent2()
    }

    override fun showLocationUnavailable() {
        showErrorPage(getString(R.string.scan_and_go_start_unavailable_title),
            getString(R.string.scan_and_go_start_unavailable_message), getString(R.string.scan_and_go_start_retry))
    }

    override fun showServiceUnavailable() {
        showErrorPage(getString(R.string.scan_and_go_start_no_location_title),
            getString(R.string.scan_and_go_start_no_location_message), getString(R.string.scan_and_go_start_retry))
    }

    override fun showNoStores() {
        showErrorPage(getString(R.string.scan_and_go_start_location_off_title),
            getString(R.string.scan_and_go_start_location_off_message), getString(R.string.scan_and_go_start_retry))
    }

    override fun showResolutionRequired(exception: ResolvableApiException) {
        exception.startResolutionForResult(requireActivity(), REQUEST_LOCATION_SETTINGS)
    }

    override fun dismissDialog() {
        (parentFragmentManager.findFragmentByTag(DIALOG_TAG) as? DialogFragment)?.dismiss()
    }

    override fun showConfigurableDialog(fragmentManager: FragmentManager, type: ConfigurableDialog.DialogType,
                                        list: ArrayList<*>?): ConfigurableDialog =
        ConfigurableDialog.create(DialogContent(getString(R.string.scan_and_go_start_unavailable_title),
            getString(R.string.scan_and_go_start_retry)), type, list).also { it.show(fragmentManager, DIALOG_TAG) }

    companion object {
        private const val ARG_ORIGIN = "ARG_ORIGIN"
        private const val DIALOG_TAG = "scanAndGoStartDialog"
        const val REQUEST_LOCATION_SETTINGS = 3101

        fun newInstance(origin: Destination.Origin) = SplashFragment2().apply {
            arguments = Bundle().apply { putSerializable(ARG_ORIGIN, origin) }
        }
    }
}
