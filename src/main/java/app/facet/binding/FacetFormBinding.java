/*
 * Binds a form rooted in a ConstraintLayout: name, email and notes MaterialEditText inputs, labels
 * for name and email, two BulletTextView lines, submit and cancel buttons, and a LinearLayout
 * button bar. bind walks ten ids in a fixed order and stops at the first absent view, throwing
 * with that id's resource name. Once all are found, the root is cast and passed with the children
 * to the private constructor.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.ViewIds;
import com.velnerix.bbm.app.view.BulletTextView;
import com.velnerix.bbm.app.view.MaterialEditText;

public final class FacetFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up with the shared ViewIds.primaryButton, while cancelButton uses its own
     * formCancelButton id rather than ViewIds.secondaryButton.
     */
    @NonNull
    public final Button submitButton;

    /**
     * nameInput, emailInput and notesInput share the MaterialEditText type; which field is which
     * depends only on the id each was found by.
     */
    @NonNull
    public final MaterialEditText nameInput;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final MaterialEditText emailInput;

    @NonNull
    public final MaterialEditText notesInput;

    @NonNull
    public final BulletTextView bulletOne;

    @NonNull
    public final BulletTextView bulletTwo;

    @NonNull
    public final Button cancelButton;

    /**
     * The bar and the two buttons are separate lookups from the root, and nothing here requires
     * the buttons to sit inside buttonBar.
     */
    @NonNull
    public final LinearLayout buttonBar;

    /**
     * Parameter order matches the lookup order in bind, with rootView prepended.
     */
    private FacetFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull MaterialEditText nameInput, @NonNull TextView nameLabel, @NonNull TextView emailLabel,
            @NonNull MaterialEditText emailInput, @NonNull MaterialEditText notesInput,
            @NonNull BulletTextView bulletOne, @NonNull BulletTextView bulletTwo, @NonNull Button cancelButton,
            @NonNull LinearLayout buttonBar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.notesInput = notesInput;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetFormBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup and never after, so breaking out of this labeled
        // block on a null leaves the failing id; a missing second bullet leaves
        // ViewIds.formBulletTwo.
        missingId: {
            id = ViewIds.primaryButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ViewIds.formNameInput;
                MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                if (nameInput != null) {
                    id = ViewIds.formNameLabel;
                    TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
                    if (nameLabel != null) {
                        id = ViewIds.formEmailLabel;
                        TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
                        if (emailLabel != null) {
                            id = ViewIds.formEmailInput;
                            MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                            if (emailInput != null) {
                                id = ViewIds.formNotesInput;
                                MaterialEditText notesInput = ViewBindings.findChildViewById(rootView, id);
                                if (notesInput != null) {
                                    id = ViewIds.formBulletOne;
                                    BulletTextView bulletOne = ViewBindings.findChildViewById(rootView, id);
                                    if (bulletOne != null) {
                                        id = ViewIds.formBulletTwo;
                                        BulletTextView bulletTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (bulletTwo != null) {
                                            id = ViewIds.formCancelButton;
                                            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                                            if (cancelButton != null) {
                                                id = ViewIds.formButtonBar;
                                                LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
                                                if (buttonBar != null) {
                                                    // Every lookup returned non-null, so each @NonNull
                                                    // field holds a real view; a root that is not a
                                                    // ConstraintLayout fails here with
                                                    // ClassCastException.
                                                    return new FacetFormBinding((ConstraintLayout) rootView, submitButton, nameInput, nameLabel, emailLabel, emailInput, notesInput, bulletOne, bulletTwo, cancelButton, buttonBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; a NullPointerException carrying the resource name
        // signals that the layout lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
