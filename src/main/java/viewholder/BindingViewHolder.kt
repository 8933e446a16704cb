package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder that keeps the view binding of its row, for adapters that mix row types
 * and cast [binding] to the type they inflated. The typed holder is base.BindingViewHolder.
 */
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Inflates a row with [inflate] into the receiver (not attached) and wraps it in a holder.
 */
fun ViewGroup.createViewHolder(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): BindingViewHolder =
    BindingViewHolder(inflate(LayoutInflater.from(context), this, false))

@JvmName("createViewHolderIn")
fun createViewHolder(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): BindingViewHolder =
    parent.createViewHolder(inflate)

fun ViewGroup.createBindingViewHolder(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): BindingViewHolder =
    createViewHolder(inflate)
