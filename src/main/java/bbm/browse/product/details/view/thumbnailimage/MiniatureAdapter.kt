/*
 * Adapter for the strip of small asset images under the carousel, where one entry is marked with a
 * selected background. Binding loads the resized image and picks the background by comparing the
 * position with selectedPosition. setSelectedPosition moves the selection and notifies the old and
 * new rows so they rebind with the right background.
 */
package bbm.browse.product.details.view.thumbnailimage

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbm.browse.databinding.ProductMiniatureItemBinding
import com.velnerix.bbm.app.base.setBackgroundRes
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.utils.replaceSizePlaceholders
import com.velnerix.bbm.app.net.image.ImageLoader
import resources.Drawables
import base.BindingViewHolder
import base.createBindingViewHolder

internal class MiniatureAdapter(
    productAssets: List<ProductAsset>,
    private val imageLoader: ImageLoader,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val onClickItem: (Int) -> Unit,
) : ListAdapter<ProductAsset, BindingViewHolder<ProductMiniatureItemBinding>>(ProductAssetDiffCallback()) {

    /**
     * Index of the highlighted miniature. It starts at 0, so the first asset is highlighted before
     * any tap or page change.
     */
    private var selectedPosition: Int = 0

    init {
        submitList(productAssets)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ProductMiniatureItemBinding> {
        return createBindingViewHolder(
            parent = parent,
            inflateFunction = ProductMiniatureItemBinding::inflate,
            clickableBinding = false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ProductMiniatureItemBinding>, position: Int) {
        with(holder.binding) {
            // The click is reported first so the owner can scroll the carousel. Any later call
            // from the owner's page callback with the same index returns early, because the
            // selection already matches.
            productPicture.setOnClickListener {
                onClickItem(position)
                setSelectedPosition(position = position)
            }

            loadImage(binding = this, url = getItem(position).url)

            // The background is set on every bind, so a recycled view never keeps a highlight from
            // its previous row.
            setMiniatureBackground(binding = this, isSelected = selectedPosition == position)
        }
    }

    private fun loadImage(binding: ProductMiniatureItemBinding, url: String) {
        imageLoader.load(
            url = binding.productPicture.context.replaceSizePlaceholders(
                width = imageWidth,
                height = imageHeight,
                imageUrl = url
            ),
            placeholderDrawableResId = Drawables.imagePlaceholder, // drawable for loading status
            failImageDrawableResId = Drawables.imageError, // drawable for error status
            imageView = binding.productPicture
        )
    }

    private fun setMiniatureBackground(binding: ProductMiniatureItemBinding, isSelected: Boolean) {
        binding.productPicture.setBackgroundRes(
            drawableRes = when (isSelected) {
                true -> Drawables.miniatureSelectedBackground // miniature selected
                false -> Drawables.miniatureBackground // miniature not selected
            }
        )
    }

    /**
     * Notifying both rows makes onBindViewHolder run again for each of them. For example, moving
     * from 0 to 2 rebinds row 0 with the plain background and row 2 with the selected one. The
     * early return skips rebinding when nothing changes.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return

        val oldPosition = selectedPosition
        notifyItemChanged(oldPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }
}
