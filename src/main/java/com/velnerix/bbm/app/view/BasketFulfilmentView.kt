/*
 * Inflates the view_basket_fulfilment layout into itself at construction, and the JvmOverloads
 * constructor lets it be created both from code and from XML.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import resources.LayoutRes

class BasketFulfilmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as root attaches the inflated views as children.
        View.inflate(context, LayoutRes.view_basket_fulfilment, this)
    }
}
