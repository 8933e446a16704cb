/*
 * Binds a paged screen: a ViewPager, its CirclePageIndicator, a caption and a next button inside a
 * ConstraintLayout that is also exposed as pageContainer. bind finds the four children in a fixed
 * order and fails at the first missing one, reporting its id.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {

    public final Button nextButton;

    /**
     * Same object as root, because bind passes the cast view twice.
     */
    public final ConstraintLayout pageContainer;

    public final CirclePageIndicator pageIndicator;

    public final TextView captionView;

    public final ViewPager viewPager;

    private final ConstraintLayout root;

    private PagerBinding(ConstraintLayout root, ConstraintLayout pageContainer, CirclePageIndicator pageIndicator, TextView captionView, ViewPager viewPager, Button nextButton) {
        this.root = root;
        this.pageContainer = pageContainer;
        this.pageIndicator = pageIndicator;
        this.captionView = captionView;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }

    public static PagerBinding bind(View view) {
        // Unlike the other bindings here, the root is cast before any lookup, so a root that is
        // not a ConstraintLayout throws ClassCastException before any child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int R = Ids.pageIndicator;
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(view, R);
        if (circlePageIndicator != null) {
            R = Ids.captionText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
            if (textView != null) {
                R = Ids.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R);
                if (viewPager != null) {
                    R = Ids.nextButton;
                    Button button = (Button) ViewBindings.findChildViewById(view, R);
                    if (button != null) {
                        return new PagerBinding(constraintLayout, constraintLayout, circlePageIndicator, textView, viewPager, button);
                    }
                }
            }
        }
        // R holds the last attempted id. For example, if the indicator and caption are found but
        // there is no ViewPager, the message names Ids.viewPager and nextButton is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
