/*
 * Binds a form layout rooted at a NestedScrollView and holds its children in public final fields.
 * There are seven required children: two buttons, an icon, a text input field with its layout, and
 * title and message texts. The constructor is private, so bind is the only way to get an instance.
 * Each lookup that returns null stops binding with a NullPointerException naming the missing
 * resource, and only a fully bound form is returned.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot already narrowed to NestedScrollView, matching the cast
     * done at the end of bind.
     */
    private final NestedScrollView rootView;
    public final Button submitButton;
    public final AppCompatImageView iconView;
    public final Button cancelButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final TextView messageText;

    private FormBinding(NestedScrollView rootView, Button submitButton, AppCompatImageView iconView, Button cancelButton, TextInputEditText inputField, TextInputLayout inputLayout, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Checks run submit, icon, cancel, input field, input layout, title, message. If the input
     * field and the title are both absent, only the input field's ID appears in the exception.
     */
    public static FormBinding bind(View rootView) {
        Button submitButton = ViewBindings.findChildViewById(rootView, ViewIds.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.submitButton));
        }

        // The icon field is filled from ViewIds.formIcon, so renaming either side must keep this
        // pairing.
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, ViewIds.formIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.formIcon));
        }

        Button cancelButton = ViewBindings.findChildViewById(rootView, ViewIds.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cancelButton));
        }

        TextInputEditText inputField = ViewBindings.findChildViewById(rootView, ViewIds.inputField);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.inputField));
        }

        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, ViewIds.inputLayout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.inputLayout));
        }

        TextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.formTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.formTitleText));
        }

        TextView messageText = ViewBindings.findChildViewById(rootView, ViewIds.messageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.messageText));
        }

        // The root is cast only here, after all children are found. A root of another type throws
        // ClassCastException rather than the missing-view exception.
        return new FormBinding((NestedScrollView) rootView, submitButton, iconView, cancelButton, inputField, inputLayout, titleText, messageText);
    }

}
