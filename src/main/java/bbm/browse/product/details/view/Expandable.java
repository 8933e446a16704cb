/*
 * Contract for an expand and collapse helper, obtained through ExpandableProvider and driven by
 * setup and then toggle.
 */
package bbm.browse.product.details.view;

import android.view.View;

public interface Expandable {

    public interface ExpandableProvider {
        Expandable create();
    }

    /**
     * The prepared callbacks come before a state is measured or shown, so the listener can lay out
     * the content for that state first.
     */
    public interface ExpandableListener {
        void onAnimationFinished();

        void onCollapsePrepared();

        void onCollapseStarted();

        void onExpandPrepared();

        void onExpandStarted();

        void onSizeUnchanged();

        void onToggleStarted();
    }

    public static enum ExpandState {
        COLLAPSED,
        EXPANDED;

        private ExpandState() {
        }

        /**
         * Swaps between the two states, so next().next() returns the original state.
         */
        public ExpandState next() {
            return this == COLLAPSED? EXPANDED: COLLAPSED;
        }
    }

    void setup(View view, ExpandState state, ExpandableListener listener);

    void toggle();
}
