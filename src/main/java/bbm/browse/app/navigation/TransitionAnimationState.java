/*
 * Tracks an enabled flag that TabNavigationFragment clears during non-animated navigation, and
 * picks the four transition animations for a fragment transaction. Each getter returns 0, meaning
 * no animation, when the back stack is empty, so a tab's first page appears without a transition;
 * the getters ignore the flag.
 */
package bbm.browse.app.navigation;

import bbm.browse.R;

class TransitionAnimationState {

    private boolean enabled;

    TransitionAnimationState() {
        enabled = true;
    }

    boolean isEnabled() {
        return enabled;
    }

    void disable() {
        enabled = false;
    }

    void enable() {
        enabled = true;
    }

    int getEnterAnimation(int backStackCount) {
        return backStackCount > 0 ?
                R.anim.tab_enter : 0;
    }

    int getExitAnimation(int backStackCount) {
        return backStackCount > 0 ?
                R.anim.tab_exit : 0;
    }

    int getPopEnterAnimation(int backStackCount) {
        return backStackCount > 0 ?
                R.anim.tab_pop_enter : 0;
    }

    int getPopExitAnimation(int backStackCount) {
        return backStackCount > 0 ?
                R.anim.tab_pop_exit : 0;
    }
}
