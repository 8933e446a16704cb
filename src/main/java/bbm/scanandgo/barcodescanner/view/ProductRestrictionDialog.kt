/*
 * Shows a bottom sheet that explains a restriction on a scanned product, chosen by the
 * ProductRestriction passed through newInstance's argument bundle. Once the view exists,
 * bindInfoLayouts picks which info rows get a title, description and icon. The combined
 * age-and-price case also reveals a header and a second row. Back presses and outside taps are
 * blocked, so the sheet closes only through code. The confirm button and dismissal report to an
 * optional callback, which setDialogCallback should set before the user can act.
 */
package bbm.scanandgo.barcodescanner.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bbm.scanandgo.R
import app.binding4.LabelValueBinding
import bbm.scanandgo.databinding.ProductRestrictionBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnerix.bbm.app.base.dialogViewBinding
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction

class ProductRestrictionDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.product_restriction_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInfoLayouts()
    }

    override fun getTheme(): Int {
        return R.style.ProductRestrictionBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // callback is lateinit and optional, so its initialization is checked first to avoid an
        // UninitializedPropertyAccessException when none was set.
        if (::callback.isInitialized) callback.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RestrictionBottomSheetDialog(requireContext(), theme)
    }

    /**
     * The empty onBackPressed means the system back key does not close the sheet, adding to
     * isCancelable = false set in bindInfoLayouts.
     */
    private class RestrictionBottomSheetDialog(ctx: Context, theme: Int) : BottomSheetDialog(ctx, theme) {

        override fun onBackPressed() {
            //disable back press
        }
    }

    /**
     * Nullable, so every binding step in bindInfoLayouts is skipped when this yields null.
     */
    val binding: ProductRestrictionBottomSheetDialogBinding? by dialogViewBinding(ProductRestrictionBottomSheetDialogBinding::bind)

    /**
     * Read from the arguments on first use. A missing or wrongly typed argument throws
     * IllegalArgumentException with the key as its message, so instances must come from
     * newInstance.
     */
    private val restrictionType: ProductRestriction by lazy {
        arguments?.get(INTENT_EXTRA_PRODUCT_INFO_DIALOG_TYPE) as? ProductRestriction
            ?: throw IllegalArgumentException(INTENT_EXTRA_PRODUCT_INFO_DIALOG_TYPE)
    }

    private fun bindInfoLayouts() {
        // Keeps a tap outside the sheet from dismissing it.
        isCancelable = false

        binding?.apply {
            when (restrictionType) {
                ProductRestriction.AGE_RESTRICTION -> firstInfoLayout.bindAgeRestriction()
                ProductRestriction.PRICE_PROMPT -> firstInfoLayout.bindPriceInfo()
                ProductRestriction.CUT_TO_SIZE -> firstInfoLayout.bindCutToSize()
                // QUANTITY_PROMPT reuses the cut-to-size title, description and icon.
                ProductRestriction.QUANTITY_PROMPT -> firstInfoLayout.bindCutToSize()
                ProductRestriction.WITHDRAWN_FROM_SALE -> firstInfoLayout.bindWithdrawnInfo()
                ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
                    headerBinding.root.visibility = View.VISIBLE
                    firstInfoLayout.bindAgeRestriction()
                    secondInfoLayout.bindPriceInfo()
                }
                else -> {
                    // Do nothing
                }
            }
            // The confirm listener is attached for every restriction type, including the else
            // branch, which fills no row.
            actionButton.setOnClickListener {  handleConfirmClick(it) }
        }
    }


    /**
     * Makes the row visible and fills it from resource ids: the title goes into valueView and the
     * description into labelView. getString requires the fragment to be attached to a context.
     */
    private fun LabelValueBinding.bindInfo(titleString: Int, subTitleString: Int, icon: Int) {
        root.visibility = View.VISIBLE
        valueView.text = getString(titleString)
        labelView.text = getString(subTitleString)
        iconView.setImageResource(icon)
    }

    private fun LabelValueBinding.bindAgeRestriction() {
        bindInfo(R.string.age_restriction_title, R.string.age_restriction_description, R.drawable.age_restriction)
    }

    private fun LabelValueBinding.bindCutToSize() {
        bindInfo(R.string.cut_to_size_title, R.string.cut_to_size_description, R.drawable.cut_to_size)
    }

    private fun LabelValueBinding.bindPriceInfo() {
        bindInfo(R.string.price_prompt_title, R.string.price_prompt_description, R.drawable.price_icon)
    }

    private fun LabelValueBinding.bindWithdrawnInfo() {
        bindInfo(R.string.withdrawn_from_sale_title, R.string.withdrawn_from_sale_description, R.drawable.cut_to_size)
    }

    private fun handleConfirmClick(view: View) {
        // With a callback set, closing the sheet is left to the callback. Without one, the sheet
        // dismisses itself, and onDismiss then runs.
        if (::callback.isInitialized) callback.onConfirm() else dismiss()
    }

    private lateinit var callback: DialogCallback

    fun setDialogCallback(dialogCallback: DialogCallback) {
        callback = dialogCallback
    }

    interface DialogCallback {
        fun onDismissed()
        fun onConfirm()
    }

    companion object {

        private const val INTENT_EXTRA_PRODUCT_INFO_DIALOG_TYPE = "INTENT_EXTRA_PRODUCT_INFO_DIALOG_TYPE"

        val TAG: String = ProductRestrictionDialog::class.java.name

        fun newInstance(dialogType: ProductRestriction): ProductRestrictionDialog {
            val f = ProductRestrictionDialog()

            val bundle = Bundle()
            // Stored as a Serializable under the private key, and read back by restrictionType.
            bundle.putSerializable(INTENT_EXTRA_PRODUCT_INFO_DIALOG_TYPE, dialogType)
            f.arguments = bundle

            return f
        }
    }
}
