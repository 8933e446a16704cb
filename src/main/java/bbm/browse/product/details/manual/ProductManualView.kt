/*
 * Inflates its layout into itself at construction, then shows a given manual name as underlined
 * text.
 */
package bbm.browse.product.details.manual

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import bbm.browse.AppResources
import com.velnerix.bbm.util.underline

/**
 * View representing a product manual.
 */
class ProductManualView(context: Context)
    : FrameLayout(context) {

    init {
        inflate(context, AppResources.LayoutRes.product_manual_view, this)
    }

    /**
     * The view is looked up on each call; a missing id throws.
     */
    fun setText(manualName: String) {
        val textView = findViewById<TextView>(AppResources.IdRes.productManualName)!!
        textView.text = manualName
        textView.underline()
    }

}
