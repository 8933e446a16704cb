/*
 * Builds a view with a fixed-size list filled by ValteVanAdapter and two terms texts. Both texts
 * are formatted from the same HTML resource with different arguments, and their link taps reach
 * onLinkClickedListener through onUrlClick.
 */
package loyalty.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.app.utils.setFormattedHtmlResource
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import databinding.ValteVanBinding

class ValteVanView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
  UrlClickListener {
  /**
   * Receives each tapped URL; while it is null, taps are ignored.
   */
  var onLinkClickedListener: ((String) -> Unit)? = null
  @VisibleForTesting
  val binding: ValteVanBinding =
    ValteVanBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Runs after binding is set, because binding is declared above this block.
   */
  init {
    setupRecycler()
    setupTerms()
  }

  private fun setupRecycler() {
    binding.recyclerView.apply {
      adapter = ValteVanAdapter(context)
      setHasFixedSize(true)
    }
  }

  private fun setupTerms() {
    // One transformation method, with this view as its click listener, serves both texts.
    val linkTransformationMethod = LinkTransformationMethod(this)
   val arg =context.getString(R.string.terms_arg)
    binding.termsConditionsTextView.setFormattedHtmlResource(
      linkTransformationMethod,
      R.string.terms_format,
      arg,
    )
    val  argHertz = context.getString(R.string.terms_hertz_arg)
    binding.termsConditionsAndHertzTextView.setFormattedHtmlResource(
      linkTransformationMethod,
      R.string.terms_format,
      argHertz,
    )
  }

  override fun onUrlClick(url: String) {
    onLinkClickedListener?.invoke(url)
  }
}
