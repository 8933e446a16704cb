/*
 * Binds a tappable text row whose click is wrapped in ClickTracer enter and exit calls and then
 * passed to the list listener's hideLoading7. The listener is set once in init, so the holder
 * needs no per-item bind.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.databinding.TextBinding
import base.BindingViewHolder
import com.velnerix.bbm.basket.view.list.BasketListAdapter.BasketListListener
import connection.ClickTracer

class BasketRemoveViewHolder(
    private val callback: BasketListListener,
    binding: TextBinding
) : BindingViewHolder<TextBinding>(binding) {

    init {
        binding.textView.setOnClickListener(::clickRemove)
    }

    // Reports the click to the tracer around the actual handler.
    private fun clickRemove(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            removeClicked()
            ClickTracer.onClickExit()
        } catch (e: Throwable) {
            // Exit is called before rethrowing so a failing handler still closes the trace.
            ClickTracer.onClickExit()
            throw e
        }
    }

    private fun removeClicked() {
        callback.hideLoading7()
    }

    companion object {
        fun create(parent: ViewGroup, callback: BasketListListener): BasketRemoveViewHolder {
            val view = TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketRemoveViewHolder(callback, view)
        }
    }
}
