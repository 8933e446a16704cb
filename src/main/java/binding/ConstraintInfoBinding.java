/*
 * Binds the views of one inflated layout whose root is a ConstraintLayout: a title, an icon image
 * and two further texts. inflate builds the tree without attaching it, optionally adds it to
 * parent, and then calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ConstraintInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The parameter order differs from the field order: the icon comes second here, matching the
     * order in which bind looks the views up.
     */
    private ConstraintInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        // Passing false keeps the returned View as the inflated root; with true, inflate would
        // return parent, and bind would then search the wrong tree.
        View view = inflater.inflate(LayoutIds2.O, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConstraintInfoBinding bind(@NonNull View rootView) {
        // Lookups run title, icon, first text, second text; id is overwritten before each, so the
        // thrown message names the first of these that is absent.
        int id = ViewIds.i1;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.j1;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.F3;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ViewIds.G3;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        return new ConstraintInfoBinding((ConstraintLayout) rootView, titleText, iconImage,
                                firstText, secondText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
