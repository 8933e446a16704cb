/*
 * A banner that starts hidden, slides in from the top with a message, and slides out again after a
 * delay set by the subclass or when tapped. Subclasses give the layout, the duration and the way
 * the message is shown. showMessage cancels any running animation and any pending slide-out before
 * it starts, so a newer message is never cut short by an older timer. A shared Handler schedules
 * the slide-out, and the animation listeners switch the view between VISIBLE and GONE.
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

import com.velnerix.bbm.R;

import butterknife.ButterKnife;

public abstract class BaseBannerView extends LinearLayout {
    /**
     * Handler() binds to the looper of the thread that constructs the view, so delayed slide-outs
     * run on that thread; its queue holds only this banner's pending work.
     */
    protected final Handler handler = new Handler();

    protected Animation slideInAnimation;
    protected Animation slideOutAnimation;

    public BaseBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the super constructor chain, before subclass fields are initialised, so
        // subclass getLayoutRes must not read instance fields, and @BindView fields must have no
        // initialiser or it would overwrite the binding.
        initView();
    }

    public BaseBannerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The layout is inflated into this LinearLayout itself, so its views become children of
        // the banner and ButterKnife can bind them.
        inflate(getContext(), getLayoutRes(), this);
        ButterKnife.bind(this);

        setVisibility(GONE);

        initSlideInAnimation();
        initSlideOutAnimation();
        initClickListener();
    }

    private void initSlideInAnimation() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        // fillAfter keeps the final slid-in position after the animation ends; without it the
        // banner would snap back to its starting offset.
        slideInAnimation.setFillAfter(true);
        slideInAnimation.setAnimationListener(
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(final Animation animation) {

                }

                @Override
                public void onAnimationRepeat(final Animation animation) {

                }
            }
        );
    }

    private void initSlideOutAnimation() {
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
        slideOutAnimation.setAnimationListener(
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // The slide-out does not set fillAfter, so the view is hidden here when it
                    // ends so that it does not reappear at its resting position.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {

                }
            }
        );
    }

    /**
     * Must not depend on subclass instance fields, because initView calls it from the constructor.
     */
    protected abstract int getLayoutRes();

    protected abstract void setMessage(String message);

    /**
     * Delay in milliseconds between the slide-in start and the automatic slide-out.
     */
    protected abstract long getDuration();

    private void onBannerClick(final View view) {
        hide();
    }

    private void initClickListener() {
        // The static a_2 call gets the view before the click is handled and is called again with
        // no arguments afterwards, on both the normal path and the exception path; any Throwable
        // is rethrown unchanged.
        setOnClickListener(view -> {
            com.b.a.c.a_2.a(view);
            try {
                onBannerClick(view);
                com.b.a.c.a_2.a();
            } catch (final Throwable e) {
                com.b.a.c.a_2.a();
                throw e;
            }
        });
    }

    public void show(final String message) {
        // Shows the text with a top margin of 0.
        showMessage(0, message);
    }

    public void showResource(final int messageId) {
        // getString throws Resources.NotFoundException if messageId is not a string resource.
        final String message = getContext().getString(messageId);

        showMessage(0, message);
    }

    /**
     * Example with ErrorBannerView: showMessage(48, "x") clears old work, sets a 48 px top margin,
     * sets the text, slides in, and about 3000 ms later starts the slide-out, which sets GONE when
     * it ends.
     */
    public void showMessage(final int marginTop, final String message) {
        cancelPending();
        setMarginTop(marginTop);
        setMessage(message);
        // A GONE view is not drawn, so it is made visible before the slide-in starts rather than
        // only in the animation's start listener.
        setVisibility(VISIBLE);
        startAnimation(slideInAnimation);
        // This posted runnable is the only thing that hides the banner on its own; cancelPending
        // and hide remove it.
        handler.postDelayed(() -> startSlideOut(), getDuration());
    }

    private void startSlideOut() {
        startAnimation(slideOutAnimation);
    }

    private void setMarginTop(final int marginTop) {
        // Needs layout params that are MarginLayoutParams; other params throw ClassCastException,
        // and a view with no params yet throws NullPointerException.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Only the top margin is set; left, right and bottom are reset to 0.
        params.setMargins(0, marginTop, 0, 0);
        setLayoutParams(params);
    }

    private void cancelPending() {
        clearAnimation();
        // A null token removes every callback and message on this handler, including any slide-out
        // posted by an earlier call.
        handler.removeCallbacksAndMessages(null);
    }

    public void hide() {
        // The pending automatic slide-out is dropped first so that it cannot start a second
        // slide-out later.
        handler.removeCallbacksAndMessages(null);
        // The visibility check makes hide() on a hidden banner do nothing, so no slide-out runs on
        // an invisible view.
        if (getVisibility() == VISIBLE) {
            startAnimation(slideOutAnimation);
        }
    }
}
