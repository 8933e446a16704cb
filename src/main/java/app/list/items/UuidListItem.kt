package app.list.items

import java.util.UUID

/**
 * Each instance gets a fresh random id, which doubles as its name; selected starts true.
 */
class UuidListItem : ListItem {
    override val id: String = UUID.randomUUID().toString()
    var selected: Boolean = true
    override val name: String get() = id
    override val itemViewType: Int get() = 2
}
