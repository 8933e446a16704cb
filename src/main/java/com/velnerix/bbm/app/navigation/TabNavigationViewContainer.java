/*
 * A ViewPager used as a tab host with swiping disabled. It keeps pageStack as a most-recent-first
 * list of visited tab positions. Every page selection moves that position to the front of the
 * stack, and goBack pops the front and shows the new front. The stack is saved and restored in a
 * Bundle next to the ViewPager's own state.
 */
package com.velnerix.bbm.app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import ef.a_2;

import java.util.ArrayList;

public class TabNavigationViewContainer extends ViewPager {

    public ArrayList<Integer> pageStack;

    public TabNavigationViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPageStack();
    }

    // Pops the current tab; the first tab is kept at the bottom of the stack while other tabs remain.
    public boolean goBack() {
        if (!pageStack.isEmpty()) {
            Integer lastPage = pageStack.remove(0);

            // Example: the stack [0, 3] becomes [3, 0], so tab 0 stays reachable at the bottom. A
            // stack of just [0] empties instead, and goBack returns false so the caller handles
            // the back press.
            if (lastPage == 0 && pageStack.size() > 0) {
                pageStack.add(0);
            }
        }
        if (!pageStack.isEmpty()) {
            // Showing the new front fires onPageSelected, but its moveTabToTop leaves the stack
            // unchanged because that position is already first.
            setCurrentItem(pageStack.get(0), false);

            return true;
        }

        return false;
    }

    protected void initPageStack() {
        pageStack = new ArrayList<>();

        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                a_2.r(position);
                // The finally block makes a_2.s() follow a_2.r() even when moveTabToTop throws.
                try{
                    moveTabToTop(position);
                }finally {
                    a_2.s();
                }
            }
        });
    }

    public void moveTabToTop(int tabPosition) {
        // On first use, tab 0 is placed under any other tab so back navigation ends on tab 0. For
        // example, moving to tab 2 from an empty stack gives [2, 0].
        if (pageStack.isEmpty() && tabPosition != 0) {
            pageStack.add(0);
        }
        // Boxing makes this remove by value rather than by index, so each position appears at most
        // once in the stack.
        pageStack.remove(Integer.valueOf(tabPosition));
        pageStack.add(0, tabPosition);
    }

    public int getCurrentTab() {
        return getCurrentItem();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            pageStack = bundle.getIntegerArrayList("PAGES_STACK_STATE_KEY");
            // The ViewPager's own state is unwrapped from the bundle, so super receives exactly
            // what it produced in onSaveInstanceState.
            state = bundle.getParcelable("SUPER_STATE_KEY");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE_KEY", super.onSaveInstanceState());
        bundle.putIntegerArrayList("PAGES_STACK_STATE_KEY", pageStack);
        return bundle;
    }

    public void setCurrentTab(int tabPosition) {
        setCurrentItem(tabPosition, false);
        // If the tab is already current, the listener may not fire, so this call keeps the stack
        // up to date. Running it twice does no harm, because moveTabToTop removes the position
        // before adding it again.
        moveTabToTop(tabPosition);
    }

    /**
     * This override and the two touch overrides below switch off swiping: the pager reports it
     * cannot scroll and never intercepts or consumes touches. Tabs therefore change only through
     * setCurrentTab or goBack.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
