/*
 * Binds a list screen: a RecyclerView, a content frame, a bottom bar and two buttons inside a
 * ConstraintLayout root. bind searches the five children in a fixed order. It builds the binding
 * only when all of them are found and otherwise names the first absent id.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final Button actionButton;

    /**
     * Looked up under Ids.listSecondaryButton, and searched last, after the list itself.
     */
    public final Button secondaryButton;

    public final FrameLayout contentFrame;

    public final LinearLayout bottomBar;

    public final RecyclerView listView;

    private final ConstraintLayout root;

    private RecyclerBinding(ConstraintLayout root, FrameLayout contentFrame, LinearLayout bottomBar, Button actionButton, RecyclerView listView, Button secondaryButton) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.listView = listView;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Lookup order is content frame, bottom bar, action button, list, then secondary button, and
     * each is searched only if all earlier ones were found. A view of the wrong type under an id
     * throws ClassCastException at its cast.
     */
    public static RecyclerBinding bind(View view) {
        int R = Ids.contentFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R);
        if (frameLayout != null) {
            R = Ids.bottomBar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R);
            if (linearLayout != null) {
                R = Ids.actionButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R);
                if (button != null) {
                    R = Ids.listView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R);
                    if (recyclerView != null) {
                        R = Ids.listSecondaryButton;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R);
                        if (button2 != null) {
                            // The root is cast after all five lookups, so a missing child is
                            // reported before a wrong root type.
                            return new RecyclerBinding((ConstraintLayout) view, frameLayout, linearLayout, button, recyclerView, button2);
                        }
                    }
                }
            }
        }
        // R is the id of the lookup that returned null; for example, it is Ids.listView if the
        // list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
