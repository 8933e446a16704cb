/*
 * Binds the section's header row. It loads both products' images and shows either an image strip
 * or a message box, depending on which products are checked. bind reads the shared FbtUiState and
 * chooses between the message box and the content. updateVisibility then decides which images and
 * whether the plus icon appear. Each small show/hide helper toggles a single view.
 */
package com.velnerix.bbm.app.view.fbt

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnerix.bbm.app.base.loadImageSized
import com.velnerix.bbm.extension.setVisibleIf
import binding.MessageBoxBinding
import app.bbm.IntResourceIds
import com.velnerix.bbm.app.net.image.ImageLoader
import base.BindingViewHolder

class FbtImageContainerViewHolder(
    binding: MessageBoxBinding,
    private val imageLoader: ImageLoader,
    private val listener: FrequentlyBoughtTogetherView.Callback2?
) : BindingViewHolder<MessageBoxBinding>(binding) {

    companion object {
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            listener: FrequentlyBoughtTogetherView.Callback2?
        ): FbtImageContainerViewHolder = FbtImageContainerViewHolder(
            MessageBoxBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), imageLoader, listener
        )
    }

    fun bind(state: FbtUiState) {
        // Nothing is bound until the model arrives. The model needs at least two products, since
        // indexes 0 and 1 are read directly.
        val products = state.model?.products ?: return
        val primaryProduct = products[0]
        val secondaryProduct = products[1]

        val imageSize = binding.root.context.resources.getDimensionPixelSize(IntResourceIds.FBT_IMAGE_SIZE)

        // Both images are loaded on every bind, whether or not the matching checkbox is set.
        // Visibility is decided afterwards.
        binding.iconLeft.loadImageSized(primaryProduct.getPrimaryImage(), imageLoader, imageSize, imageSize)

        binding.iconRight.loadImageSized(secondaryProduct.getPrimaryImage(), imageLoader, imageSize, imageSize)

        // With neither product checked, the message box replaces the whole image strip. That is
        // why updateVisibility has no branch for this case.
        if (!state.isPrimaryProductChecked && !state.isSecondaryProductChecked) {
            showMessageBox()
            hideProductImageContainer()
        } else {
            hideMessageBox()
            updateVisibility(state)

            showProductImageContainer()
        }

        // Only the right-hand image reports a tap, and it always passes the secondary product. The
        // listener is reattached on each bind.
        binding.iconRight.setOnClickListener {
            listener?.onProductSelected(secondaryProduct)
        }
    }

    private fun showProductImageContainer() {
        binding.contentLayout.setVisibleIf(true)
    }

    private fun hideProductImageContainer() {
        binding.contentLayout.setVisibleIf(false)
    }

    private fun showMessageBox() {
        binding.messageBox.setVisibleIf(true)
    }

    private fun hideMessageBox() {
        binding.messageBox.setVisibleIf(false)
    }

    private fun hidePlusIcon() {
        (binding.iconCenter.setVisibleIf(false))
    }

    private fun showSecondaryImage() {
        (binding.iconRight.setVisibleIf(true))
    }

    private fun hideSecondaryImage() {
        (binding.iconRight.setVisibleIf(false))
    }

    private fun showPlusIcon() {
        (binding.iconCenter.setVisibleIf(true))
    }

    private fun showPrimaryImage() {
        (binding.iconLeft.setVisibleIf(true))
    }

    private fun hidePrimaryImage() {
        (binding.iconLeft.setVisibleIf(false))
    }

    /**
     * The plus icon appears only when both products are checked. For example, with only the
     * primary checked, the left image shows alone. If both flags are false, no branch runs and the
     * views keep their previous visibility.
     */
    private fun updateVisibility(state: FbtUiState) {
        when {
            state.isPrimaryProductChecked && state.isSecondaryProductChecked -> {
                showPrimaryImage()
                showPlusIcon()
                showSecondaryImage()
            }
            state.isPrimaryProductChecked && !state.isSecondaryProductChecked -> {
                showPrimaryImage()
                hidePlusIcon()
                hideSecondaryImage()
            }
            !state.isPrimaryProductChecked && state.isSecondaryProductChecked -> {
                hidePrimaryImage()
                hidePlusIcon()
                showSecondaryImage()
            }
        }
    }
}
