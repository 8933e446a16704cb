package app.field.types

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * One field of the personal details and address form (FormFieldAdapter shows it by its [type]):
 * its label, hint and helper line, and whether it may stay empty. Written from its implementations
 * (FormField, SelectField, DateField) and callers (the form's view holders, FeatureFlagItemsModule).
 */
interface FieldDefinition {
    val labelRes: Int
    val hintRes: Int?
    val descriptionRes: Int?
    val type: FieldInputType

    fun isOptional(): Boolean = false

    fun isRequired(): Boolean

    fun getLabel(context: Context): String = context.getString(labelRes)

    /** The label, in the form's colour once [setDefaultColor] has set one. */
    fun buildSpannableLabel(context: Context): CharSequence =
        SpannableString(getLabel(context)).apply {
            defaultColor?.let { setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

    companion object {
        private var defaultColor: Int? = null

        /** The colour resource the fields' labels are shown in. */
        fun setDefaultColor(colorRes: Int) {
            defaultColor = colorRes
        }
    }
}
