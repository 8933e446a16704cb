package bbm.browse.product.details.view;

import android.view.View;

/**
 * A text that collapses to a few lines and expands to all of them (ExpandableViewAnimator), telling
 * its callback (the review row) what to show at each step.
 */
public interface ExpandableDescription {

    interface ExpandAnimatorFactory {
        ExpandableDescription createAnimator();
    }

    interface ExpandCallback {
        void setCollapsedLines();

        void setExpandedLines();

        void showExpandLabel();

        void showCollapseLabel();

        void hideToggle();

        void enableToggle();

        void disableToggle();
    }

    enum DescriptionState {
        COLLAPSED,
        EXPANDED;

        public DescriptionState opposite() {
            return this == COLLAPSED ? EXPANDED : COLLAPSED;
        }
    }

    void bind(View contentView, DescriptionState initialState, ExpandCallback callback);

    void toggle();
}
