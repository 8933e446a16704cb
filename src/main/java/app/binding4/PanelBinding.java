/*
 * Binds a LinearLayout panel made of a header, two label-value rows and a button. bind finds each
 * section by id and passes it straight to HeaderBinding.bind or LabelValueBinding.bind, so the
 * panel holds one nested binding per section.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import common.HeaderBinding;
import res.Ids;

public final class PanelBinding implements androidx.viewbinding.ViewBinding {

    public final Button actionButton;

    public final HeaderBinding headerBinding;

    /**
     * rowOne and rowTwo are separate LabelValueBinding instances over different child views; each
     * searches the same inner ids only within its own row view.
     */
    public final LabelValueBinding rowOne;

    public final LabelValueBinding rowTwo;

    private final LinearLayout root;

    private PanelBinding(LinearLayout root, HeaderBinding headerBinding, LabelValueBinding rowOne, Button actionButton, LabelValueBinding rowTwo) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.rowOne = rowOne;
        this.actionButton = actionButton;
        this.rowTwo = rowTwo;
    }

    public static PanelBinding bind(View view) {
        int R = Ids.panelHeader;
        View view2 = ViewBindings.findChildViewById(view, R);
        if (view2 != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(view2);
            R = Ids.rowOne;
            View view3 = ViewBindings.findChildViewById(view, R);
            if (view3 != null) {
                // If row one lacks one of its own children, LabelValueBinding.bind throws with
                // that inner id, and the button and row two are never searched.
                LabelValueBinding labelValueBinding = LabelValueBinding.bind(view3);
                R = Ids.panelButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R);
                if (button != null) {
                    R = Ids.rowTwo;
                    View view4 = ViewBindings.findChildViewById(view, R);
                    if (view4 != null) {
                        LabelValueBinding labelValueBinding2 = LabelValueBinding.bind(view4);
                        // The root cast comes last. getRoot returns a LinearLayout, unlike the
                        // ConstraintLayout roots of most other bindings here.
                        return new PanelBinding((LinearLayout) view, headerBinding, labelValueBinding, button, labelValueBinding2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
