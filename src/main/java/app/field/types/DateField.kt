package app.field.types

import android.content.Context
import bbm.editpersonaldetails.R
import java.util.Calendar

/**
 * The date of birth, picked in a date picker (DateFieldViewHolder); [selectedDate] is null until
 * one is picked. Written from its callers (FormModel, DateFieldViewHolder, the personal details
 * presenter).
 */
class DateField : FieldDefinition {
    override val labelRes: Int = R.string.date_of_birth_label
    override val hintRes: Int? = null
    override val descriptionRes: Int? = null
    override val type: FieldInputType = FieldInputType.CALENDAR

    var selectedDate: Calendar? = null

    override fun isOptional(): Boolean = true

    override fun isRequired(): Boolean = false

    fun getHint(context: Context): String = getLabel(context)
}
