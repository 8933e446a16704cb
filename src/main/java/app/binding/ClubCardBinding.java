/*
 * Binds the club card layout: a header bound as a TwoItemBinding, a ClubCardBarcodeView, a details
 * section bound as a CardBinding, a status text, a content frame and a footer layout. bind checks
 * each child in that order beneath the root, delegating the two nested sections to their own bind
 * methods. inflate first adds the layout's views to a given parent and then binds that parent. A
 * missing view ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import clubcard.R;

import loyalty.card.ClubCardBarcodeView;

public final class ClubCardBinding implements ViewBinding {

    /**
     * The view passed to bind. After inflate this is the parent group rather than a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TwoItemBinding headerBinding;

    @NonNull
    public final ClubCardBarcodeView barcodeView;

    @NonNull
    public final CardBinding detailsBinding;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout footerLayout;

    private ClubCardBinding(@NonNull View rootView, @NonNull TwoItemBinding headerBinding, @NonNull ClubCardBarcodeView barcodeView, @NonNull CardBinding detailsBinding, @NonNull TextView statusView, @NonNull FrameLayout contentFrame, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.barcodeView = barcodeView;
        this.detailsBinding = detailsBinding;
        this.statusView = statusView;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ClubCardBinding bind(@NonNull View rootView) {
        int i = R.id.header;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            // The nested bind throws its own exception naming its own missing child, so a fault
            // inside the header surfaces before the outer lookups continue.
            TwoItemBinding bind = TwoItemBinding.bind(findChildViewById);
            i = R.id.barcode_view;
            ClubCardBarcodeView clubCardBarcodeView = (ClubCardBarcodeView) ViewBindings.findChildViewById(rootView, i);
            if (clubCardBarcodeView != null) {
                i = R.id.details;
                View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                if (findChildViewById2 != null) {
                    // The same holds for details. CardBinding also requires the details view
                    // itself to be a ProportionalHeightCardView.
                    CardBinding bind2 = CardBinding.bind(findChildViewById2);
                    i = R.id.status_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = R.id.content_frame;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameLayout != null) {
                            i = R.id.footer_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (linearLayout != null) {
                                return new ClubCardBinding(rootView, bind, clubCardBarcodeView, bind2, textView, frameLayout, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // i names the outer lookup that returned null. For example, it is R.id.status_view when
        // only the status text is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ClubCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws at once. With a non-null root, this two-argument inflate attaches
        // the inflated views to parent, which is why parent itself is then bound.
        if (parent != null) {
            inflater.inflate(R.layout.club_card, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
