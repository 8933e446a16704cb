/*
 * Wraps spinner selection into a position callback, tracing each selection through ClickTracer;
 * selecting nothing is ignored.
 */
package com.velnerix.bbm.extension

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import connection.ClickTracer

fun Spinner.setOnItemSelected(onItemSelected: (Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            selectedView: View?,
            position: Int,
            id: Long
        ) {
            ClickTracer.onItemClickEnter(selectedView, position)
            // The finally block makes onItemClickExit run even when the callback throws, so each
            // enter call is paired with an exit.
            try {
                onItemSelected.invoke(position)
            } finally {
                ClickTracer.onItemClickExit()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }
}
