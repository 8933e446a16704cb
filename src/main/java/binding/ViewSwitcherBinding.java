/*
 * Binds a ViewSwitcher-rooted layout that contains two FrameLayouts and a nested block bound
 * through SwitcherItemBinding. inflate creates the tree detached, attaches it on request and calls
 * bind. bind finds the two frames, casts the root, finds the nested block and wraps it, throwing a
 * NullPointerException that names the first missing ID. getRoot() and switcher return the same
 * object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ViewSwitcherBinding implements ViewBinding {
    @NonNull
    private final ViewSwitcher root;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * A nested binding, so the block's inner views are reached through its fields.
     */
    @NonNull
    public final SwitcherItemBinding contentBlock;

    private ViewSwitcherBinding(@NonNull ViewSwitcher root, @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
            @NonNull ViewSwitcher switcher, @NonNull SwitcherItemBinding contentBlock) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.switcher = switcher;
        this.contentBlock = contentBlock;
    }

    @Override
    @NonNull
    public ViewSwitcher getRoot() {
        return root;
    }

    @NonNull
    public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.j, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewSwitcherBinding bind(@NonNull View rootView) {
        int id = ViewIds.t;
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftFrame != null) {
            id = ViewIds.x;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightFrame != null) {
                // The cast sits between the frame lookups and the block lookup, so a root that is
                // not a ViewSwitcher fails with ClassCastException before the block is checked.
                ViewSwitcher switcher = (ViewSwitcher) rootView;
                id = ViewIds.Y0;
                View contentBlock = ViewBindings.findChildViewById(rootView, id);
                if (contentBlock != null) {
                    // SwitcherItemBinding.bind runs only after every lookup here has succeeded;
                    // anything it throws propagates out of this bind.
                    return new ViewSwitcherBinding(switcher, leftFrame, rightFrame, switcher,
                            SwitcherItemBinding.bind(contentBlock));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
