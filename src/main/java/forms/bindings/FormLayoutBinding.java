/*
 * Binds a form layout's views. bind looks up six required children under a root view by ID and
 * wraps them, together with the root, in a binding whose public fields give direct access. Lookup
 * stops at the first missing view and throws with that view's resource name, so a binding is built
 * only when all six are found.
 */
package forms.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.review.screen.ViewIds;

import com.velnerix.bbm.app.view.MaterialEditText;

/** A view binding implementation. */
public final class FormLayoutBinding implements ViewBinding {
	/**
	 * Kept private and exposed only through getRoot, as the ViewBinding root.
	 */
	@NonNull private final FrameLayout rootView;

	@NonNull public final Button submitButton;

	@NonNull public final LinearLayout contentLayout;

	@NonNull public final ScrollView scrollView;

	@NonNull public final MaterialEditText firstEditText;

	@NonNull public final MaterialEditText secondEditText;

	@NonNull public final MaterialEditText thirdEditText;

	private FormLayoutBinding(
			@NonNull FrameLayout rootView, @NonNull Button submitButton, @NonNull LinearLayout contentLayout,
			@NonNull ScrollView scrollView, @NonNull MaterialEditText firstEditText, @NonNull MaterialEditText secondEditText,
			@NonNull MaterialEditText thirdEditText) {
		this.rootView = rootView;
		this.submitButton = submitButton;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.firstEditText = firstEditText;
		this.secondEditText = secondEditText;
		this.thirdEditText = thirdEditText;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FormLayoutBinding bind(@NonNull View rootView) {
		// Holds the last ID tried, so after a break it names the view that was not found.
		int id;
		// Each failed lookup breaks out of this block to the throw below; only a complete set of
		// views reaches the return.
		missingId: {
			id = ViewIds.submitButtonId;
			Button submitButton = ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) {
				break missingId;
			}

			id = ViewIds.contentLayoutId;
			LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = ViewIds.scrollViewId;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = ViewIds.firstEditTextId;
			MaterialEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
			if (firstEditText == null) {
				break missingId;
			}

			id = ViewIds.secondEditTextId;
			MaterialEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
			if (secondEditText == null) {
				break missingId;
			}

			id = ViewIds.thirdEditTextId;
			MaterialEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
			if (thirdEditText == null) {
				break missingId;
			}

			// The cast throws a ClassCastException if the root passed in is not a FrameLayout.
			return new FormLayoutBinding((FrameLayout) rootView, submitButton, contentLayout, scrollView, firstEditText, secondEditText, thirdEditText);
		}
		// Turns the numeric ID into its resource name for the message. For example, a missing
		// scroll view makes the message end with the name behind ViewIds.scrollViewId.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
