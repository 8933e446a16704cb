/*
 * Binds a barcode-scanning screen's ConstraintLayout root to typed references for its views and
 * three nested sub-layouts. The static bind looks up each required child in a fixed order and
 * stops at the first absent one. As it finds the nested containers, it hands them to
 * ContainerBinding, ControlsBinding and FabBinding so their contents are resolved too. No result
 * is cached, and each bind call walks the tree anew; getRoot returns the same layout that was
 * passed to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class BarcodeScanBinding implements ViewBinding {

    /**
     * Built by ControlsBinding.bind from the child found under Ids.controlsSection.
     */
    public final ControlsBinding controlsSection;

    /**
     * Built by FabBinding.bind from the child under Ids.fabSection, so its button and label are
     * already resolved.
     */
    public final FabBinding fabSection;

    public final ViewFlipper flipper;

    /**
     * Wraps the child under Ids.headerContainer; ContainerBinding adds no lookups of its own.
     */
    public final ContainerBinding headerSection;

    public final Button cancelButton;

    public final Button torchButton;

    public final View overlayBottom;

    public final View overlaySide;

    public final View overlayTop;

    public final DecoratedBarcodeView scannerView;

    public final TextView hintView;

    public final TextView statusView;

    public final TextView titleView;

    /**
     * The view given to bind, cast to ConstraintLayout; exposed only through getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Only bind calls this. Parameters come in lookup order rather than field order and are
     * matched by position, so swapping two same-typed arguments would still compile but would wire
     * the wrong fields.
     */
    private BarcodeScanBinding(ConstraintLayout root, TextView titleView, ContainerBinding headerSection, View overlayTop, View overlayBottom, View overlaySide, ViewFlipper flipper, DecoratedBarcodeView scannerView, ControlsBinding controlsSection, Button torchButton, FabBinding fabSection, TextView statusView, Button cancelButton, TextView hintView) {
        this.root = root;
        this.titleView = titleView;
        this.headerSection = headerSection;
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        this.overlaySide = overlaySide;
        this.flipper = flipper;
        this.scannerView = scannerView;
        this.controlsSection = controlsSection;
        this.torchButton = torchButton;
        this.fabSection = fabSection;
        this.statusView = statusView;
        this.cancelButton = cancelButton;
        this.hintView = hintView;
    }

    /**
     * Resolves thirteen children with ViewBindings.findChildViewById, which searches the
     * descendants of view but not view itself. Throws NullPointerException naming the first
     * missing id, and ClassCastException if a found view or the root has another type.
     */
    public static BarcodeScanBinding bind(View view) {
        // R is reassigned before every lookup, so at the final throw it holds the id that failed;
        // for example, if overlaySide is absent, R equals Ids.overlaySide and the eight later
        // lookups never run.
        int R = Ids.barcodeTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
        if (textView != null) {
            R = Ids.headerContainer;
            View view2 = ViewBindings.findChildViewById(view, R);
            if (view2 != null) {
                // The nested binding is made as soon as its container is found, before the later
                // lookups run.
                ContainerBinding containerBinding = ContainerBinding.bind(view2);
                R = Ids.overlayTop;
                View view3 = ViewBindings.findChildViewById(view, R);
                if (view3 != null) {
                    R = Ids.overlayBottom;
                    View view4 = ViewBindings.findChildViewById(view, R);
                    if (view4 != null) {
                        R = Ids.overlaySide;
                        View view5 = ViewBindings.findChildViewById(view, R);
                        if (view5 != null) {
                            R = Ids.scanFlipper;
                            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R);
                            if (viewFlipper != null) {
                                R = Ids.scannerView;
                                DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) ViewBindings.findChildViewById(view, R);
                                if (decoratedBarcodeView != null) {
                                    R = Ids.controlsSection;
                                    View view6 = ViewBindings.findChildViewById(view, R);
                                    if (view6 != null) {
                                        ControlsBinding controlsBinding = ControlsBinding.bind(view6);
                                        R = Ids.torchButton;
                                        Button button = (Button) ViewBindings.findChildViewById(view, R);
                                        if (button != null) {
                                            R = Ids.fabSection;
                                            View view7 = ViewBindings.findChildViewById(view, R);
                                            if (view7 != null) {
                                                // FabBinding.bind throws its own
                                                // NullPointerException naming fabButton or fabLabel
                                                // if either is missing, so that error escapes from
                                                // inside the sub-layout instead of reaching this
                                                // method's throw.
                                                FabBinding fabBinding = FabBinding.bind(view7);
                                                R = Ids.scanStatus;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R);
                                                if (textView2 != null) {
                                                    R = Ids.scanCancelButton;
                                                    Button button2 = (Button) ViewBindings.findChildViewById(view, R);
                                                    if (button2 != null) {
                                                        R = Ids.scanHint;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R);
                                                        if (textView3 != null) {
                                                            // The root is cast only here, so a root that is not
                                                            // a ConstraintLayout throws ClassCastException only
                                                            // after all thirteen lookups have succeeded.
                                                            return new BarcodeScanBinding((ConstraintLayout) view, textView, containerBinding, view3, view4, view5, viewFlipper, decoratedBarcodeView, controlsBinding, button, fabBinding, textView2, button2, textView3);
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
        // Reached only when a lookup returned null. getResourceName turns the int id in R into a
        // readable name for the message, and it throws Resources.NotFoundException itself if those
        // resources lack that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    /**
     * Returns the layout given to bind, already narrowed to ConstraintLayout so callers need no
     * cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
