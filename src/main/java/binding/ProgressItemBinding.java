/*
 * Binds a ConstraintLayout item that shows a progress bar together with several texts, two images,
 * a constraint Group and a TextSwitcher. inflate creates the tree detached, attaches it on request
 * and delegates to bind. bind fetches nine children in a fixed order and throws a
 * NullPointerException naming the first one missing. The root appears both as getRoot() and as
 * contentLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A TextSwitcher holds two TextViews and animates from one to the other on setText, so text
     * updates go through the switcher rather than through a child.
     */
    @NonNull
    public final TextSwitcher switcherText;

    @NonNull
    public final ImageView iconImage;

    /**
     * A ConstraintLayout Group only references other views; visibility or elevation set on it
     * applies to each referenced view.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView countText;

    /**
     * Parameter order does not follow field order: the subtitle comes fourth and the switcher
     * tenth, and bind passes its arguments in this parameter order.
     */
    private ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull ImageView iconImage, @NonNull Group groupView, @NonNull TextView valueText,
            @NonNull ProgressBar progressBar, @NonNull ImageView badgeImage,
            @NonNull TextSwitcher switcherText, @NonNull TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.groupView = groupView;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.badgeImage = badgeImage;
        this.switcherText = switcherText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.N, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // The root cast comes right after the title is found, so a root of another type throws
        // ClassCastException before the other eight IDs are looked up.
        int id = ViewIds.q;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // From here id advances through subtitle, icon, group, value, progress bar, badge,
            // switcher and count. If the group lookup returns null, id holds the group's ID when
            // the nested ifs are left, so the message names the group and the last five lookups
            // never run.
            id = ViewIds.m0;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.n0;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.o0;
                    Group groupView = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (groupView != null) {
                        id = ViewIds.p0;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = ViewIds.q0;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = ViewIds.r0;
                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    id = ViewIds.s0;
                                    TextSwitcher switcherText = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
                                    if (switcherText != null) {
                                        id = ViewIds.W1;
                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (countText != null) {
                                            // contentLayout fills both the root and the
                                            // contentLayout parameter, so getRoot() and the public
                                            // field are the same object.
                                            return new ProgressItemBinding(
                                                    contentLayout,
                                                    titleText,
                                                    contentLayout,
                                                    subtitleText,
                                                    iconImage,
                                                    groupView,
                                                    valueText,
                                                    progressBar,
                                                    badgeImage,
                                                    switcherText,
                                                    countText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName throws
        // Resources.NotFoundException if id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
