// Stand-in for the whiteelephant month picker (com.whiteelephant.monthpicker.MonthPickerDialog,
// not served by Maven Central), under the obfuscated names the app uses: a_2 is the dialog,
// a_2.d_2 its Builder (a(int) = setMinYear, b(int) = setMaxYear, a() = build) and a_2.f_2 its
// OnDateSetListener (K1 = onDateSet(selectedMonth, selectedYear), the month zero-based). The
// dialog is a plain AlertDialog with a month and a year NumberPicker.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class a_2 extends AlertDialog {

    /** OnDateSetListener. */
    public interface f_2 {
        void K1(int selectedMonth, int selectedYear);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    a_2(Context context, final f_2 listener, int minYear, int maxYear, int year, int month) {
        super(context);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(java.util.Arrays.copyOf(new java.text.DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface dialog, int which) -> {
            if (listener != null) {
                listener.K1(monthPicker.getValue(), yearPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface dialog, int which) -> dialog.cancel());
    }

    /** Builder: the context, the listener, the year and the zero-based month first shown. */
    public static class d_2 {
        private final Context context;
        private final f_2 listener;
        private final int year;
        private final int month;
        private int minYear = 1900;
        private int maxYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 100;

        public d_2(Context context, f_2 listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }

        /** setMinYear. */
        public d_2 a(int minYear) {
            this.minYear = minYear;
            return this;
        }

        /** setMaxYear. */
        public d_2 b(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /** build. */
        public a_2 a() {
            return new a_2(context, listener, minYear, maxYear, year, month);
        }
    }
}
