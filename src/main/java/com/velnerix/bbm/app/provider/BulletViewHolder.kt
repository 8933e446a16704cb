/*
 * Row holder for one bullet string: create inflates the row layout, and bind writes the string
 * into its text view.
 */
package com.velnerix.bbm.app.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import com.velnerix.bbm.R

class BulletViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        fun create(parent: ViewGroup) : BulletViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the view, which RecyclerView does itself.
            val view = inflater.inflate(R.layout.item_product_bullet_info, parent, false)
            return BulletViewHolder(view)
        }
    }

    fun bind(legalItem: String) {
        containerView.findViewById<TextView>(R.id.productInfoItemTextView)!!.text = legalItem
    }
}
