package app.lists.items

/**
 * A row of a paged list: its type, an id that tells rows of one type apart, and the content that
 * tells whether a row has changed.
 */
interface ListItem {
    val itemViewType: ListItemType
    val itemId: String
    val content: String

    enum class ListItemType {
        CONTENT_ITEM,
        HEADER_ITEM,
        ERROR_ITEM,
        LOADING_ITEM;

        /** The RecyclerView view type of the rows of this type. */
        val viewType: Int
            get() = ordinal
    }
}
