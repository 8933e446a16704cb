/*
 * Shows a list of FieldDefinition items in a RecyclerView. It picks a view holder for each field's
 * input type and gives each row a flexbox grow weight. Fields arrive through submitFields, which
 * updates the shared FormModel and passes a copy to ListAdapter's diffing. The same FormModel goes
 * to every view holder and is refreshed from currentList on each create and bind, so holders see
 * the latest items. The RecyclerView must use a FlexboxLayoutManager, because binding casts each
 * item's layout params to its LayoutParams.
 */
package app.form.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ErrorCallback
import app.callbacks.FormModel
import app.callbacks.RefreshCallback
import app.field.types.FieldDefinition
import app.field.types.FieldInputType
import app.field.types.DateField as FormCalendarField
import app.field.types.SelectField as FormSpinnerField
import app.field.types.FormField as FormTextField
import app.field.types.PhoneNumberField
import app.field.types.ValidatedField
import bbm.editpersonaldetails.view.holder.DateFieldViewHolder
import bbm.editpersonaldetails.view.holder.DropdownFieldViewHolder
import bbm.editpersonaldetails.view.holder.SpinnerFieldViewHolder
import bbm.editpersonaldetails.view.holder.TextFieldViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.DateFormatter2
import base.BindingViewHolder

/**
 * [FormFieldAdapter] is responsible for displaying the various form fields in the form.
 *
 * It uses [FieldDefinition] to define the fields and the [FieldInputType] enum class to define the input type of the field
 *
 **/
class FormFieldAdapter(
    private val dateTimeProvider: Clock,
    private val localizedDateFormatter: DateFormatter2,
    onFormChangedListener: ErrorCallback,
    onCountryChangeListener: RefreshCallback,
) : ListAdapter<FieldDefinition, RecyclerView.ViewHolder>(FieldDiffCallback) {
    /**
     * One FormModel is shared by all view holders and carries both listeners passed to the
     * constructor.
     */
    private val formState =
        FormModel(
            onFormChangedListener =
                onFormChangedListener,
            onCountryChangeListener =
                onCountryChangeListener,
        )

    override fun getItemCount(): Int = currentList.size

    /**
     * The view type is the ordinal of the field's FieldInputType, which onCreateViewHolder maps
     * back through FieldInputType.entries.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].type.ordinal

    fun submitFields(fields: List<FieldDefinition>) {
        formState.setItems(fields)
        // A new ArrayList is submitted because ListAdapter ignores a submitList call that passes
        // the same list instance it already holds.
        submitList(ArrayList(fields))
    }

    /**
     * TEXT and TEXT_NUMBER both use TextFieldViewHolder. The when covers every FieldInputType
     * entry, so adding an entry needs a matching branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        formState.setItems(currentList)
        return FieldInputType.entries[viewType].let { viewTypeEnum ->
            when (viewTypeEnum) {
                FieldInputType.TEXT -> {
                    TextFieldViewHolder.create(parent, formState)
                }

                FieldInputType.TEXT_NUMBER -> {
                    TextFieldViewHolder.create(parent, formState)
                }

                FieldInputType.CALENDAR -> {
                    DateFieldViewHolder.create(
                        parent,
                        formState,
                        dateTimeProvider,
                        localizedDateFormatter,
                    )
                }

                FieldInputType.SPINNER -> {
                    DropdownFieldViewHolder.create(parent, formState)
                }

            FieldInputType.SPINNER_HONORIFICS -> SpinnerFieldViewHolder.create(parent, formState)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the field's class matches the holder chosen for its type. For example,
        // a CALENDAR item must be a DateField, or binding throws ClassCastException.
        val element = currentList[holder.bindingAdapterPosition]

        formState.setItems(currentList)

        when (holder) {
            is TextFieldViewHolder -> holder.bind(element as FormTextField)
            is DateFieldViewHolder -> holder.bind(element as FormCalendarField)
            is DropdownFieldViewHolder -> holder.bind(element as FormSpinnerField)
            is SpinnerFieldViewHolder -> holder.bind(element as FormSpinnerField.HonorificField)
        }

        applyFlexGrow(holder, position)
    }

    private fun applyFlexGrow(holder: RecyclerView.ViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
        val field = currentList[position]

        // The grow weights let fields share a row. A PrefixSelectField (0.3) beside a
        // PhoneNumberTextField (0.7) splits the spare width 3:7. Two 0.5 fields split it evenly,
        // and every other field grows with weight 1.
        params.flexGrow = when (field) {
            is FormSpinnerField.PrefixSelectField -> 0.3f
            is PhoneNumberField.PhoneNumberTextField -> 0.7f
            is FormTextField.AddressField,
            is ValidatedField.CustomValidatedField.CustomValidatedFieldDefault,
            -> 0.5f
            else -> 1.0f
        }
    }

    private companion object
}
