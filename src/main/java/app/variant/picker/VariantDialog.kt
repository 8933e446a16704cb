/*
 * Dialog that shows one selector row per variant group and reports a newly chosen variant to a
 * close listener. Rows send their picks here, and the last pick from any row is kept in
 * selectedVariant. The action button, or a repeat tap on the same item, confirms that pick only
 * when its EAN differs from the current one, then dismisses. Callers chain construction,
 * setOnCloseListener and setVariants before showing, because the listener must be set before any
 * confirm path reads it.
 */
package app.variant.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.productdetails.binding.ButtonContainerBinding
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.extension.isTouchOutside
import connection.ClickTracer

class VariantDialog(context: Context) : Dialog(context),
    VariantSelectorView.VariantSelectionListener {

    private val binding: ButtonContainerBinding = ButtonContainerBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned only in setOnCloseListener; reading it before that throws an uninitialized-property
     * exception.
     */
    private lateinit var dialogCloseListener: OnCloseClickListener
    /**
     * Shared by all rows, so a pick in one group replaces a pick made in another.
     */
    private var selectedVariant: Variant? = null
    private var currentEan: String? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setOnCloseListener(onCloseClickListener: OnCloseClickListener): VariantDialog {
        dialogCloseListener = onCloseClickListener
        binding.actionButton.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                // Notify the listener only if a different variant was picked
                selectedVariant?.let { newVariant ->
                    if (newVariant.ean != currentEan) dialogCloseListener.onVariantConfirmed(newVariant)
                }
                dismiss()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        // The custom outside-touch handler is attached only in this call.
        setupOutsideTouch()
        return this
    }

    /**
     * Populates the product variants from a map where the key is the variant type name (e.g. "Size")
     * and the value is the list of variants (e.g. "300mm", "400mm", "500mm")
     */
    fun setVariants(variants: Map<String, List<Variant>>, currentEan: String): VariantDialog {
        this.currentEan = currentEan
        // Remove the views added by a previous call so that only the latest result is shown
        binding.contentLayout.removeAllViews()
        // Rows appear in the map's key iteration order. Each entry gets its own selector view, and
        // so its own adapter with its own highlight state.
        variants.keys.forEach { variantName ->
            variants[variantName]?.let { currentVariants ->
                val variantSelectorView = VariantSelectorView(
                    context,
                    variantName,
                    currentVariants,
                    currentEan,
                    this
                )
                binding.contentLayout.addView(variantSelectorView)
            }
        }
        return this
    }

    override fun onVariantSelected(variant: Variant) {
        selectedVariant = variant
    }

    /**
     * Reached on a repeat tap of the same item; it acts like the action button, confirming a
     * different variant and closing.
     */
    override fun onSelectionCleared() {
        selectedVariant?.let {
            if (it.ean != currentEan) dialogCloseListener.onVariantConfirmed(it)
        }
        dismiss()
    }

    private fun setupOutsideTouch() {
        binding.container?.setOnTouchListener { _, event ->
            binding.contentLayout?.let { layout ->
                if (layout.isTouchOutside(event) && isShowing) {
                    dismiss()
                }
            }
            // Returning false leaves the event unconsumed, so the container's own touch handling
            // still runs.
            false
        }
    }

    interface OnCloseClickListener {
        fun onVariantConfirmed(variant: Variant)
    }

}
