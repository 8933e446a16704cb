/*
 * Shows a select field as a labelled spinner whose entries come from the field's string-array
 * resource. Prefix fields get a PrefixSpinnerAdapter and all other fields a plain ArrayAdapter. A
 * single selection listener, set in init, sends the chosen index to the form model at the holder's
 * adapter position.
 */
package bbm.editpersonaldetails.view.holder

import app.form.adapter.PrefixSpinnerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import base.BindingViewHolder
import com.velnerix.bbm.extension.setOnItemSelected
import app.ui.binding2.SpinnerRowBinding
import app.callbacks.FormModel
import app.field.types.SelectField
import app.field.types.SelectField.PrefixSelectField

class DropdownFieldViewHolder(
    binding: SpinnerRowBinding,
    private val onFieldChangedListener: FormModel
) : BindingViewHolder<SpinnerRowBinding>(binding) {

    private val spinner: AppCompatSpinner
        get() = binding.spinner

    init {
        // The listener is set once per holder, not per bind. It reads the position on each
        // selection, so a recycled holder reports for the row it currently shows.
        spinner.setOnItemSelected { index ->
            onFieldChangedListener.updateItemValue(bindingAdapterPosition, index)
        }
    }

    fun bind(field: SelectField) {
        val context = itemView.context
        val adapter = if (field is PrefixSelectField) {
            PrefixSpinnerAdapter(context, context.resources.getStringArray(field.optionsRes))
        } else {
            ArrayAdapter<Any>(
                context,
                android.R.layout.simple_spinner_item,
                context.resources.getStringArray(field.optionsRes)
            ).apply {
                // The drop-down list uses its own row layout, separate from the closed spinner's
                // layout.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }
        spinner.adapter = adapter
        // The stored value is a string holding the entry index, so "2" selects the third entry.
        // When the value is null, setSelection is not called.
        field.value?.toInt()?.let { spinner.setSelection(it) }
        binding.label.text = field.getLabel(context)
    }

    companion object DropdownFieldViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onFieldChangedListener: FormModel
        ): DropdownFieldViewHolder =
            DropdownFieldViewHolder(
                SpinnerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFieldChangedListener
            )
    }
}
