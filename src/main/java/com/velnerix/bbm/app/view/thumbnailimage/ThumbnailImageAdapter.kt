/*
 * Shows product asset thumbnails in a RecyclerView and marks one as selected with a border
 * drawable. The gallery listener drives the selection through selectThumbnail, and each row
 * reports its click through callback with its index. setImageSize and callback must both be set
 * before rows are bound. callback is lateinit, and a zero width or height makes every row show the
 * error drawable instead of loading.
 */
package com.velnerix.bbm.app.view.thumbnailimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.AppResources
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.IntentUtils.replaceSizePlaceholders
import timber.log.Timber

class ThumbnailImageAdapter(private val imageLoader: ImageLoader) :
    RecyclerView.Adapter<ThumbnailImageAdapter.ThumbnailViewHolder>(),
    CycledGalleryListener.SideScrollThumbnailsCallback {

    lateinit var callback: ThumbnailClickCallback
    private val assets: MutableList<ProductAsset> = arrayListOf()
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Index of the highlighted row, compared with each position as it is bound.
     */
    private var selectedPosition: Int = 0

    interface ThumbnailClickCallback {
        fun onThumbnailClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val rowItem = LayoutInflater.from(parent.context)
                .inflate(AppResources.Layout.product_assets_gallery_side_scrollbar_item, parent, false)

        return ThumbnailViewHolder(rowItem)
    }

    override fun getItemCount() = assets.size

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        loadImage(assets[position].url, holder.imageView)
        // The click index is captured at bind time. setAssets and selectThumbnail both rebind
        // every row through notifyDataSetChanged, which re-captures it.
        holder.bindClickListener(position, callback)
        holder.setSelectedState(selectedPosition == position)
    }

    fun setAssets(assets: List<ProductAsset>?) {
        // Null and empty input both yield one placeholder asset, so the list holds at least one
        // row after this call.
        this.assets.clear()

        if (assets == null || assets.isEmpty()) {
            addPlaceholder()
        } else {
            this.assets.addAll(assets)
        }
        notifyDataSetChanged()
    }

    private fun addPlaceholder() {
        assets.add(ProductAsset("", "", "", ProductAsset.AssetType.PrimaryImage))
    }

    fun setImageSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    private fun loadImage(imageUrl: String, imageView: ImageView) {
        if (!shouldDisplayImage()) {
            Timber.w("A gallery display image should not have the height or width equal to zero")
            imageView.setImageResource(AppResources.Drawables.ic_image_error)
            return
        }
        // The thumbnail size is put into the asset URL before loading, and the loader is given
        // loading and error drawables.
        val scaledImageUrl = replaceSizePlaceholders(imageView.context, width, height, imageUrl)
        imageLoader.load(scaledImageUrl, AppResources.Drawables.ic_image_loading, AppResources.Drawables.ic_image_error, imageView)
    }

    private fun shouldDisplayImage(): Boolean {
        return height != 0 && width != 0
    }

    override fun selectThumbnail(position: Int) {
        selectedPosition = position
        // The whole list is rebound, so the previous row loses its border and the new one gains
        // it.
        notifyDataSetChanged()
    }

    class ThumbnailViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once on first use; the !! throws if the row layout lacks this view.
         */
        val imageView by lazy { itemView.findViewById<ImageView>(AppResources.Id.sideThumbnailScrollImage)!! }

        fun bindClickListener(index: Int, callback: ThumbnailClickCallback) {
            imageView.setOnClickListener {
                callback.onThumbnailClicked(index)
            }
        }

        // Set border colour on selected thumbnail
        fun setSelectedState(isSelected: Boolean) {
            val resourceId = if (isSelected) {
                AppResources.Drawables.image_border_selected_background
            } else {
                AppResources.Drawables.image_border_background
            }

            imageView.background = ContextCompat.getDrawable(imageView.context, resourceId)
        }
    }
}
