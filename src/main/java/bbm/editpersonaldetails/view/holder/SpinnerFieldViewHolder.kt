/*
 * Shows an honorific field as a labelled spinner and sends the selected index to the form model.
 * When the selected entry's text matches the field's hint text, null is sent instead of the index.
 * The listener is set again on each bind, so it always checks against the hint of the field just
 * bound. The adapter colours the first entry shown in the closed spinner for optional fields that
 * have a hint.
 */
package bbm.editpersonaldetails.view.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import base.BindingViewHolder
import com.velnerix.bbm.extension.setOnItemSelected
import app.ui.binding2.SpinnerBinding
import app.callbacks.FormModel
import app.field.types.SelectField.HonorificField
import app.ui.res.LayoutIds
import app.ui.res.ResourceIds

class SpinnerFieldViewHolder(
    binding: SpinnerBinding,
    private val onFieldChangedListener: FormModel
) : BindingViewHolder<SpinnerBinding>(binding) {

    private val spinner: AppCompatSpinner
        get() = binding.spinner

    private fun createAdapter(field: HonorificField): ArrayAdapter<String> {
        return HintAwareSpinnerAdapter(
            field,
            itemView.context,
            LayoutIds.spinnerItem,
            itemView.context.resources.getStringArray(field.optionsRes)
        )
    }

    fun bind(field: HonorificField) {
        // The listener is set before the adapter and the selection, so it is already in place for
        // the field being bound when they change.
        spinner.setOnItemSelected { index ->
            // Selecting the hint entry counts as no value
            val id = if (field.hintRes != null && spinner.selectedItem == itemView.context.getString(field.hintRes)) {
                null
            } else {
                index
            }
            onFieldChangedListener.updateItemValue(bindingAdapterPosition, id)
        }
        spinner.adapter = createAdapter(field)
        // The value is parsed as an entry index, so "1" selects the second entry.
        field.value?.toInt()?.let { spinner.setSelection(it) }
        binding.label.text = field.getLabel(itemView.context)
    }

    /**
     * Only getView is overridden, so the colour applies to the closed spinner's view and not to
     * the rows of the open drop-down list.
     */
    class HintAwareSpinnerAdapter(
        private val honorificField: HonorificField,
        context: Context,
        layout: Int,
        items: Array<String>
    ) : ArrayAdapter<String>(context, layout, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            // Tints the leading hint entry of an optional field
            if (honorificField.isOptional() && honorificField.hintRes != null && position == 0) {
                (view as TextView).setTextColor(ContextCompat.getColor(view.context, ResourceIds.loginErrorRes))
            }
            return view
        }
    }

    companion object SpinnerFieldViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onFieldChangedListener: FormModel
        ): SpinnerFieldViewHolder =
            SpinnerFieldViewHolder(
                SpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFieldChangedListener
            )
    }
}
