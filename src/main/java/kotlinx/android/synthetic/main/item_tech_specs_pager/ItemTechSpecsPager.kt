@file:JvmName("ItemTechSpecsPagerKt")

package kotlinx.android.synthetic.main.item_tech_specs_pager

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout item_tech_specs_pager
 * (the plugin ended with Kotlin 1.8): each looks its view up by id in the fragment's view.
 */

val Fragment.subProductName: TextView
    get() = view!!.findViewById<TextView>(R.id.subProductName)!!

val Fragment.subProductCount: TextView
    get() = view!!.findViewById<TextView>(R.id.subProductCount)!!

val Fragment.subProductImage: ImageView
    get() = view!!.findViewById<ImageView>(R.id.subProductImage)!!

val Fragment.garroNorRecycler: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.garroNorRecycler)!!
