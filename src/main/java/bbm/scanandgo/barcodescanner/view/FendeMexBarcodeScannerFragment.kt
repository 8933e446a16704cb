/*
 * Drives a barcode-scanning screen that a presenter controls through the view interfaces it
 * implements. A scanned value goes from onBarcodeScanned to the presenter. The presenter then
 * calls back methods here that switch the view flipper, show or hide the overlay, and open or
 * update dialogs. One helper, setScannerActive, couples overlay visibility with starting or
 * stopping decoding, and the scan gate reads that overlay state. The two dialog fields are
 * lateinit, so the methods that use them need their dialog to have been created first.
 */
package bbm.scanandgo.barcodescanner.view

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.dialog.host.FendeMexBaseFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.setVisibleIf
import app.binding4.BarcodeScanBinding as FragmentFendeMexBarcodeScannerBinding
import app.preview.AppConfig2 as ProductBarcodeDecoderFactory
import app.detection.DetectionResultHandler
import javax.inject.Inject
import app.res.ids2.LayoutIds
import app.fendemex.view.BasketView
import app.fendemex.view.ProductRestrictionView
import app.fendemex.view.ScanGoListView
import app.fendemex.view.ScanGoView

class FendeMexBarcodeScannerFragment :
    FendeMexBaseFragment(),
    ScanGoListView,
    ScanGoView,
    DetectionResultHandler.DetectionListener,
    AddItemManuallyDialog.Callback {

    companion object {
        fun newInstance() = FendeMexBarcodeScannerFragment()
    }

    /**
     * The ordinals (0, 1, 2) are used as flipper child indices, so this order must match the order
     * of the flipper's children in the layout.
     */
    enum class BarcodeChild {
        BARCODE_CHILD_LOOKING_FOR_ITEM,
        BARCODE_CHILD_ITEM_NOT_FOUND,
        BARCODE_CHILD_GENERIC_ERROR
    }

    /**
     * Null when there is no view, so every binding?. block below silently does nothing then.
     */
    val binding: FragmentFendeMexBarcodeScannerBinding? by viewBinding(FragmentFendeMexBarcodeScannerBinding::bind)

    @Inject
    override lateinit var presenter: ProductRestrictionView

    @Inject
    lateinit var manualDialogPresenter: BasketView

    @Inject
    lateinit var productBarcodeDecoder: ProductBarcodeDecoderFactory

    @Inject
    lateinit var barcodeCallback: DetectionResultHandler

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    override fun showEmptyState() {
        // This and the other addItemManuallyDialog calls need onAddManuallyClick to have run
        // first, because the field is lateinit.
        addItemManuallyDialog.showItemNotFound()
    }

    override fun setScanEnabled(isEnabled: Boolean) {
        addItemManuallyDialog.showLoading(isEnabled)
    }

    override fun setLoading(isLoading: Boolean) {
        addItemManuallyDialog.showAddingToBasket(isLoading)
    }

    override fun showItem(itemLookup: ItemLookup) {
        addItemManuallyDialog.showItemDetails(itemLookup)
    }

    /**
     * Records which manual-entry action ran last, so onAddToBasket can send the next input to the
     * same presenter method.
     */
    private lateinit var lastInteraction: AddItemManuallyDialog.ItemAction

    override fun onSearchItem(eanStringValue: String) {
        lastInteraction = AddItemManuallyDialog.ItemAction.SEARCH_ITEM
        manualDialogPresenter.showMessage(eanStringValue)
    }

    override fun onSearchEan(textFromInputField: String) {
        lastInteraction = AddItemManuallyDialog.ItemAction.ADD_TO_BASKET
        manualDialogPresenter.showError(textFromInputField)
    }

    override fun onAddToBasket(textFromInputField: String) {
        // If onSearchItem or onSearchEan has not run yet, reading this lateinit field throws
        // before the when is evaluated.
        when (lastInteraction) {
            AddItemManuallyDialog.ItemAction.SEARCH_ITEM -> manualDialogPresenter.showMessage(textFromInputField)
            AddItemManuallyDialog.ItemAction.ADD_TO_BASKET -> manualDialogPresenter.showError(textFromInputField)
            else -> {
                // nothing
            }
        }
    }

    override fun showNoItems() {
        binding?.apply {
            // GENERIC_ERROR has ordinal 2, so the flipper shows its third child.
            flipper.displayedChild = BarcodeChild.BARCODE_CHILD_GENERIC_ERROR.ordinal
            titleView.visibility = View.GONE
        }
        // Hiding the scanner shows the overlay, which also makes onBarcodeScanned drop scans.
        setScannerActive(isActive = false)
    }

    override fun updateQuantity(count: Int, visibility: Int) {
        // The count is shown as text, and visibility is applied as given, so it should be one of
        // the View visibility constants.
        binding?.fabSection?.let {
            it.labelView?.let { label ->
                label.visibility = visibility
                label.text = count.toString()
            }
        }
    }

    override fun showScanEnd() {
        // Needs showRestrictionDialog to have assigned this dialog first.
        productRestrictionDialog.dismiss()
    }

    override fun onDialogDismissed() {
        showScanStart()
    }

    fun onDialogCancelled() {
        showScanStart()
    }

    /**
     * Returns to the initial state: flipper child 0, title shown, decoding running and buttons
     * clickable.
     */
    override fun showScanStart() {
        binding?.apply {
            flipper.displayedChild = BarcodeChild.BARCODE_CHILD_LOOKING_FOR_ITEM.ordinal
            titleView.visibility = View.VISIBLE
            controlsSection.lookingForItemView.visibility = View.GONE
        }
        setScannerActive(isActive = true)
        setButtonsClickable(clickable = true)
        // Runs after decoding is restarted, so the callback starts from a cleared last value for
        // the new scan session.
        barcodeCallback.clearLastValue()
    }

    override fun hideKeyboard() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_TRANSACTION_HAS_EXPIRED, null)
    }

    override fun showCheckout() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_TRANSACTION_HAS_EXPIRED, null)
    }

    private lateinit var productRestrictionDialog: ProductRestrictionDialog

    override fun showRestrictionDialog(
        productRestriction: ProductRestriction,
        itemLookup: ItemLookup
    ) {
        // A new dialog is built on each call and replaces the field. The callbacks capture this
        // call's restriction and item.
        productRestrictionDialog = ProductRestrictionDialog.newInstance(productRestriction)
            .apply {
                setDialogCallback(object : ProductRestrictionDialog.DialogCallback {
                    override fun onDismissed() {
                        // Only resumes decoding and does not reset the flipper or buttons.
                        setScannerActive(isActive = true)
                    }

                    override fun onConfirm() {
                        // Passes the captured pair back so the presenter can handle the restricted
                        // item.
                        presenter.showRestrictedItem(productRestriction, itemLookup)
                    }
                })
            }
        // Decoding stops before the dialog appears, so no scan is handled while it is open.
        setScannerActive(isActive = false)
        productRestrictionDialog.show(parentFragmentManager, ProductRestrictionDialog.TAG)
    }

    /**
     * All four views follow the same flag, so setBusy(false) hides the header, title, status and
     * hint together.
     */
    override fun setBusy(isBusy: Boolean) {
        binding?.apply {
            headerSection.container.isVisible = isBusy
            titleView.isVisible = isBusy
            statusView.isVisible = isBusy
            hintView.isVisible = isBusy
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        binding?.apply {
            controlsSection.apply {
                // The two views toggle in opposite directions. The scanner and buttons below are
                // turned off for either argument.
                lookingForItemView.isVisible = isEnabled
                progressTextView.isVisible = !isEnabled
            }
        }
        setScannerActive(isActive = false)
        setButtonsClickable(clickable = false)
    }

    override fun setVisible(isVisible: Boolean) {
        // Works as the inverse of the argument. For example, setVisible(true) shows the spinner,
        // stops decoding and makes the buttons unclickable.
        binding?.controlsSection?.lookingForItemView?.isVisible = isVisible
        setScannerActive(!isVisible)
        setButtonsClickable(!isVisible)
    }

    override fun hideRestrictionDialog() {
        binding?.apply {
            // ITEM_NOT_FOUND has ordinal 1, the flipper's second child.
            flipper.displayedChild = BarcodeChild.BARCODE_CHILD_ITEM_NOT_FOUND.ordinal
            titleView.visibility = View.GONE
        }
        setScannerActive(isActive = false)
    }

    override fun showScanner() {
        addItemManuallyDialog.showGenericError()
    }

    /**
     * The overlay and decoding always change together. The overlay is hidden exactly when decoding
     * is running, and onBarcodeScanned relies on this.
     */
    private fun setScannerActive(isActive: Boolean) {
        binding?.apply {
            if (isActive) {
                overlayBottom.visibility = View.GONE
                scannerView.decodeContinuous(barcodeCallback)
            } else {
                overlayBottom.visibility = View.VISIBLE
                scannerView.barcodeView?.stopDecoding()
            }
        }
    }

    fun showError() {
        addItemManuallyDialog.showErrorState()
    }

    override fun onBarcodeScanned(barcodeValue: String) {
        // Scans are ignored while the overlay covers the scanner
        binding?.let {
            // The gate runs only when the binding exists. Without a view, the value still reaches
            // the presenter.
            if (it.overlayBottom.isVisible()) {
                return
            }
        }

        presenter.showRestrictionMessage(barcodeValue)
    }

    override fun clearItems() {
        setScannerActive(isActive = false)
    }

    override fun onDialogCreating() {
        setScannerActive(isActive = false)
    }

    override fun getTitle(): String = getString(R.string.scan_and_go_title)

    override fun refresh() {
        addItemManuallyDialog.dismiss()
    }

    private lateinit var addItemManuallyDialog: AddItemManuallyDialog

    private val toolbarType = ToolbarMode.SCAN_AND_GO_TOOLBAR

    override fun getToolbarConfig(): ToolbarMode = toolbarType

    override val layoutResId: Int
        get() = LayoutIds.fragmentFendeMexBarcodeScanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBarcodeView()
        showScanStart()
    }

    override fun onResume() {
        super.onResume()
        // The scanner is resumed after the fragment's own resume and paused before its own pause,
        // so the camera runs only between those two points.
        binding?.scannerView?.resume()
    }

    override fun onPause() {
        binding?.scannerView?.pause()
        super.onPause()
    }

    override fun onDialogStopped() {
        manualDialogPresenter.hideProgress()
    }

    private fun setupBarcodeView() {
        binding?.apply {
            // The torch and cancel buttons both end in startScanning, while the fab ends in
            // hideRestrictions.
            torchButton.setOnClickListener { onStartScanClick() }
            cancelButton.setOnClickListener { onRetryScanClick() }
            fabSection.fabButton.setOnClickListener { onCancelClick() }
            // The underline marks the hint as a clickable link that opens manual entry.
            hintView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            hintView.setOnClickListener { onAddManuallyClick() }

            scannerView.apply {
                setDecoderFactory(productBarcodeDecoder)
                statusView.setVisibleIf(false)

                viewFinder.apply {
                    setMaskColor(0)
                    setLaserVisibility(false)
                }

                // Decoding starts here and again in showScanStart, which onViewCreated calls right
                // after.
                decodeContinuous(barcodeCallback)
                resume()
            }
        }
    }

    private fun onAddManuallyClick() {
        // A new dialog is created on each click and replaces the field, and this fragment receives
        // its callbacks.
        addItemManuallyDialog = AddItemManuallyDialog.newInstance().apply {
            setCallback(this@FendeMexBarcodeScannerFragment)
            show(this@FendeMexBarcodeScannerFragment.parentFragmentManager, AddItemManuallyDialog.className)
        }
    }

    private fun onCancelClick() {
        presenter.hideRestrictions()
    }

    private fun onRetryScanClick() {
        startScanning()
    }

    private fun startScanning() {
        presenter.showRestrictions()
    }

    private fun onStartScanClick() {
        startScanning()
    }

    /**
     * Only the hint and the fab are toggled here. The torch and cancel buttons stay clickable in
     * every state.
     */
    private fun setButtonsClickable(clickable: Boolean) {
        binding?.apply {
            hintView.isClickable = clickable
            fabSection.fabButton.isClickable = clickable
        }
    }
}
