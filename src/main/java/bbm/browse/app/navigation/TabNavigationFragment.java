/*
 * Hosts one navigation tab's content in a child FragmentManager and forwards its own lifecycle to
 * whichever child fragment is on top. The root page, built by NavigationPageFactory from the index
 * in the arguments, is added lazily once the view exists and the tab has been resumed while
 * visible, and those flags survive recreation through the saved-state bundle. Navigation methods
 * relay pause and stop to the outgoing child before changing the back stack; popChildBackStack,
 * resetToRoot and reselection also relay start and resume afterwards. A non-animated operation
 * disables animationState for its duration, then re-enables it and makes the hosted view visible.
 */
package bbm.browse.app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import bbm.browse.R;

import app.navigation.ActivityCallbacks;
import app.navigation.FeatureToggle;

public class TabNavigationFragment extends Fragment implements FeatureToggle {

    /**
     * Name of every root-page entry; navigateRootWithFragment pops back to, or through, the most
     * recent entry with this name.
     */
    private static final String ROOT_BACK_STACK_STATE_NAME =
            "ROOT_BACK_STACK_STATE_NAME";

    /**
     * Name used when replaceFragment is told not to add to the back stack; the entry is still
     * recorded, but popChildBackStack pops it along with the entry above it.
     */
    private static final String EXCLUDE_FROM_BACK_STACK_STATE_NAME =
            "EXCLUDE_FROM_BACK_STACK_STATE_NAME";

    /**
     * Arguments key holding the page index that showDefaultPage passes to
     * NavigationPageFactory.createPage.
     */
    private static final String PAGE_INTENT_EXTRA =
            "INTENT_EXTRA_TAB_NAVIGATION_PAGE";

    /**
     * These four keys let onSaveInstanceState store the three lifecycle flags and the animation
     * flag for onCreate to restore.
     */
    private static final String HAS_BEEN_SELECTED_ONCE_STATE_KEY =
            "HAS_BEEN_SELECTED_ONCE_STATE_KEY";

    private static final String HAS_HOSTED_FRAGMENT_BEEN_INITIALISED =
            "HAS_HOSTED_FRAGMENT_BEEN_INITIALISED";

    private static final String ARE_TRANSITION_ANIMATIONS_ENABLED_STATE_KEY =
            "ARE_TRANSITION_ANIMATIONS_ENABLED_STATE_KEY";

    private static final String HAS_VIEW_BEEN_CREATED_STATE_KEY =
            "HAS_VIEW_BEEN_CREATED_STATE_KEY";

    /**
     * Shared by every navigation method and exposed through isFeatureEnabled; it starts enabled
     * and is disabled only for the span of a non-animated operation.
     */
    protected TransitionAnimationState animationState;
    /**
     * Set by resumeHostedFragment and never cleared, so the tab counts as selected from its first
     * visible resume on.
     */
    private boolean selectedOnce;
    /**
     * Guards creation of the root page so showDefaultPage runs once; until it is true
     * getHostedFragment returns null and every relay or visibility change does nothing.
     */
    private boolean hostInitialised;
    /**
     * Set in onViewCreated, since the root page cannot be added before the container view exists.
     */
    private boolean viewCreated;

    /**
     * Filled by AndroidSupportInjection in onAttach, before any call that builds a page.
     */
    @Inject
    NavigationPageFactory pageFactory;

    public TabNavigationFragment() {
        animationState = new TransitionAnimationState();
    }

    public static TabNavigationFragment newInstance(int page) {
        TabNavigationFragment tabNavigationFragment = new TabNavigationFragment();
        // A capacity of one fits the single page-index entry.
        Bundle args = new Bundle(1);
        args.putInt(PAGE_INTENT_EXTRA, page);
        tabNavigationFragment.setArguments(args);
        return tabNavigationFragment;
    }

    @Override
    public boolean isFeatureEnabled() {
        // Reports the animation flag, so it returns false while a non-animated operation is
        // running.
        return this.animationState.isEnabled();
    }

    protected void initialiseHostedFragment() {
        // Called from onViewCreated after viewCreated is set and from resumeHostedFragment after
        // selectedOnce is set. For example, a tab whose view exists but has never been shown stays
        // empty; the first time it becomes visible and resumes, both flags hold and its root page
        // is added.
        if (!hostInitialised && selectedOnce && viewCreated) {
            hostInitialised = true;
            showDefaultPage();
        }
    }

    public Fragment getHostedFragment() {
        if (hostInitialised) {
            // The child on top of the back stack is the one occupying the container.
            return getChildFragmentManager().findFragmentById(R.id.tabNavigationContainer);
        } else {
            return null;
        }
    }

