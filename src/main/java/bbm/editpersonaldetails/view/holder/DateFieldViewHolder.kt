/*
 * Shows a date form field as a text field that can't take focus, where a tap opens a date picker.
 * The picker starts from the field's selected calendar, or from the clock's calendar when nothing
 * is selected. Dates after the clock's current time can't be picked. When a date is picked, its
 * year, month and day are written into that same calendar object, which goes to the form model at
 * the holder's adapter position, and the field then shows the date in long format.
 */
package bbm.editpersonaldetails.view.holder

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import base.BindingViewHolder
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.DateFormatter2
import app.ui.binding2.TextInputBinding
import app.callbacks.FormModel
import java.util.Calendar
import app.field.types.DateField

class DateFieldViewHolder(
    binding: TextInputBinding,
    private val onFieldChangedListener: FormModel,
    private val dateTimeProvider: Clock,
    private val localizedDateFormatter: DateFormatter2,
) : BindingViewHolder<TextInputBinding>(binding) {

    private val editText: AppCompatEditText = binding.inputField

    private val layout: TextInputLayout
        get() = binding.inputLayout

    private fun showDatePicker(calendar: Calendar?) {
        // When a date is already selected, that calendar object itself is changed by the listener
        // below, not a copy of it.
        val birthDateCalendar = calendar ?: dateTimeProvider.getCalendar()
        // Month is zero-based in both DatePicker and Calendar, so it passes through unchanged,
        // with 0 meaning January.
        val listener = DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
            birthDateCalendar.set(Calendar.YEAR, year)
            birthDateCalendar.set(Calendar.MONTH, month)
            birthDateCalendar.set(Calendar.DAY_OF_MONTH, day)
            // The position is read when the date is set, not when the dialog opens, so it matches
            // the row the holder is bound to at that moment.
            onFieldChangedListener.updateItemValue(bindingAdapterPosition, birthDateCalendar)
            val birthDate = birthDateCalendar.time
            editText.setText(localizedDateFormatter.formatLongDate(birthDate))
        }
        val datePickerDialog = DatePickerDialog(
                itemView.context,
                listener,
                birthDateCalendar.get(Calendar.YEAR),
                birthDateCalendar.get(Calendar.MONTH),
                birthDateCalendar.get(Calendar.DAY_OF_MONTH))
        // The upper limit comes from a fresh calendar from the clock, so today is the latest date
        // that can be picked.
        datePickerDialog.datePicker.maxDate = dateTimeProvider.getCalendar().timeInMillis
        datePickerDialog.show()
    }

    fun bind(field: DateField) {
        layout.hint = field.getHint(itemView.context)
        editText.apply {
            // The field can't take focus, so no keyboard opens and the picker is the only way to
            // change the date.
            isFocusable = false
            // A null selected date sets null text, which clears any date left over from an earlier
            // bind of this holder.
            setText(field.selectedDate?.let { localizedDateFormatter.formatLongDate(it.time) })
            // The listener is replaced on each bind so it uses the selected date of the field just
            // bound.
            setOnClickListener {
                showDatePicker(field.selectedDate)
            }
        }
    }

    companion object DateFieldViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onFieldChangedListener: FormModel,
            dateTimeProvider: Clock,
            localizedDateFormatter: DateFormatter2
        ): DateFieldViewHolder {
            val binding = TextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DateFieldViewHolder(
                binding,
                onFieldChangedListener,
                dateTimeProvider,
                localizedDateFormatter,
            )
        }
    }
}
