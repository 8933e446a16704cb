package app.form.adapter

import androidx.recyclerview.widget.DiffUtil
import app.field.types.FieldDefinition

/**
 * The form's fields are the presenter's own objects, changed in place: an item is the same field
 * object, its contents the same while it equals itself (FormFieldAdapter).
 */
object FieldDiffCallback : DiffUtil.ItemCallback<FieldDefinition>() {
    override fun areItemsTheSame(oldItem: FieldDefinition, newItem: FieldDefinition) = oldItem === newItem

    override fun areContentsTheSame(oldItem: FieldDefinition, newItem: FieldDefinition) = oldItem == newItem
}
