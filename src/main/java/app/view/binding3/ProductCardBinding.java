/*
 * Binds the product card layout to typed fields. bind() looks up eleven child views by ID beneath
 * the given LinearLayout root and wraps five of them in SearchHintBinding. It throws a
 * NullPointerException naming the first ID it cannot find. inflate() inflates the layout,
 * optionally attaches it, then calls bind(). The built object only holds the root and the found
 * views in final fields.
 */
package app.view.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.LayoutIds;
import ui.ViewIds;

public final class ProductCardBinding implements ViewBinding {
    /**
     * The five SearchHintBinding fields each wrap a separate container, so their inner views share
     * IDs but are searched only under their own parent.
     */
    public final SearchHintBinding badgeLayout;
    public final CardView cardView;
    public final View divider;
    public final TextView priceText;
    public final SearchHintBinding priceLayout;
    public final ImageView productImage;
    public final SearchHintBinding ratingLayout;
    /**
     * The view given to bind(), cast to LinearLayout and exposed only through getRoot().
     */
    private final LinearLayout rootLayout;
    public final SearchHintBinding shippingLayout;
    public final TextView subtitleText;
    public final SearchHintBinding stockLayout;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the price, badge, rating, shipping and stock hints
     * come first, then card, title, image, price text, subtitle and divider, exactly as bind()
     * passes them.
     */
    private ProductCardBinding(LinearLayout linearLayout, SearchHintBinding searchHintBinding, SearchHintBinding searchHintBinding2, SearchHintBinding searchHintBinding3, SearchHintBinding searchHintBinding4, SearchHintBinding searchHintBinding5, CardView cardView, TextView textView, ImageView imageView, TextView textView2, TextView textView3, View view) {
        this.rootLayout = linearLayout;
        this.priceLayout = searchHintBinding;
        this.badgeLayout = searchHintBinding2;
        this.ratingLayout = searchHintBinding3;
        this.shippingLayout = searchHintBinding4;
        this.stockLayout = searchHintBinding5;
        this.cardView = cardView;
        this.titleText = textView;
        this.productImage = imageView;
        this.priceText = textView2;
        this.subtitleText = textView3;
        this.divider = view;
    }

    public static ProductCardBinding bind(View view) {
        // i always holds the ID being looked up, so when a check fails the exception below can
        // name that ID.
        int i = ViewIds.priceLayout;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // SearchHintBinding.bind throws on its own if this container lacks one of its
            // children, before any later ID here is checked.
            SearchHintBinding bind = SearchHintBinding.bind(findChildViewById);
            i = ViewIds.badgeLayout;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                SearchHintBinding bind2 = SearchHintBinding.bind(findChildViewById2);
                i = ViewIds.ratingLayout;
                View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                if (findChildViewById3 != null) {
                    SearchHintBinding bind3 = SearchHintBinding.bind(findChildViewById3);
                    i = ViewIds.shippingLayout;
                    View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById4 != null) {
                        SearchHintBinding bind4 = SearchHintBinding.bind(findChildViewById4);
                        i = ViewIds.stockLayout;
                        View findChildViewById5 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById5 != null) {
                            SearchHintBinding bind5 = SearchHintBinding.bind(findChildViewById5);
                            i = ViewIds.cardView;
                            // The casts are unchecked, so a view found under this ID but of
                            // another class throws ClassCastException rather than the exception
                            // below.
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                            if (cardView != null) {
                                i = ViewIds.titleText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = ViewIds.productImage;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = ViewIds.priceText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = ViewIds.subtitleText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = ViewIds.divider;
                                                View findChildViewById6 = ViewBindings.findChildViewById(view, i);
                                                if (findChildViewById6 != null) {
                                                    // Casting the root means bind() accepts only a
                                                    // LinearLayout.
                                                    return new ProductCardBinding((LinearLayout) view, bind, bind2, bind3, bind4, bind5, cardView, textView, imageView, textView2, textView3, findChildViewById6);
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
        // Reached only after some lookup returned null. For example, with ratingLayout absent, i
        // still equals ViewIds.ratingLayout and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false, so viewGroup supplies layout params without attaching,
     * then adds the view by hand when z is true. viewGroup may be null only when z is false.
     */
    public static ProductCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.productCardLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind() runs after addView, so a missing child still throws even though the view may
        // already be attached to viewGroup.
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
