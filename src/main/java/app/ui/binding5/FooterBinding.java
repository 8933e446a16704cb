/*
 * Gives typed access to a footer layout: a ConstraintLayout root with seventeen required children.
 * These are three ConstraintLayout Group helpers, a Button, a plain separator View and twelve
 * TextViews. bind() looks them up under the given root in a fixed order and stops at the first
 * absent id with a NullPointerException that names it. Otherwise it casts the root and builds the
 * instance through the private constructor. ListBinding.bind() calls bind() on its included footer
 * view, so this class also serves as a nested binding.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.ViewIds;

/**
 * A ViewBinding class (implements ViewBinding) that holds references to the views of its layout.
 *  It allows safer and cleaner access to views.
 *  The views are looked up by ID with ViewBindings.findChildViewById().
 */
public final class FooterBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot(). It holds the view passed to bind(), cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    /**
     * Group is a ConstraintLayout helper, but bind() finds and stores it like any other child
     * view.
     */
    @NonNull
    public final Group firstGroup;
    /**
     * The blank line below does not detach this annotation; it still applies to footnoteText.
     */
    @NonNull

    public final TextView footnoteText;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView secondNoteText;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextView secondSubtitleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final TextView secondValueText;
    /**
     * Typed as a plain View, so a view of any class with this id satisfies bind().
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    private FooterBinding(@NonNull ConstraintLayout rootLayout, TextView titleText,
                          TextView subtitleText, Group firstGroup, TextView labelText,
                          TextView valueText, View separatorView, Button actionButton,
                          TextView hintText, TextView footnoteText, TextView noteText,
                          TextView extraText, Group secondGroup, TextView secondTitleText,
                          TextView secondSubtitleText,
                          TextView secondValueText,
                          TextView secondNoteText,
                          Group thirdGroup) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstGroup = firstGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.separatorView = separatorView;
        this.actionButton = actionButton;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.secondGroup = secondGroup;
        this.secondTitleText = secondTitleText;
        this.secondSubtitleText = secondSubtitleText;
        this.secondValueText = secondValueText;
        this.secondNoteText = secondNoteText;
        this.thirdGroup = thirdGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    static public FooterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after a break names the absent view.
        int id;
        // A failed lookup leaves this labelled block for the throw below; falling through every
        // check ends at the return.
        missingId: {
            // Lookups run in constructor-parameter order. For example, if hintText and thirdGroup
            // are both absent, the message names only the hint id, because checking stops at
            // hintText.
            id = ViewIds.footerTitleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.footerSubtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.footerFirstGroupId;
            // The generic lookup casts the result to Group. A view with this id but of another
            // class throws ClassCastException instead of the missing-view error.
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }
            id = ViewIds.footerLabelTextId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = ViewIds.footerValueTextId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = ViewIds.footerSeparatorViewId;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = ViewIds.footerActionButtonId;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.footerHintTextId;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = ViewIds.footerFootnoteTextId;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }
            id = ViewIds.footerNoteTextId;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = ViewIds.footerExtraTextId;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }
            id = ViewIds.footerSecondGroupId;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }
            id = ViewIds.footerSecondTitleTextId;
            TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleText == null) {
                break missingId;
            }
            id = ViewIds.footerSecondSubtitleTextId;
            TextView secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (secondSubtitleText == null) {
                break missingId;
            }
            id = ViewIds.footerSecondValueTextId;
            TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
            if (secondValueText == null) {
                break missingId;
            }
            id = ViewIds.footerSecondNoteTextId;
            TextView secondNoteText = ViewBindings.findChildViewById(rootView, id);
            if (secondNoteText == null) {
                break missingId;
            }
            // This is the last lookup. Only after it succeeds is the root cast to
            // ConstraintLayout, so a root of another class fails there with ClassCastException.
            id = ViewIds.footerThirdGroupId;
            Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }
            return new FooterBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    firstGroup, labelText, valueText, separatorView, actionButton, hintText
                    , footnoteText, noteText, extraText, secondGroup, secondTitleText
                    , secondSubtitleText, secondValueText, secondNoteText, thirdGroup);
        }
        // Converts the numeric id to its resource name for the message. If the resources do not
        // know the id, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
