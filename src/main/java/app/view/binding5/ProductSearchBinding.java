/*
 * Binds the views of a product search layout whose root is a LinearLayout, exposing each required
 * child as a typed public field. bind() looks up eleven children in a fixed order and stops at the
 * first one that is absent, reporting its resource name in a NullPointerException. The inflate
 * overloads create the layout from LayoutIds.productSearch and then call bind, so a returned
 * binding always has every field set.
 */
package app.view.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import res.LayoutIds;
import res.ViewIds;

public final class ProductSearchBinding implements ViewBinding {
    /**
     * All public view fields are final and non-null once bind returns.
     */
    public final DecoratedBarcodeView barcodeView;
    public final RelativeLayout connectionErrorContainer;
    public final TextView emptyText;
    public final ErrorBannerView errorBanner;
    public final FrameLayout loadingContainer;
    public final FrameLayout noResultsContainer;
    public final Button primaryButton;
    public final RelativeLayout resultsContainer;
    public final Button retryButton;
    /**
     * Private root, exposed through getRoot() as the LinearLayout that bind received.
     */
    private final LinearLayout rootView;
    public final Button secondaryButton;
    public final ViewFlipper viewFlipper;

    /**
     * Parameters follow the lookup order in bind, not the field order: the root first, then the
     * eleven children.
     */
    private ProductSearchBinding(LinearLayout linearLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, ViewFlipper viewFlipper, DecoratedBarcodeView decoratedBarcodeView, ErrorBannerView errorBannerView, Button button, FrameLayout frameLayout2, RelativeLayout relativeLayout2, Button button2, Button button3, TextView textView) {
        this.rootView = linearLayout;
        this.loadingContainer = frameLayout;
        this.resultsContainer = relativeLayout;
        this.viewFlipper = viewFlipper;
        this.barcodeView = decoratedBarcodeView;
        this.errorBanner = errorBannerView;
        this.primaryButton = button;
        this.noResultsContainer = frameLayout2;
        this.connectionErrorContainer = relativeLayout2;
        this.retryButton = button2;
        this.secondaryButton = button3;
        this.emptyText = textView;
    }

    public static ProductSearchBinding bind(View view) {
        int resourceId;
        int resourceId2;
        int resourceId3;
        // missingId doubles as the barcode lookup's id, so it is assigned before that lookup;
        // other ids are copied into it when their lookup fails, and the single throw at the end
        // reads it.
        int missingId;
        resourceId = ViewIds.loadingContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, resourceId);
        if (frameLayout != null) {
            resourceId2 = ViewIds.resultsContainer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId2);
            if (relativeLayout != null) {
                resourceId3 = ViewIds.viewFlipper;
                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, resourceId3);
                if (viewFlipper != null) {
                    // If barcodeView is absent, the check below has no else branch, so missingId
                    // still holds ViewIds.barcodeView and the throw names the barcode view.
                    missingId = ViewIds.barcodeView;
                    DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) ViewBindings.findChildViewById(view, missingId);
                    if (decoratedBarcodeView != null) {
                        int resourceId4 = ViewIds.errorBanner;
                        ErrorBannerView errorBannerView = (ErrorBannerView) ViewBindings.findChildViewById(view, resourceId4);
                        if (errorBannerView != null) {
                            int resourceId5 = ViewIds.primaryButton;
                            Button button = (Button) ViewBindings.findChildViewById(view, resourceId5);
                            if (button != null) {
                                int resourceId6 = ViewIds.noResultsContainer;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, resourceId6);
                                if (frameLayout2 != null) {
                                    int resourceId7 = ViewIds.connectionErrorContainer;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId7);
                                    if (relativeLayout2 != null) {
                                        int resourceId8 = ViewIds.retryButton;
                                        Button button2 = (Button) ViewBindings.findChildViewById(view, resourceId8);
                                        if (button2 != null) {
                                            int resourceId9 = ViewIds.secondaryButton;
                                            Button button3 = (Button) ViewBindings.findChildViewById(view, resourceId9);
                                            if (button3 != null) {
                                                int resourceId10 = ViewIds.emptyText;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, resourceId10);
                                                if (textView != null) {
                                                    // The root is cast to LinearLayout only after every
                                                    // child is found, so a wrong root type surfaces as
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    return new ProductSearchBinding((LinearLayout) view, frameLayout, relativeLayout, viewFlipper, decoratedBarcodeView, errorBannerView, button, frameLayout2, relativeLayout2, button2, button3, textView);
                                                }
                                                // Only emptyText was absent here; its id becomes the
                                                // one reported.
                                                missingId = resourceId10;
                                            } else {
                                                missingId = resourceId9;
                                            }
                                        } else {
                                            missingId = resourceId8;
                                        }
                                    } else {
                                        missingId = resourceId7;
                                    }
                                } else {
                                    missingId = resourceId6;
                                }
                            } else {
                                missingId = resourceId5;
                            }
                        } else {
                            missingId = resourceId4;
                        }
                    }
                } else {
                    missingId = resourceId3;
                }
            } else {
                missingId = resourceId2;
            }
        } else {
            missingId = resourceId;
        }
        // Every failed lookup reaches this throw with the first missing id; for example, no
        // retryButton yields the message plus its resource name, and later views are never
        // searched. getResourceName throws Resources.NotFoundException if the id has no resource
        // entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates without a parent; the caller must attach getRoot() itself.
     */
    public static ProductSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ProductSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout's own root,
        // which bind needs; the parent is still passed so it can supply layout params.
        View inflate = layoutInflater.inflate(LayoutIds.productSearch, viewGroup, false);
        if (attachToParent) {
            // Adding by hand after inflation keeps the returned view the layout root;
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
