/*
 * Dagger-injected base fragment that keeps an instance tag and a just-created flag across state
 * saves, and drops its transition animation when its parent disallows swiping. onAttach records
 * the host only when the Context is Tagged. onCreate restores the tag and flag before
 * super.onCreate, and onSaveInstanceState writes them back. Each onResume calls onPagerReset while
 * the flag is true, and the base onPagerReset clears it. An override that skips super therefore
 * leaves the flag true, so onPagerReset runs on every resume.
 */
package com.velnerix.bbm.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.velnerix.bbm.app.navigation.SwipeGuard;
import com.velnerix.bbm.app.navigation.TabPagerListener;
import com.velnerix.bbm.app.navigation2.IntentNavigator;

import dagger.android.support.DaggerFragment;

public abstract class BaseFragment extends DaggerFragment implements TabPagerListener {

    /**
     * Stays null when the attaching Context is not Tagged.
     */
    protected Tagged host;
    protected IntentNavigator analytics;

    private static final String INSTANCE_TAG_KEY = "INTENT_EXTRA_INSTANCE_TAG";
    private static final String JUST_CREATED_STATE_KEY = "HAS_JUST_BEEN_CREATED_STATE_KEY";

    private String instanceTag;
    /**
     * True until onPagerReset runs. It is saved and restored, so a recreated fragment that was
     * already reset does not reset again.
     */
    private boolean justCreated = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Tagged) {
            host = (Tagged) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state the defaults stay: a null tag, which is generated lazily later, and
        // a true flag.
        if (savedInstanceState != null) {
            this.instanceTag = savedInstanceState.getString(INSTANCE_TAG_KEY);
            this.justCreated = savedInstanceState.getBoolean(JUST_CREATED_STATE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calling getInstanceTag instead of reading the field means a tag is always saved,
        // generating one if none exists yet.
        outState.putString(INSTANCE_TAG_KEY, getInstanceTag());
        outState.putBoolean(JUST_CREATED_STATE_KEY, this.justCreated);
    }

    public String getFragmentClassName() {
        return getClass().getName();
    }

    /**
     * Falls back to this fragment's toString() once and keeps it. After a restore the saved value
     * is used instead, so the tag survives recreation.
     */
    public String getInstanceTag() {
        if (instanceTag == null) {
            instanceTag = this.toString();
        }
        return instanceTag;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (justCreated) {
            onPagerReset();
        }
    }

    @Override
    public void onPagerReady() {
        // nothing
    }

    @Override
    public void onPagerReset() {
        justCreated = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Fragment container = getParentFragment();

        // A parent SwipeGuard that reports swiping disallowed gets a zero-duration animation in
        // place of the requested one. In every other case the default from super is returned.
        if (container instanceof SwipeGuard) {
            boolean isFragmentswipeEnabled = ((SwipeGuard) container).isSwipeAllowed();
            if (!isFragmentswipeEnabled) {
                return createEmptyAnimation();
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Anonymous Animation with no transformation and duration 0, so the transition ends at once.
     */
    Animation createEmptyAnimation() {
        Animation na = new Animation() {
        };
        na.setDuration(0);
        return na;
    }

    public boolean isTrackingEnabled() {
        return false;
    }
}
