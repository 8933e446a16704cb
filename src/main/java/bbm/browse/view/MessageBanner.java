/*
 * Message banner that hides itself after a delay the subclass defines. Both constructors call
 * init, which inflates the subclass layout, starts the view GONE and loads both animations. Each
 * show cancels any pending hide, sets a top margin and the text, plays the show animation and
 * posts the hide. A tap calls dismiss, which cancels that post and animates out if the banner is
 * visible.
 */
package bbm.browse.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import connection.ClickTracer;

import bbm.browse.R;

public abstract class MessageBanner extends LinearLayout {
    protected Animation hideAnimation;
    /**
     * Bound to the Looper of the thread that constructs the view. Within this class it carries
     * only the delayed auto-hide, so clearing all its messages cancels that hide.
     */
    protected final Handler handler = new Handler();
    protected Animation showAnimation;

    /**
     * Milliseconds the banner stays up before the auto-hide starts, as passed to postDelayed.
     */
    protected abstract long getDuration();

    /**
     * Runs from the superclass constructor via init, before subclass field initializers, so it
     * must not depend on subclass fields.
     */
    protected abstract int getLayoutRes();

    public void init() {
        inflate(getContext(), getLayoutRes(), this);
        setVisibility(View.GONE);
        createShowAnimation();
        createHideAnimation();
        setupClickListener();
    }

    public MessageBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MessageBanner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public void showWithMargin(int marginTop, String str) {
        // Clearing first means a second show restarts the timer. With a 3000 ms duration, shows at
        // 0 and 2000 ms hide at 5000 ms, not at 3000 ms, one second into the new message.
        cancelAnimations();
        setMarginTop(marginTop);
        setMessage(str);
        setVisibility(View.VISIBLE);
        startAnimation(showAnimation);
        handler.postDelayed(() -> MessageBanner.this.startHideAnimation(), getDuration());
    }

    private void cancelAnimations() {
        clearAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    private void setupClickListener() {
        setOnClickListener(view -> dispatchClick(MessageBanner.this, view));
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void startHideAnimation() {
        startAnimation(hideAnimation);
    }

    private void createShowAnimation() {
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.banner_show);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                MessageBanner.this.setVisibility(View.VISIBLE);
            }
        });
    }

    private void createHideAnimation() {
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.banner_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // GONE is set only once the hide animation ends, so the banner keeps its layout
                // space while it animates out.
                MessageBanner.this.setVisibility(View.GONE);
            }
        });
    }

    private void setMarginTop(int i) {
        // Needs the view to sit in a parent whose layout params are MarginLayoutParams. The left,
        // right and bottom margins are reset to zero.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.setMargins(0, i, 0, 0);
        setLayoutParams(layoutParams);
    }

    public void showResource(int i) {
        showWithMargin(0, getContext().getString(i));
    }

    public void showMessage(String str) {
        showWithMargin(0, str);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        // A banner that is already GONE is not animated again. While a hide is still running the
        // banner is VISIBLE, so dismiss restarts that hide.
        if (getVisibility() == View.VISIBLE) {
            startAnimation(hideAnimation);
        }
    }

    protected abstract void setMessage(String str);

    // Wraps the click handling in the click tracer's enter/exit calls.
    private static void dispatchClick(MessageBanner view, View view2) {
        ClickTracer.onClickEnter(view2);
        // The finally keeps each onClickEnter paired with an onClickExit even if dismissing
        // throws.
        try {
            view.onDismissClicked(view2);
        } finally {
            ClickTracer.onClickExit();
        }
    }
}
