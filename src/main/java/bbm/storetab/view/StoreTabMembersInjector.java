/*
 * Static setters for Dagger member injection that write the presenter and the main toolbar set
 * into an existing StoreTabFragment, one field per call.
 */
package bbm.storetab.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import storecontract.StorePresenter;

public abstract class StoreTabMembersInjector implements MembersInjector<StoreTabFragment> {
    public static void injectPresenter(StoreTabFragment fragment, StorePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectMainToolbarSet(StoreTabFragment fragment, MainToolbarSet mainToolbarSet) {
        fragment.mainToolbarSet = mainToolbarSet;
    }
}
