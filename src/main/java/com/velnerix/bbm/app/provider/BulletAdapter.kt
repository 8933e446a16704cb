/*
 * RecyclerView adapter showing one string per row. Assigning items redraws the whole list through
 * notifyDataSetChanged, and each row binds its string through BulletViewHolder.
 */
package com.velnerix.bbm.app.provider

import android.view.ViewGroup

class BulletAdapter : BulletInfoAdapter() {

    override var items: List<String> = mutableListOf()
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder = BulletViewHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.bind(items.get(position))
    }
}
