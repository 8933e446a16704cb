/*
 * Builds a recycler row that shows a fixed help string resource, rendered as HTML through
 * KeyboardUtils.setHtmlText. A link tap goes through the LinkTransformationMethod callback to
 * openLink, which opens the URL with the parent's context. All content is set once in create, so
 * the holder has no bind step.
 */
package app.orderhistory.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod

class HelpMessageViewHolder(
    binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The text is set here and not on bind because it never varies, so a recycled holder still
         * shows the same message.
         */
        fun create(parent: ViewGroup): HelpMessageViewHolder {
            val binding: SingleTextBinding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val linkTransformationMethod = LinkTransformationMethod(callback = { url -> openLink(parent, url) })

            KeyboardUtils.setHtmlText(binding.textView, linkTransformationMethod, parent.context.getString(bbm.orderhistory.R.string.need_help_message))

            return HelpMessageViewHolder(binding)
        }

        private fun openLink(parent: ViewGroup, url: String) {
            IntentUtils.openUrl(parent.context, url)
        }
    }
}
