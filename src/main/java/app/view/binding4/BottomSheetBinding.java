/*
 * Binds a layout rooted at a ConstraintLayout to typed fields for its RecyclerView and
 * ModalBottomSheetDialogView. bind looks up each child by id in turn and either builds the binding
 * or, at the first missing view, throws a NullPointerException naming that view's resource;
 * getRoot returns the root that bind received.
 */
package app.view.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.basketfulfilment.ModalBottomSheetDialogView;

import resources.IdRes;

public final class BottomSheetBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final ModalBottomSheetDialogView bottomSheet;

    private final ConstraintLayout rootView;

    private BottomSheetBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            ModalBottomSheetDialogView bottomSheet) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup jumps past the constructor to the shared error path. If the recycler
        // is found but the bottom sheet is not, id still holds IdRes.bottomSheetId when the
        // message is built.
        missingId: {
            id = IdRes.recyclerId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.bottomSheetId;
            ModalBottomSheetDialogView bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other view type
            // throws ClassCastException.
            return new BottomSheetBinding((ConstraintLayout) rootView, recyclerView, bottomSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
