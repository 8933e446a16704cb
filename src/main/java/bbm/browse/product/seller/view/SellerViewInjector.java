/*
 * Assigns a toolbar setter, and a SellerRepository stored as presenter, directly into a
 * SellerPageFragment's fields, with no checks and the last call winning.
 */
package bbm.browse.product.seller.view;

import app.locale.SellerRepository;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class SellerViewInjector implements MembersInjector<SellerPageFragment> {
    public static void injectMainToolbarSet(SellerPageFragment injector, MainToolbarSet mainToolbarSet) {
        injector.mainToolbarSet = mainToolbarSet;
    }

    public static void injectPresenter(SellerPageFragment injector, SellerRepository presenter) {
        injector.presenter = presenter;
    }
}
