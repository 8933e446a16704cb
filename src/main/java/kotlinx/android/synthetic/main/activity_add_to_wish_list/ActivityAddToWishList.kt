@file:JvmName("ActivityAddToWishListKt")

package kotlinx.android.synthetic.main.activity_add_to_wish_list

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_add_to_wish_list (the plugin ended with Kotlin 1.8): each looks its view up by id
 * (missing from the layout: NullPointerException, as the plugin's accessors gave on use).
 */

val Activity.wishListCreateAndAddButton: Button
    get() = findViewById<Button>(R.id.wishListCreateAndAddButton)!!

val Activity.wishListRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.wishListRecyclerView)!!

val Activity.addToWishListLabelLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.addToWishListLabelLayout)!!

val Activity.addToWishListEditText: EditText
    get() = findViewById<EditText>(R.id.addToWishListEditText)!!

val Activity.errorBanner: ErrorBannerView
    get() = findViewById<ErrorBannerView>(R.id.errorBanner)!!
