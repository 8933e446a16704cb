/*
 * Static setters that fill a MeldaTroListFragment's fields one at a time. Each copies its argument
 * straight into one field, with no checks.
 */
package bbm.filtering.facetmenulist.view;

import bbm.browse.view.MainToolbarSet;

import bbm.filtering.basefiltering.view.BaseFilteringView;

import app.facet.view.MeldaTroPresenterContract;

import dagger.MembersInjector;

public abstract class MeldaTroFragmentMembersInjector implements MembersInjector {

    public static void injectFilterListener(MeldaTroListFragment meldaTroListFragment, BaseFilteringView baseFilteringView) {
        meldaTroListFragment.applyAllButtonCallback = baseFilteringView;
    }

    /**
     * injectPresenter fills meldaTroCallback; the fragment's presenter field is set by
     * injectTracker instead.
     */
    public static void injectPresenter(MeldaTroListFragment meldaTroListFragment, MeldaTroListFragment.MeldaTroCallback meldaTroCallback) {
        meldaTroListFragment.meldaTroCallback = meldaTroCallback;
    }

    public static void injectAdapter(MeldaTroListFragment meldaTroListFragment, MeldaTroAdapterBase meldaTroAdapterBase) {
        meldaTroListFragment.facetsAdapter = meldaTroAdapterBase;
    }

    /**
     * injectNavigator stores the toolbar setter, not a navigator.
     */
    public static void injectNavigator(MeldaTroListFragment meldaTroListFragment, MainToolbarSet mainToolbarSet) {
        meldaTroListFragment.mainToolbarSetter = mainToolbarSet;
    }

    public static void injectTracker(MeldaTroListFragment meldaTroListFragment, MeldaTroPresenterContract meldaTroPresenterContract) {
        meldaTroListFragment.presenter = meldaTroPresenterContract;
    }
}
