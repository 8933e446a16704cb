/*
 * Animates a view's height between two measured sizes, collapsed and expanded, and calls an
 * ExpandableListener at each step so the listener can swap the content. setup stores the view,
 * state and listener, then defers measuring with view.post; measureAndAnimate asks the listener to
 * prepare each state in turn and measures the content once per state. toggle animates the layout
 * height from the current state's size to the other state's size over 300 ms, and the state field
 * only changes once the animation ends. Both heights stay 0 until the posted measurement has run.
 */
package bbm.browse.product.details.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatedExpandableView implements Expandable {
    private View view;
    private ExpandState state;
    private ExpandableListener listener;
    private int collapsedHeight;
    private int expandedHeight;

    /**
     * Width is capped at the parent's width and height is left unlimited, so the result is the
     * height the content asks for at that width; the view must already have a parent, since it is
     * cast and read here.
     */
    private int measureContentHeight() {
        View parent = (View)this.view.getParent();
        this.view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this.view.getMeasuredHeight();
    }

    /**
     * For target COLLAPSED, the first measure follows onExpandPrepared and becomes expandedHeight,
     * and the second follows onCollapsePrepared and becomes collapsedHeight. The target is
     * prepared last, so the view is left showing the target state.
     */
    private void measureAndAnimate(ExpandState targetState) {
        this.notifyStartState(targetState.next());
        this.refreshLayout();
        int preHeight = this.measureContentHeight();
        this.notifyStartState(targetState);
        this.refreshLayout();
        int postHeight = this.measureContentHeight();
        switch(targetState) {
            case COLLAPSED:
                this.collapsedHeight = postHeight;
                this.expandedHeight = preHeight;
                break;
            case EXPANDED:
                this.collapsedHeight = preHeight;
                this.expandedHeight = postHeight;
        }

        // When both states measure the same, for example 150 and 150, onSizeUnchanged replaces the
        // start callback.
        if (this.collapsedHeight == this.expandedHeight) {
            this.listener.onSizeUnchanged();
        } else {
            this.notifyEndState(targetState);
        }

    }

    private void applyAnimatedHeight(ValueAnimator animation) {
        // Writes the animator's current int straight into the layout height, so the view keeps
        // that fixed pixel height after the last frame.
        this.view.getLayoutParams().height = (Integer)animation.getAnimatedValue();
        this.refreshLayout();
    }

    private void notifyStartState(ExpandState state) {
        switch(state) {
            case COLLAPSED:
                this.listener.onCollapsePrepared();
                break;
            case EXPANDED:
                this.listener.onExpandPrepared();
        }

    }

    private void notifyEndState(ExpandState state) {
        switch(state) {
            case COLLAPSED:
                this.listener.onCollapseStarted();
                break;
            case EXPANDED:
                this.listener.onExpandStarted();
        }

    }

    private void refreshLayout() {
        this.view.requestLayout();
        this.view.invalidate();
    }

    public void setup(View view, final ExpandState state, ExpandableListener listener) {
        this.view = view;
        this.state = state;
        this.listener = listener;
        view.post(new Runnable() {
            public void run() {
                AnimatedExpandableView.this.measureAndAnimate(state);
            }
        });
    }

    public void toggle() {
        this.listener.onToggleStarted();
        ExpandState current = this.state;
        final ExpandState next = this.state.next();
        // Example: from COLLAPSED with collapsedHeight 120 and expandedHeight 400, the animation
        // runs from 120 to 400.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{current == ExpandState.COLLAPSED?this.collapsedHeight:this.expandedHeight, next == ExpandState.COLLAPSED?this.collapsedHeight:this.expandedHeight});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                AnimatedExpandableView.this.applyAnimatedHeight(animation);
            }
        });
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                // Content for the new state is prepared only after the height has reached its end
                // value. Because state is assigned here, a toggle() call made before the animation
                // ends starts from the old state again.
                AnimatedExpandableView.this.notifyStartState(next);
                AnimatedExpandableView.this.refreshLayout();
                AnimatedExpandableView.this.state = next;
                AnimatedExpandableView.this.notifyEndState(next);
                AnimatedExpandableView.this.listener.onAnimationFinished();
            }
        });
        animator.start();
    }

}
