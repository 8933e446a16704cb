/*
 * List row that carries an error message; every ErrorItem reports the same itemId, the type's
 * name.
 */
package app.lists.items

data class ErrorItem(
    val errorMessage: String
) : ListItem {
    override val itemViewType get() = ListItem.ListItemType.ERROR_ITEM
    override val itemId get() = ListItem.ListItemType.ERROR_ITEM.toString()
    override val content get() = errorMessage
}
