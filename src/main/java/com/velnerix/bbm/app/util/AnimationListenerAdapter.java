package com.velnerix.bbm.app.util;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} whose callbacks do nothing, so a listener overrides only
 * the ones it needs.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
