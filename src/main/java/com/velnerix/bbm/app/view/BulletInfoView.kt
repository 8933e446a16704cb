/*
 * Shows a headed list: showItems reveals the root, installs the caller's adapter on the inner
 * RecyclerView, feeds it each item's toString value and sets the label.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velnerix.bbm.app.provider.BulletInfoAdapter
import binding.ReviewListBinding

class BulletInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = ReviewListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Fixed size means adapter content changes do not trigger a relayout of the RecyclerView's
        // own bounds.
        binding.recyclerView.setHasFixedSize(true)
    }

    fun showItems(adapter: BulletInfoAdapter, items: List<Any>, headerText: String) {
        binding.root.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapter
        // Any item type is accepted, since only its string form reaches the adapter.
        adapter.items = items.map { it.toString() }
        binding.label.text = headerText
    }
}
