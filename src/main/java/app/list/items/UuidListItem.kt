/*
 * List item with view type 2. Its id and name are one random UUID generated once per instance, and
 * its selected flag starts as true.
 */
package app.list.items

import java.util.UUID

class UuidListItem : ListItem {
    private val id: String = UUID.randomUUID().toString()
    override fun getId(): String = id
    var selected: Boolean = true
    override fun getName(): String = id
    override fun getItemViewType(): Int = 2
}
