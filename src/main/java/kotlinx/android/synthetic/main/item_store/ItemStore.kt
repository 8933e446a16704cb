@file:JvmName("ItemStoreKt")

package kotlinx.android.synthetic.main.item_store

import android.widget.ImageView
import android.widget.TextView
import com.velnerix.bbm.R
import kotlinx.android.extensions.LayoutContainer

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout item_store (the
 * plugin ended with Kotlin 1.8): each looks its view up by id in the container view.
 */

val LayoutContainer.itemStoreNameTextView: TextView
    get() = containerView!!.findViewById<TextView>(R.id.itemStoreNameTextView)!!

val LayoutContainer.itemStoreMarkerImageView: ImageView
    get() = containerView!!.findViewById<ImageView>(R.id.itemStoreMarkerImageView)!!

val LayoutContainer.itemStoreOpeningTimesTextView: TextView
    get() = containerView!!.findViewById<TextView>(R.id.itemStoreOpeningTimesTextView)!!

val LayoutContainer.itemStoreDistanceTextView: TextView
    get() = containerView!!.findViewById<TextView>(R.id.itemStoreDistanceTextView)!!
