package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

/**
 * Holds the ScrollView root and its three required children, found once at bind time so callers
 * never look them up again.
 */
public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView footerText;

    private ScrollDetailBinding(@NonNull ScrollView root, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Adding is done
        // separately below, so the returned view is the inflated root, not parent.
        View view = inflater.inflate(LayoutIds2.h, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the first missing
        // view. Reordering the checks changes which id is reported.
        int id = ViewIds.t1;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.u1;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ViewIds.v1;
                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (footerText != null) {
                    return new ScrollDetailBinding((ScrollView) rootView, titleText, contentLayout, footerText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
