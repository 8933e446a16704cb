/*
 * Adapter for a spinner of mobile prefixes. The open dropdown shows each full entry, with a check
 * indicator visible only on the first row. The closed spinner shows only the text before the first
 * space.
 */
package app.form.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.ui.res.LayoutIds
import app.ui.res.ViewIds
import com.velnerix.bbm.extension.setVisibleIf

class PrefixSpinnerAdapter(context: Context, mobilePrefixes: Array<String>) : ArrayAdapter<String>(context, 0, mobilePrefixes) {
    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused when given. The non-null assertions below throw if the inflated
        // row lacks either view.
        val view = convertView ?: inflater.inflate(LayoutIds.dropdownItem, parent, false)

        view.findViewById<View>(ViewIds.checkIndicator)!!
            .setVisibleIf(position == 0)

        view.findViewById<TextView>(ViewIds.prefixLabel)!!
            .text = getItem(position)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // For example, "+44 Example" shows "+44". An entry without a space is shown whole.
        val item = getItem(position)?.substringBefore(" ")

        val view = convertView ?: inflater.inflate(LayoutIds.spinnerItem, parent, false)

        if (view is TextView) {
            view.text = item
        }

        return view
    }
}
