/*
 * View binding for a search screen whose root is a RelativeLayout. bind looks up a content layout,
 * two buttons, a header layout, a recycler view and two included layouts. Each included layout is
 * wrapped in its own binding class. The lookups run in a fixed order inside a labeled block: the
 * first missing view breaks out to a single throw that names it, while success returns from inside
 * the block. The footerLayout field is not looked up at all; it is the root view cast to
 * RelativeLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.ImageTextRowBinding;
import binding.RelativeBinding2;

import appres.ViewIds;

public final class SearchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageTextRowBinding footerInclude;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeBinding2 toolbarInclude;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondButton;

    private SearchLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeBinding2 toolbarInclude, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout footerLayout, @NonNull ImageTextRowBinding footerInclude) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerLayout = headerLayout;
        this.toolbarInclude = toolbarInclude;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.footerInclude = footerInclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the block and updated before each lookup, so after a break it
        // still holds the id that failed and the error message can name it.
        int id;
        // Each null check breaks to the code that follows this block. The only way to finish
        // normally is the return inside the block, so reaching the lines after the block always
        // means a required view is missing.
        missingId: {
            id = ViewIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbarInclude;
            // An included layout is first found as a plain View and then passed to its own
            // binding's bind. Any checks on its child views happen inside that binding class.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            RelativeBinding2 binding2 = RelativeBinding2.bind(toolbarInclude);

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // footerLayout is the root itself, not a child found by id, so it has no null check
            // and does not change id.
            RelativeLayout footerLayout = (RelativeLayout) rootView;

            id = ViewIds.footerInclude;
            View footerInclude = ViewBindings.findChildViewById(rootView, id);
            if (footerInclude == null) {
                break missingId;
            }
            ImageTextRowBinding binding = ImageTextRowBinding.bind(footerInclude);

            // The constructor's parameter order (buttons before headerLayout, and footerLayout
            // after recyclerView) differs from the order of the field declarations. The arguments
            // must follow the constructor's parameters.
            return new SearchLayoutBinding((RelativeLayout) rootView, contentLayout, firstButton,
                    secondButton, headerLayout, binding2, recyclerView, footerLayout, binding);
        }
        // Worked case: if the recycler view is missing, id still equals ViewIds.recyclerView at
        // this point, so the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
