/*
 * Displays one safety compliance entry as an icon row that can open its document. setContent picks
 * the icon from the compliance type and hides the whole row when no icon matches. When a document
 * URL exists, it also shows an underlined label and makes the row open that URL. The click is
 * wrapped in ClickTracer enter and exit calls.
 */
package bbm.browse.product.details.view

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velnerix.bbm.app.domain.model.ComplianceType
import com.velnerix.bbm.app.domain.model.SafetyCompliance
import com.velnerix.bbm.app.utils.IntentUtils
import connection.ClickTracer
import app.productdetails.binding.ImageTextRowBinding
import res.DrawableResources

/**
 * Data binder for [com.velnerix.bbm.app.domain.model.SafetyCompliance] compliance entities.
 */
internal class SafetyComplianceView(context: Context) : LinearLayout(context) {
    private val binding: ImageTextRowBinding

    init {
        binding = ImageTextRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getContainerView(): View {
        return this
    }

    /**
     * Kit and FDS codes share one icon. A null or unlisted type returns null, which setContent
     * treats as a hidden row.
     */
    private fun getComplianceIcon(type: ComplianceType?): Int? =
        when (type) {
            ComplianceType.COSHH_COMPLIANCE_CODE -> DrawableResources.ic_coshh
            ComplianceType.DECLARATION_OF_PERFORMANCE_COMPLIANCE_CODE -> DrawableResources.ic_dop
            ComplianceType.ENERGY_COMPLIANCE_CODE -> DrawableResources.ic_energy
            ComplianceType.KIT_COMPLIANCE_CODE,
            ComplianceType.FDS_COMPLIANCE_CODE -> DrawableResources.ic_fds
            ComplianceType.FSC_COMPLIANCE_CODE -> DrawableResources.ic_fsc
            ComplianceType.FORESTRY_COMPLIANCE_CODE -> DrawableResources.ic_forestry
            ComplianceType.INGREDIENTS_COMPLIANCE_CODE -> DrawableResources.ic_ingredients
            ComplianceType.MANUALS_COMPLIANCE_CODE -> DrawableResources.ic_manuals
            else -> null
        }

    private fun onDocumentClick(complianceCode: SafetyCompliance, v: View) {
        ClickTracer.onClickEnter(v)
        // The finally block keeps onClickExit paired with onClickEnter even when opening the URL
        // throws.
        try {
            openDocument(complianceCode, v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun openDocument(complianceCode: SafetyCompliance, v: View) {
        context?.apply {
            IntentUtils.openUrl(context, complianceCode.documentUrl)
        }
    }

    fun setContent(complianceCode: SafetyCompliance) {
        getComplianceIcon(complianceCode.complianceType)?.let {
            visibility = View.VISIBLE
            binding.image.setImageResource(it)

            // With a null or empty URL, the row still shows its icon but gets no click listener,
            // and the label keeps whatever visibility the layout gives it.
            if(!complianceCode.documentUrl.isNullOrEmpty()) {
                setOnClickListener { view: View ->
                    onDocumentClick(complianceCode, view)
                }

                binding.label.visibility = View.VISIBLE
                binding.label.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            }
        } ?: let {
            visibility = View.GONE
        }
    }
}
