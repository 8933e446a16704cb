/*
 * Binds a FrameLayout root holding a title, a code input, two LinearLayout sections, summary and
 * footer texts, save and delete buttons and a price TextInputLayout. bind looks up these nine
 * children in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id. Fields are final and set once in the private constructor, so a
 * binding holds the views found at bind time.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.ViewIds;

public final class FacetDetailBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button deleteButton;

    /**
     * This is the TextInputLayout wrapper itself; no separate field holds an edit text for the
     * price, so any inner field must be reached through it.
     */
    @NonNull
    public final TextInputLayout priceLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FacetDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull TextInputEditText codeInput, @NonNull LinearLayout sectionOne, @NonNull TextView summaryText,
            @NonNull LinearLayout sectionTwo, @NonNull TextView footerText, @NonNull Button saveButton,
            @NonNull Button deleteButton, @NonNull TextInputLayout priceLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.sectionOne = sectionOne;
        this.summaryText = summaryText;
        this.sectionTwo = sectionTwo;
        this.footerText = footerText;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.priceLayout = priceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups nest in the order of the constructor parameters, and id always holds the id
        // being tried. Falling out of this block after any null therefore leaves the failing id
        // for the message; a missing save button leaves ViewIds.detailSaveButton.
        missingId: {
            id = ViewIds.detailTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.detailCodeInput;
                TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
                if (codeInput != null) {
                    id = ViewIds.detailSectionOne;
                    LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
                    if (sectionOne != null) {
                        id = ViewIds.detailSummary;
                        TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                        if (summaryText != null) {
                            id = ViewIds.detailSectionTwo;
                            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
                            if (sectionTwo != null) {
                                id = ViewIds.detailFooter;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = ViewIds.detailSaveButton;
                                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                                    if (saveButton != null) {
                                        id = ViewIds.detailDeleteButton;
                                        Button deleteButton = ViewBindings.findChildViewById(rootView, id);
                                        if (deleteButton != null) {
                                            id = ViewIds.detailPriceLayout;
                                            TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (priceLayout != null) {
                                                // The cast comes only after all nine children are
                                                // found, so a root that is not a FrameLayout
                                                // surfaces as a ClassCastException rather than as
                                                // the missing-view error.
                                                return new FacetDetailBinding((FrameLayout) rootView, titleText, codeInput, sectionOne, summaryText, sectionTwo, footerText, saveButton, deleteButton, priceLayout);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // reaching this line means some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
