/*
 * Static setters that write injected dependencies straight into a CategoriesFragment: the list
 * adapter, tracker, status view and toolbar set. Each setter overwrites its field without any
 * check, so a null argument is stored as it is.
 */
package com.velnerix.bbm.categories.view;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.StatusView;

import dagger.MembersInjector;

import events.Tracker;

public abstract class CategoryMembersInjector implements MembersInjector<CategoriesFragment> {
  public static void injectAdapter(CategoriesFragment instance, CategoryAdapter categoriesListAdapter) {
    instance.categoriesListAdapter = categoriesListAdapter;
  }

  public static void injectTracker(CategoriesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectStatusView(CategoriesFragment instance, StatusView statusView) {
    instance.statusView = statusView;
  }

  public static void injectMainToolbarSet(CategoriesFragment instance, MainToolbarSet mainToolbarSet) {
    instance.mainToolbarSet = mainToolbarSet;
  }
}
