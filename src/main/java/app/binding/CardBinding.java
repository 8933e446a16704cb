/*
 * Holds typed references to the views of a card layout whose root is a ProportionalHeightCardView.
 * The static bind method looks up each required child by ID beneath the given root. Only when all
 * five are found does it build an instance through the private constructor; otherwise it throws.
 * Callers then read the public fields or call getRoot, and never construct the class directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import clubcard.R;

import com.velnerix.bbm.app.view.ProportionalHeightCardView;

public final class CardBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ProportionalHeightCardView card;

    @NonNull
    private final ProportionalHeightCardView rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    private CardBinding(@NonNull ProportionalHeightCardView rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ProportionalHeightCardView card, @NonNull LinearLayout detailsLayout, @NonNull TextView valueView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.card = card;
        this.detailsLayout = detailsLayout;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ProportionalHeightCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // i always holds the ID tried last, so the exception below names the first child that was
        // not found. Lookups run title, subtitle, details layout, value, then footer.
        int i = R.id.title_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.subtitle_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                // The root itself is cast rather than searched for. A root of another type fails
                // here with ClassCastException, after the two text views were already found.
                ProportionalHeightCardView proportionalHeightCardView = (ProportionalHeightCardView) rootView;
                i = R.id.details_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.value_view;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        i = R.id.footer_view;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView4 != null) {
                            return new CardBinding(proportionalHeightCardView, textView, textView2, proportionalHeightCardView, linearLayout, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout lacking value_view
        // leaves i at R.id.value_view, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
