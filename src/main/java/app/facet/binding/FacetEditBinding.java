/*
 * Binds an edit screen rooted in a ConstraintLayout: name and notes inputs each with their
 * TextInputLayout, a save button, a form LinearLayout, a photo FrameLayout and a ScrollView. bind
 * checks the eight children in order and returns a binding only when every one exists; the first
 * missing id becomes the exception message. The root is cast to ConstraintLayout only at the end,
 * after all lookups succeed.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.ViewIds;

public final class FacetEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is not found by id, since the lookup helper searches only the root's
     * descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * nameInput and nameLayout are bound independently by their own ids, and nothing in bind
     * checks that the input sits inside that layout.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final FrameLayout photoFrame;

    @NonNull
    public final TextInputEditText notesInput;

    @NonNull
    public final TextInputLayout notesLayout;

    /**
     * scrollView is a descendant found by id, not the root, so getRoot and scrollView are
     * different views.
     */
    @NonNull
    public final ScrollView scrollView;

    private FacetEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout nameLayout, @NonNull Button saveButton, @NonNull LinearLayout formLayout,
            @NonNull FrameLayout photoFrame, @NonNull TextInputEditText notesInput,
            @NonNull TextInputLayout notesLayout, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.photoFrame = photoFrame;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetEditBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so when a null breaks out of this block, id
        // is exactly the view that was missing; a missing notes layout leaves
        // ViewIds.editNotesLayout.
        missingId: {
            id = ViewIds.editNameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput != null) {
                id = ViewIds.editNameLayout;
                TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                if (nameLayout != null) {
                    id = ViewIds.editSaveButton;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = ViewIds.editFormLayout;
                        LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
                        if (formLayout != null) {
                            id = ViewIds.editPhotoFrame;
                            FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
                            if (photoFrame != null) {
                                id = ViewIds.editNotesInput;
                                TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
                                if (notesInput != null) {
                                    id = ViewIds.editNotesLayout;
                                    TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (notesLayout != null) {
                                        id = ViewIds.editScrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            // All eight children have been found by this point;
                                            // the cast throws ClassCastException if the root is
                                            // not a ConstraintLayout.
                                            return new FacetEditBinding((ConstraintLayout) rootView, nameInput, nameLayout, saveButton, formLayout, photoFrame, notesInput, notesLayout, scrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the saved id to its resource name, and the result is thrown in
        // a NullPointerException to mark the required view as absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
