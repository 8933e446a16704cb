/*
 * Abstract holder of static setters that write a HomePresenterContract and a StatusView straight
 * into fields of a HomeFragment.
 */
package bbm.browse.home.view;

import bbm.browse.view.StatusView;

import dagger.MembersInjector;

import app.home.contract.HomePresenterContract;

public abstract class HomeMembersInjector implements MembersInjector<HomeFragment> {
  
  public static void injectTracker(HomeFragment instance, HomePresenterContract tracker) {
    instance.homePresenter = tracker;
  }

  /**
   * The StatusView is stored in the field searchHeaderAdapterDelegate.
   */
  public static void injectNavigator(HomeFragment instance, StatusView navigator) {
    instance.searchHeaderAdapterDelegate = navigator;
  }
}
