/*
 * Writes user-entered values into form field definitions by list position and then calls the error
 * callback after every write. setItems must run first, because with the initial empty list any
 * position throws IndexOutOfBoundsException.
 */
package app.callbacks

import app.field.types.DateField
import app.field.types.FieldDefinition
import app.field.types.FormField
import app.field.types.SelectField
import java.util.Calendar

class FormModel(
    private val onFormChangedListener: ErrorCallback,
    private val onCountryChangeListener: RefreshCallback
) {

    private var items: List<FieldDefinition> = listOf()

    fun updateItemValue(linearPosition: Int, value: Any?) {
        val description = items[linearPosition]
        when (description) {
            is FormField -> description.value = value as? String ?: ""
            is SelectField.ShippingCountryField -> {
                description.value = value as? Int
                onCountryChangeListener.onRefresh()
            }

            is SelectField -> description.value = value as? Int
            is DateField -> description.selectedDate = value as? Calendar
        }
        onFormChangedListener.onError()
    }

    fun setItems(data: List<FieldDefinition>) {
        this.items = data
    }
}
