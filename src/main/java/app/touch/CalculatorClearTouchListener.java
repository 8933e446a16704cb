/*
 * Consumes a finger-down that lands outside the held field, after dismissing the field. Every
 * other event, including moves and touches inside the field, is passed on unhandled.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.velnerix.bbm.app.view.calculator.CalculatorEditText;
import com.velnerix.bbm.extension.ViewExtensionsKt;

/**
 * An on touch listener which calls {@link CalculatorEditText#clearFocusAndHide()} when a touch
 * outside the {@link CalculatorEditText} is detected.
 */
public final class CalculatorClearTouchListener implements View.OnTouchListener {

    private final CalculatorEditText editText;

    public CalculatorClearTouchListener(CalculatorEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked, so a gesture that starts inside the field and drags outside
        // never dismisses it.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (editText != null && ViewExtensionsKt.isTouchOutside(editText, event)) {
                editText.clearFocusAndHide();
                return true;
            }
        }
        return false;
    }
}
