@file:JvmName("ItemPlaceKt")

package kotlinx.android.synthetic.main.item_place

import android.widget.TextView
import com.velnerix.bbm.R
import kotlinx.android.extensions.LayoutContainer

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout item_place (the
 * plugin ended with Kotlin 1.8): each looks its view up by id in the container view.
 */

val LayoutContainer.itemPlaceNameTextView: TextView
    get() = containerView!!.findViewById<TextView>(R.id.itemPlaceNameTextView)!!
