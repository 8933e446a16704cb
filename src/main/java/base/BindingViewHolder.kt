package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder that keeps the view binding of its row; the row view is the binding's
 * root.
 */
open class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/**
 * Inflates a row with [inflateFunction] into [parent] (not attached) and wraps it in a holder.
 * [clickableBinding] sets whether the row's root view takes clicks.
 */
fun <B : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    inflateFunction: (LayoutInflater, ViewGroup, Boolean) -> B,
    clickableBinding: Boolean = true
): BindingViewHolder<B> {
    val binding = inflateFunction(LayoutInflater.from(parent.context), parent, false)
    binding.root.isClickable = clickableBinding
    return BindingViewHolder(binding)
}
