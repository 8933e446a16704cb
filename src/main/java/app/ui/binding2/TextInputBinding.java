/*
 * Binds a text input layout made of a ConstraintLayout root with an edit field, its
 * TextInputLayout and a helper text view. inflate builds the tree unattached and hands it to bind.
 * bind resolves the three children in order and throws NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class TextInputBinding implements ViewBinding {

    public final AppCompatEditText inputField;

    private final ConstraintLayout rootView;

    public final TextInputLayout inputLayout;

    public final TextView helperText;

    private TextInputBinding(ConstraintLayout rootView, AppCompatEditText inputField, TextInputLayout inputLayout, TextView helperText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root that bind expects, rather than the parent.
        // Attaching happens afterwards by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.textInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputBinding bind(View rootView) {
        // Lookups run in the order edit field, input layout, helper text, and id is updated before
        // each one so the thrown message names the failing view. For example, an absent helper
        // text reports ViewIds.helperText.
        int id = ViewIds.inputField;
        AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = ViewIds.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = ViewIds.helperText;
                TextView helperText = ViewBindings.findChildViewById(rootView, id);
                if (helperText != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here instead
                    // of NullPointerException.
                    return new TextInputBinding((ConstraintLayout) rootView, inputField, inputLayout, helperText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
