/*
 * Wraps one inflated card-list layout and hands out typed references to its title, subtitle, list,
 * card and root views. inflate creates the view tree and passes it to bind. bind looks up four
 * child views in a fixed order and stops at the first missing one, throwing a NullPointerException
 * whose message carries that view's resource name. The root ConstraintLayout is exposed twice, as
 * getRoot() and as contentLayout, and both refer to the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class CardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Callers reach this only through bind, so every argument has already been found non-null.
     */
    private CardListBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RecyclerView recyclerView, @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        // Passing false makes inflate return the new layout root instead of parent, so bind
        // receives the card tree itself while parent still supplies layout parameters; attaching
        // then happens by hand only when asked.
        View view = inflater.inflate(LayoutIds2.M, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the code after the
        // nested ifs reports exactly that ID; if title and subtitle are found but the list is not,
        // the message names the list's ID.
        int id = ViewIds.c1;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.d1;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.f1;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.g1;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        // The root is cast rather than looked up; a root of another type fails
                        // with ClassCastException only after all four children were found.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        return new CardListBinding(contentLayout, titleText, subtitleText, recyclerView,
                                cardView, contentLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
