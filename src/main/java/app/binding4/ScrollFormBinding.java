/*
 * Binds a scrollable form rooted in a NestedScrollView, holding buttons, an input field, two view
 * flippers, an icon, a list layout, several texts and two nested label-value sections. bind runs
 * seventeen lookups in a fixed order and stops at the first absent child. It wraps the header and
 * footer section views with LabelValueBinding.bind as it reaches them. The result exposes each
 * reference as a final field and the scroll view through getRoot.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class ScrollFormBinding implements ViewBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    /**
     * Found under Ids.contentFlipper; it is distinct from flipper, which comes from
     * Ids.formFlipper.
     */
    public final ViewFlipper contentFlipper;

    public final ViewFlipper flipper;

    /**
     * Built from the child under Ids.footerSection, with its label, icon and value resolved inside
     * that child only.
     */
    public final LabelValueBinding footerSection;

    /**
     * Found under Ids.contentLayout.
     */
    public final LinearLayout listLayout;

    /**
     * Built the same way from the child under Ids.headerSection.
     */
    public final LabelValueBinding headerSection;

    /**
     * Typed as AppCompatImageView, so the view under Ids.formIcon must be one, or bind throws
     * ClassCastException.
     */
    public final AppCompatImageView icon;

    public final TextInputEditText inputField;

    public final Button submitButton;

    /**
     * From Ids.footerText.
     */
    public final TextView footerView;

    public final TextView hintView;

    /**
     * From Ids.formLabel.
     */
    public final TextView labelView;

    /**
     * From Ids.valueText, the same id LabelValueBinding uses for its value view.
     */
    public final TextView statusView;

    public final TextView subtitleView;

    /**
     * From Ids.titleText, the same id LabelValueBinding uses for its label view.
     */
    public final TextView titleView;

    /**
     * From Ids.formValue.
     */
    public final TextView valueView;

    /**
     * The view given to bind, cast to NestedScrollView; exposed only through getRoot.
     */
    private final NestedScrollView root;

    /**
     * Eighteen parameters are passed by position in lookup order, including seven TextView and
     * three Button parameters, so a misordered argument compiles without error. Keep bind's call
     * in step with this signature.
     */
    private ScrollFormBinding(NestedScrollView root, Button cancelButton, Button confirmButton, ViewFlipper flipper, AppCompatImageView icon, TextView titleView, TextInputEditText inputField, TextView subtitleView, LabelValueBinding headerSection, TextView valueView, TextView labelView, TextView hintView, ViewFlipper contentFlipper, LinearLayout listLayout, TextView footerView, LabelValueBinding footerSection, TextView statusView, Button submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.flipper = flipper;
        this.icon = icon;
        this.titleView = titleView;
        this.inputField = inputField;
        this.subtitleView = subtitleView;
        this.headerSection = headerSection;
        this.valueView = valueView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.contentFlipper = contentFlipper;
        this.listLayout = listLayout;
        this.footerView = footerView;
        this.footerSection = footerSection;
        this.statusView = statusView;
        this.submitButton = submitButton;
    }

    /**
     * Runs seventeen lookups, each only if all earlier ones succeeded. It searches the descendants
     * of view but not view itself.
     */
    public static ScrollFormBinding bind(View view) {
        // R follows each step so that the final throw names the failing id. For example, if the
        // form icon is missing, R is Ids.formIcon and the thirteen later lookups never run.
        int R = Ids.cancelButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R);
        if (button != null) {
            R = Ids.confirmButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R);
            if (button2 != null) {
                R = Ids.formFlipper;
                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R);
                if (viewFlipper != null) {
                    R = Ids.formIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R);
                    if (appCompatImageView != null) {
                        R = Ids.titleText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
                        if (textView != null) {
                            R = Ids.inputField;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R);
                            if (textInputEditText != null) {
                                R = Ids.subtitleText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R);
                                if (textView2 != null) {
                                    R = Ids.headerSection;
                                    View view2 = ViewBindings.findChildViewById(view, R);
                                    if (view2 != null) {
                                        // The header section is wrapped at once. A missing label,
                                        // icon or value inside it throws from
                                        // LabelValueBinding.bind with that inner id, so the
                                        // failure never reaches this method's own throw.
                                        LabelValueBinding labelValueBinding = LabelValueBinding.bind(view2);
                                        R = Ids.formValue;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R);
                                        if (textView3 != null) {
                                            R = Ids.formLabel;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R);
                                            if (textView4 != null) {
                                                R = Ids.hintText;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R);
                                                if (textView5 != null) {
                                                    R = Ids.contentFlipper;
                                                    ViewFlipper viewFlipper2 = (ViewFlipper) ViewBindings.findChildViewById(view, R);
                                                    if (viewFlipper2 != null) {
                                                        R = Ids.contentLayout;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R);
                                                        if (linearLayout != null) {
                                                            R = Ids.footerText;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R);
                                                            if (textView6 != null) {
                                                                R = Ids.footerSection;
                                                                View view3 = ViewBindings.findChildViewById(view, R);
                                                                if (view3 != null) {
                                                                    // The footer section is handled the same way; an
                                                                    // inner failure escapes before valueText and
                                                                    // submitButton are searched.
                                                                    LabelValueBinding labelValueBinding2 = LabelValueBinding.bind(view3);
                                                                    R = Ids.valueText;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R);
                                                                    if (textView7 != null) {
                                                                        R = Ids.submitButton;
                                                                        Button button3 = (Button) ViewBindings.findChildViewById(view, R);
                                                                        if (button3 != null) {
                                                                            // The root is cast only now, so a root that is not a
                                                                            // NestedScrollView throws ClassCastException after
                                                                            // all lookups succeed.
                                                                            return new ScrollFormBinding((NestedScrollView) view, button, button2, viewFlipper, appCompatImageView, textView, textInputEditText, textView2, labelValueBinding, textView3, textView4, textView5, viewFlipper2, linearLayout, textView6, labelValueBinding2, textView7, button3);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName converts R into a readable name and
        // throws Resources.NotFoundException if these resources lack that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    /**
     * Returns a NestedScrollView, so callers can scroll it without casting.
     */
    @Override
    public final NestedScrollView getRoot() {
        return this.root;
    }
}
