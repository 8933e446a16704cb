package bbm.personaldetails.adapters

import androidx.recyclerview.widget.DiffUtil
import app.account2.AccountSection

/**
 * The account actions are constants, so an action is the same item, with the same content, only
 * as itself.
 */
object PersonalDetailDiffCallback : DiffUtil.ItemCallback<AccountSection>() {

    override fun areItemsTheSame(oldItem: AccountSection, newItem: AccountSection) = oldItem == newItem

    override fun areContentsTheSame(oldItem: AccountSection, newItem: AccountSection) = oldItem == newItem
}