    public boolean popChildBackStack() {
        FragmentManager manager = getChildFragmentManager();
        // The root page is itself an entry, so a count of one or zero means the tab is at its root
        // and false tells the caller to handle back.
        if (manager.getBackStackEntryCount() > 1) {
            pauseHostedFragment();
            stopHostedFragment();
            // The entry just below the top; with the stack ROOT, A (excluded), B this is A, and
            // the inclusive pop removes B and A to land on ROOT.
            FragmentManager.BackStackEntry previousEntry =
                    manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 2);
            // Entries excluded from the back stack are popped together with the current one.
            if (previousEntry != null && EXCLUDE_FROM_BACK_STACK_STATE_NAME.equals(previousEntry.getName())) {
                manager.popBackStackImmediate(EXCLUDE_FROM_BACK_STACK_STATE_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                manager.popBackStackImmediate();
            }
            // Only after the pop is the newly exposed child on top, so it receives start and
            // resume here.
            startHostedFragment();
            resumeHostedFragment();
            return true;
        } else {
            return false;
        }
    }

    protected void hideHostedFragment() {
        setHostedVisibility(View.INVISIBLE);
    }

    protected void showHostedFragment() {
        setHostedVisibility(View.VISIBLE);
    }

    private void setHostedVisibility(int visibility) {
        Fragment fragment = getHostedFragment();
        // Does nothing when no page is hosted yet or its view is not created.
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setVisibility(visibility);
        }
    }

    protected void showDefaultPage() {
        Bundle arguments = getArguments();
        // getInt yields 0 when the key is absent; the arguments themselves come from newInstance.
        int page = arguments.getInt(PAGE_INTENT_EXTRA);
        showPage(pageFactory.createPage(page));
    }

    protected void showPage(Fragment fragment) {
        // Root pages always go on the back stack under the root name, animated according to the
        // current flag.
        replaceFragment(fragment, true, ROOT_BACK_STACK_STATE_NAME, animationState.isEnabled());
    }

    public boolean isAtRoot() {
        // Same threshold as popChildBackStack: true means a back press has nothing to pop.
        return getChildFragmentManager().getBackStackEntryCount() <= 1;
    }

    /*
     * Pass through to view and activity callbacks, so that as the navigation fragment is
     * a proxy for hosted fragments lifecycle events are routed to the visible fragment.
     */

    protected void pauseHostedFragment() {
        // The relays call ActivityCallbacks methods by these exact names: pause calls onFinish,
        // resume onDismiss2, start onBackPressed and stop onStart2; children that do not implement
        // the interface are skipped.
        Fragment current = getHostedFragment();
        if (current instanceof ActivityCallbacks) {
            ((ActivityCallbacks) current).onFinish();
        }
    }

    protected void resumeHostedFragment() {
        // Setting selectedOnce before initialising means the first resume while visible adds the
        // root page, and that new child then receives this resume call.
        selectedOnce = true;
        initialiseHostedFragment();
        Fragment current = getHostedFragment();
        if (current instanceof ActivityCallbacks) {
            ((ActivityCallbacks) current).onDismiss2();
        }
    }

    protected void startHostedFragment() {
        Fragment current = getHostedFragment();
        if (current instanceof ActivityCallbacks) {
            ((ActivityCallbacks) current).onBackPressed();
        }
    }

    protected void stopHostedFragment() {
        Fragment current = getHostedFragment();
        if (current instanceof ActivityCallbacks) {
            ((ActivityCallbacks) current).onStart2();
        }
    }

    /**
     * Pops the top back stack entry. The transition occurs immediately if transition animations
     * are disabled.
     */
    public void resetToRoot(boolean isAnimationEnabled) {
        // Disabling first makes isFeatureEnabled report false while the pop and relays run; in the
        // animated case the hosted view is made visible beforehand instead.
        if (!isAnimationEnabled) {
            animationState.disable();
        } else {
            showHostedFragment();
        }
        pauseHostedFragment();
        stopHostedFragment();
        // Pops exactly one entry regardless of its name.
        getChildFragmentManager().popBackStackImmediate();
        startHostedFragment();
        resumeHostedFragment();
        // Visibility and the flag are restored only after the incoming child has been started and
        // resumed.
        if (!isAnimationEnabled) {
            showHostedFragment();
            animationState.enable();
        }
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, String stateName, boolean isAnimationEnabled) {
        if (!isAnimationEnabled) {
            animationState.disable();
        } else {
            showHostedFragment();
        }
        // Only the outgoing child is paused and stopped here; this method relays no start or
        // resume to the incoming child.
        pauseHostedFragment();
        stopHostedFragment();
        FragmentManager fm = getChildFragmentManager();
        // Counted before the commit, so the first page added to an empty stack gets animation 0
        // and appears without a transition, while later pages get the tab animations.
        int backStackEntryCount = fm.getBackStackEntryCount();
        // Entries not meant for the back stack are still added, under the exclude name, so
        // popChildBackStack can skip over them.
        fm.beginTransaction()
                .setCustomAnimations(
                        animationState.getEnterAnimation(backStackEntryCount),
                        animationState.getExitAnimation(backStackEntryCount),
                        animationState.getPopEnterAnimation(backStackEntryCount),
                        animationState.getPopExitAnimation(backStackEntryCount)
                )
                .replace(R.id.tabNavigationContainer, fragment)
                .addToBackStack(addToBackStack ? stateName : EXCLUDE_FROM_BACK_STACK_STATE_NAME)
                .commit();
        // Runs the transaction now, so getHostedFragment and showHostedFragment below already see
        // the new child.
        fm.executePendingTransactions();
        if (!isAnimationEnabled) {
            showHostedFragment();
            animationState.enable();
        }
    }

    public void navigateRootAnimated(boolean isReselection) {
        // Animated shorthand for navigateRoot, which in turn passes no replacement fragment.
        navigateRoot(isReselection, true);
    }

    public void navigateRoot(boolean isReselection, boolean isAnimationEnabled) {
        navigateRootWithFragment(isReselection, isAnimationEnabled, null);
    }

    public void navigateRootWithFragment(boolean isReselection, boolean isAnimationEnabled, Fragment fragment) {
        if (!isAnimationEnabled) {
            animationState.disable();
        } else {
            showHostedFragment();
        }
        if (isReselection) {
            // Reselection with more than one entry pops down to the most recent root entry but
            // keeps it, so ROOT, A, B becomes ROOT; at the root it does nothing.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                pauseHostedFragment();
                stopHostedFragment();
                getChildFragmentManager().popBackStackImmediate(ROOT_BACK_STACK_STATE_NAME, 0);
                startHostedFragment();
                resumeHostedFragment();
            }
        } else {
            pauseHostedFragment();
            stopHostedFragment();
            // A fresh selection pops the root entry too, emptying the stack before a new root is
            // added from fragment or, when that is null, from the page factory.
            getChildFragmentManager().popBackStackImmediate(ROOT_BACK_STACK_STATE_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (fragment != null) {
                showPage(fragment);
            } else {
                showDefaultPage();
            }
        }
        if (!isAnimationEnabled) {
            showHostedFragment();
            animationState.enable();
        }
    }

    /*
     * Dependency injection & Android lifecycle.
     */

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach so pageFactory is set before the rest of the lifecycle
        // runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the flags come back with their saved values, so a tab whose root page
        // already exists does not add it again; the child manager restores its own fragments.
        if (savedInstanceState != null) {
            selectedOnce = savedInstanceState.getBoolean(HAS_BEEN_SELECTED_ONCE_STATE_KEY);
            viewCreated = savedInstanceState.getBoolean(HAS_VIEW_BEEN_CREATED_STATE_KEY);
            hostInitialised = savedInstanceState.getBoolean(HAS_HOSTED_FRAGMENT_BEEN_INITIALISED);
            if (savedInstanceState.getBoolean(ARE_TRANSITION_ANIMATIONS_ENABLED_STATE_KEY)) {
                animationState.enable();
            } else {
                animationState.disable();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_tab_navigation, container, false);
    }

    @Override
    public void onPause() {
        // Only the tab visible to the user relays; hidden tabs were already paused and stopped by
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            pauseHostedFragment();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            resumeHostedFragment();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_BEEN_SELECTED_ONCE_STATE_KEY, selectedOnce);
        outState.putBoolean(HAS_VIEW_BEEN_CREATED_STATE_KEY, viewCreated);
        outState.putBoolean(HAS_HOSTED_FRAGMENT_BEEN_INITIALISED, hostInitialised);
        outState.putBoolean(ARE_TRANSITION_ANIMATIONS_ENABLED_STATE_KEY, animationState.isEnabled());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            startHostedFragment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint()) {
            stopHostedFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the tab was already selected, this is where its root page gets added.
        viewCreated = true;
        initialiseHostedFragment();
    }

    private void showIfAnimationsEnabled() {
        if (animationState.isEnabled()) {
            showHostedFragment();
        }
    }

    /**
     * If animations are enabled ensure the hosted fragments view is visible. Scheduled on the view
     * event queue.
     */
    protected void scheduleShowHostedFragment() {
        Fragment hostedFragment = getHostedFragment();
        if (hostedFragment != null && hostedFragment.getView() != null) {
            // Posting defers the show until the view's queue reaches it; if animations have been
            // disabled by then, nothing changes.
            hostedFragment.getView().post(this::showIfAnimationsEnabled);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super changes it, so the relays run only on a real change of visibility.
        boolean isCurrentlyVisibleToUser = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isCurrentlyVisibleToUser != isVisibleToUser) {
            if (isVisibleToUser) {
                // Becoming visible: the hosted view is hidden, started and resumed, which may
                // first add the root page, then shown later by the posted task.
                hideHostedFragment();
                startHostedFragment();
                resumeHostedFragment();
                scheduleShowHostedFragment();
            } else {
                // Becoming hidden: pause then stop, in the same order as onPause and onStop.
                pauseHostedFragment();
                stopHostedFragment();
            }
        }
    }
}
