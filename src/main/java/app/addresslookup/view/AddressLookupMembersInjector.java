/*
 * Dagger member-injection helpers that each write one dependency directly into a field of an
 * AddressLookupFragment: the toolbar set, the presenter and the results adapter. The fields are
 * assigned as given, with no checks, so each must be visible from this package.
 */
package app.addresslookup.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import lookup.AddressLookupPresenter;

import bbm.addresslookup.view.adapter.BaseMatchAdapter;

public abstract class AddressLookupMembersInjector implements
    MembersInjector<AddressLookupFragment> {
  public static void injectBrowseView(AddressLookupFragment instance, MainToolbarSet browseView) {
    instance.mainToolbarSet = browseView;
  }

  public static void injectSearchHelper(AddressLookupFragment instance,
      AddressLookupPresenter searchHelper) {
    instance.presenter = searchHelper;
  }

  /**
   * The parameter holds a BaseMatchAdapter instance, not a factory, and it becomes the fragment's
   * results adapter as is.
   */
  public static void injectAdapterFactory(AddressLookupFragment instance,
      BaseMatchAdapter adapterFactory) {
    instance.resultsAdapter = adapterFactory;
  }
}
