/*
 * Small view helpers: showing and hiding the soft keyboard, clearing an activity's focus, filling
 * a text view from HTML with clickable links, and reading a resolved theme attribute.
 */
package com.velnerix.bbm.app.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.StringRes;

public class ViewUtils {

	public static void showKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not made directly by the user.
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding goes by the view's window token, so the view must be attached to a window for
		// this to take effect.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void hideKeyboardForCurrentFocus(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token, so nothing happens.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// Keeps clearing focus until no view holds it or the same view keeps it
	public static void clearFocus(Activity activity) {
		View view;
		// Clearing focus can hand it to another view, which is why the loop re-reads the current
		// focus each time.
		while ((view = activity.getCurrentFocus()) != null) {
			view.clearFocus();
			if (activity.getCurrentFocus() == view) {
				return;
			}
		}
	}

	public static void setHtmlTextFromResource(TextView textView, TransformationMethod allCapsTransformationMethod, @StringRes int resourceId, Object... formatArgs) {
		setHtmlText(textView, allCapsTransformationMethod, textView.getContext().getString(resourceId, formatArgs));
	}

	public static void setHtmlText(TextView textView, TransformationMethod allCapsTransformationMethod, String text) {
		textView.setText(Html.fromHtml(text));
		// LinkMovementMethod makes the parsed anchor tags respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// The transformation, such as all-caps, changes only how the text is displayed, not the
		// stored text.
		textView.setTransformationMethod(allCapsTransformationMethod);
	}

    public static int resolveThemeAttribute(@AttrRes int attrResId, Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references to the final value; an attribute the theme lacks leaves
        // data at 0.
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        return typedValue.data;
    }
}
