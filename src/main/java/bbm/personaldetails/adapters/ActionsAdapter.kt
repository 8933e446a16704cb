/*
 * Shows account sections as tappable rows with a formatted title. The ListAdapter diffs submitted
 * lists with PersonalDetailDiffCallback; onCreateViewHolder inflates each row, and
 * onBindViewHolder fills its title and click listener, which reports each click to ClickTracer
 * around the callback.
 */
package bbm.personaldetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.account2.AccountSection
import com.velnerix.bbm.databinding.ItemActionNavigateNextBinding
import com.velnerix.bbm.extension.formatTitle
import connection.ClickTracer
import viewholder.BindingViewHolder
import viewholder.createViewHolder

class ActionsAdapter(private val onActionClicked: (AccountSection) -> Unit) :
    ListAdapter<AccountSection, BindingViewHolder>(PersonalDetailDiffCallback) {

    /**
     * Binds the item at [position] to the holder's views.
     */
    private fun bindItem(holder: BindingViewHolder, position: Int) {
        (holder.binding as ItemActionNavigateNextBinding).apply {
            getItem(position).let { item ->
                titleText.text = formatTitle(item.title)
                // The listener captures the item at bind time, so a recycled holder gets the new
                // position's item when it is rebound.
                root.setOnClickListener { onItemClickTraced(it, item) }
            }
        }
    }

    /**
     * Reports the click to the tracer around the action callback.
     */
    private fun onItemClickTraced(view: View, item: AccountSection) {
        ClickTracer.onClickEnter(view)
        // The finally block keeps onClickEnter and onClickExit paired even if the callback throws.
        try {
            onActionClicked(item)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * bindItem's cast relies on every holder being created here with this binding type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        createViewHolder(parent, ItemActionNavigateNextBinding::inflate)
}
