package app.lists.items

/**
 * The loading row that PagingListAdapter puts below a list while a further page loads (its base
 * onCreateViewHolder makes a LoadingViewHolder for it).
 */
class ItemComparator : ListItem {
    override val itemViewType get() = ListItem.ListItemType.LOADING_ITEM
    override val itemId get() = ListItem.ListItemType.LOADING_ITEM.toString()
    override val content get() = itemId
}
