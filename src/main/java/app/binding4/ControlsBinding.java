package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

/**
 * The barcode scanner's controls section (BarcodeScanBinding.controlsSection): a row whose children
 * the scanner screen does not look up, so bind only checks and casts the root.
 */
public final class ControlsBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    private ControlsBinding(LinearLayout root) {
        this.root = root;
    }

    public static ControlsBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ControlsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
