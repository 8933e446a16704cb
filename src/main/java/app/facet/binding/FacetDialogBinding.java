/*
 * Binds a dialog layout rooted in a LinearLayout: ok and cancel buttons, a title, a message, and a
 * text input with its wrapping layout. bind resolves the children one by one and throws on the
 * first one that is absent. contentLayout is the root itself, not a looked-up child.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.ViewIds;

public final class FacetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under ViewIds.primaryButton, the same id the actions, form and item bindings use for
     * their first button; cancelButton likewise reuses ViewIds.secondaryButton.
     */
    @NonNull
    public final Button okButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Same object as rootView, set by a cast in bind rather than by lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    private FacetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
            @NonNull Button cancelButton, @NonNull TextView messageText, @NonNull TextInputEditText inputText,
            @NonNull TextInputLayout inputLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits this block with id set to that view's id, so the thrown message
        // names the first missing view.
        missingId: {
            id = ViewIds.primaryButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton != null) {
                id = ViewIds.secondaryButton;
                Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = ViewIds.dialogMessage;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = ViewIds.dialogInput;
                        TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
                        if (inputText != null) {
                            id = ViewIds.dialogInputLayout;
                            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                // The cast comes before the title lookup, so a root of the wrong
                                // type throws ClassCastException here even if dialogTitle is
                                // absent. A missing earlier child is still reported first.
                                LinearLayout contentLayout = (LinearLayout) rootView;

                                id = ViewIds.dialogTitle;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    return new FacetDialogBinding((LinearLayout) rootView, okButton, cancelButton, messageText, inputText, inputLayout, contentLayout, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and the id's resource name is appended to the message;
        // a missing title gives the name of ViewIds.dialogTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
