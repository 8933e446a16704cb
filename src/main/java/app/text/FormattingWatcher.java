/*
 * Adds an abstract format step to TextWatcher, whose callbacks subclasses must implement.
 */
package app.text;

import android.text.TextWatcher;

public abstract class FormattingWatcher implements TextWatcher {

    public abstract String format(CharSequence raw);

}
