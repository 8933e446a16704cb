/*
 * Animates a content view between collapsed and expanded heights and drives a callback that sets
 * line limits, labels and whether the toggle is available. bind stores the view, state and
 * callback, then posts applyState, which measures both states once and caches their heights.
 * toggle animates the layout height between those cached values and commits the new state only
 * when the animation ends.
 */
package bbm.browse.product.details.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ExpandableViewAnimator
        implements ExpandableDescription {
            
    private ExpandableDescription.DescriptionState state;
    private ExpandCallback listener;
    
    private View view;
    /**
     * Both heights stay 0 until the posted applyState runs.
     */
    private int collapsedHeight;
    private int expandedHeight;

    public ExpandableViewAnimator() { }
    
    @Override
    public void bind(View contentView, DescriptionState initialState, ExpandCallback callback) {
        this.view = contentView;
        this.state = initialState;
        this.listener = callback;

        // Measuring reads the parent's width, so it is deferred to a later UI-thread turn instead
        // of running inside bind.
        contentView.post(() -> applyState(initialState));
    }
    
    private void applyState(DescriptionState initialState) {
        // Measuring the opposite state first and the requested state last leaves the view
        // configured for initialState. Example: with initial COLLAPSED, heightA 240 (expanded) and
        // heightB 96 give collapsedHeight 96 and expandedHeight 240.
        notifyStateChanging(initialState.opposite());
        requestRedraw();
        int heightA = measureContentHeight();
        
        notifyStateChanging(initialState);
        requestRedraw();
        int heightB = measureContentHeight();

        switch (initialState) {
            case COLLAPSED:
                collapsedHeight = heightB;
                expandedHeight = heightA;
                break;
            case EXPANDED:
                collapsedHeight = heightA;
                expandedHeight = heightB;
                break;
        }
        
        // Equal heights mean both states look the same, so the toggle is hidden and no label is
        // shown.
        if (collapsedHeight == expandedHeight) {
            listener.hideToggle();
        } else {
            notifyStateChanged(initialState);
        }
    }

    @Override
    public void toggle() {
        listener.disableToggle();
        final DescriptionState target = state.opposite();
        // Runs from the current state's cached height to the target's, for example 96 to 240 when
        // expanding. The state, line limits and label change only in onAnimationEnd, and the
        // toggle stays disabled until then.
        ValueAnimator animator = ValueAnimator.ofInt(
                state == DescriptionState.COLLAPSED ? collapsedHeight : expandedHeight,
                target == DescriptionState.COLLAPSED ? collapsedHeight : expandedHeight);
        animator.addUpdateListener((animation) -> updateHeight(animation));
        animator.setDuration(300);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyStateChanging(target);
                requestRedraw();

                state = target;
                notifyStateChanged(target);
                listener.enableToggle();
            }
        });

        animator.start();
    }

    private void updateHeight(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (Integer) animation.getAnimatedValue();
        requestRedraw();
    }

    private void notifyStateChanged(DescriptionState target) {
        switch (target) {
            case COLLAPSED:
                listener.showExpandLabel();
                break;
            case EXPANDED:
                listener.showCollapseLabel();
                break;
        }
    }

    private void notifyStateChanging(DescriptionState target) {
        switch (target) {
            case COLLAPSED:
                listener.setCollapsedLines();
                break;
            case EXPANDED:
                listener.setExpandedLines();
                break;
        }
    }

    private void requestRedraw() {
        view.requestLayout();
        view.invalidate();
    }

    private int measureContentHeight() {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
