/*
 * Adapter for one horizontal row of variants that tracks which item is highlighted and forwards
 * taps to an outer listener. View holders report taps back to this adapter, which turns a first
 * tap into a selection and a repeat tap on the same item into a clear. It then rebinds every item
 * so only one stays highlighted.
 */
package app.variant.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.binding.TextPairBinding
import com.velnerix.bbm.app.domain.model.Variant

class VariantAdapter(
    private val currentEan: String,
    private val listener: VariantSelectorView.VariantSelectionListener
) : RecyclerView.Adapter<VariantViewHolder>(), VariantSelectorView.VariantSelectionListener {

    private var variants: List<Variant> = emptyList()
    /**
     * -1 means nothing has been tapped yet; until then the highlight follows currentEan.
     */
    private var selectedIndex = -1

    fun setVariants(value: List<Variant>) {
        variants = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = variants.size

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(
            variant = variants[position],
            isSelected = isVariantSelected(variants[position].ean, position),
            position = position,
            listener = this
        )
    }

    /**
     * A selected variant is one of the following:
     * - The one that was last clicked on by the user, or
     * - if nothing has been clicked yet, the variant with the current EAN
     */
    private fun isVariantSelected(ean: String, position: Int): Boolean {
        return if (selectedIndex == -1) {
            ean == currentEan
        } else {
            position == selectedIndex
        }
    }

    /**
     * Example: tapping 2 sends onVariantSelected(variants[2]) and stores 2, tapping 2 again sends
     * onSelectionCleared, and tapping 4 after that selects variants[4].
     */
    override fun onVariantIndexSelected(index: Int) {
        if (selectedIndex == index) {
            listener.onSelectionCleared()
        } else {
            listener.onVariantSelected(variants[index])
        }
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        return VariantViewHolder(
            TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
