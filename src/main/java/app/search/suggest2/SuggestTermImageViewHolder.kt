/*
 * Binds a product suggestion row: it loads the product thumbnail into the image view, shows the
 * title and reports taps with the product's pid. create inflates the row binding without attaching
 * it and passes in the ImageLoader used for the thumbnail.
 */
package app.search.suggest2

import app.search.adapter.SuggestContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.utils.IntentUtils
import app.productdetails.binding.ImageLabelRowBinding
import com.velnerix.bbm.app.net.image.ImageLoader
import resources.Dimens
import resources.Drawables
import app.search.suggest.SuggestProductItem
import connection.ClickTracer

class SuggestTermImageViewHolder(private val binding: ImageLabelRowBinding, private val clickListener: SuggestContract.SuggestItemClickListener, private val imageLoader: ImageLoader) : RecyclerView.ViewHolder(binding.root) {
 
    fun bind(suggestTermItem: SuggestProductItem) {
        // thumbImage is passed through replaceSizePlaceholders with the suggest_image_size
        // dimension in pixels as both width and height. The result is then loaded into the image
        // view with placeholder and error drawables.
        imageLoader.load(IntentUtils.replaceSizePlaceholders(binding.image.context, itemView.resources.getDimensionPixelSize(Dimens.suggest_image_size), itemView.resources.getDimensionPixelSize(Dimens.suggest_image_size), suggestTermItem.thumbImage), Drawables.suggest_placeholder, Drawables.suggest_error, binding.image)
        binding.label.text = suggestTermItem.title
        itemView.setOnClickListener { v: View? ->
            ClickTracer.onClickEnter(v)
            // The finally block keeps the ClickTracer enter and exit calls balanced if the
            // listener throws.
            try {
                clickListener.onSuggestProductClick(suggestTermItem.pid)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
 
    companion object {
        fun create(viewGroup: ViewGroup, suggestItemClickListener: SuggestContract.SuggestItemClickListener, imageLoader: ImageLoader): SuggestTermImageViewHolder {
            val binding: ImageLabelRowBinding = ImageLabelRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return SuggestTermImageViewHolder(binding, suggestItemClickListener, imageLoader)
        }
    }
}
