/*
 * Compound view showing a titled horizontal list for one variant group, backed by its own
 * VariantAdapter, which receives the outer listener. All setup happens in init, so the view is
 * fully populated at construction and has no update method.
 */
package app.variant.picker

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.productdetails.binding.VariantSelectorBinding
import com.velnerix.bbm.app.domain.model.Variant

class VariantSelectorView(
    context: Context,
    variantName: String,
    variants: List<Variant>,
    currentEan: String,
    listener: VariantSelectionListener,
) : LinearLayout(context) {

    private val binding = VariantSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = VariantAdapter(currentEan, listener)

    init {
        binding.title.text = variantName
        binding.variantList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.variantList.adapter = adapter
        adapter.setVariants(variants)
    }

    /**
     * Every method has an empty default, so implementers override only the callbacks they need.
     */
    interface VariantSelectionListener {
        fun onVariantIndexSelected(index: Int) { /* no-op */ }
        fun onVariantSelected(variant: Variant) { /* no-op */ }
        fun onSelectionCleared() { /* no-op */ }
    }
}
