@file:JvmName("ActivityInStoreMapKt")

package kotlinx.android.synthetic.main.activity_in_store_map

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torreria.maps.MapView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_in_store_map (the plugin ended with Kotlin 1.8): each looks its view up by id
 * (missing from the layout: NullPointerException, as the plugin's accessors gave on use).
 */

val Activity.venueMap: MapView
    get() = findViewById<MapView>(R.id.venueMap)!!

val Activity.floorButton: Button
    get() = findViewById<Button>(R.id.floorButton)!!

val Activity.inStoreMapProductDetailsView: View
    get() = findViewById<View>(R.id.inStoreMapProductDetailsView)!!

val Activity.inStoreMapProductTitle: TextView
    get() = findViewById<TextView>(R.id.inStoreMapProductTitle)!!

val Activity.inStoreMapAisleTextView: TextView
    get() = findViewById<TextView>(R.id.inStoreMapAisleTextView)!!

val Activity.inStoreMapProductImage: ImageView
    get() = findViewById<ImageView>(R.id.inStoreMapProductImage)!!
