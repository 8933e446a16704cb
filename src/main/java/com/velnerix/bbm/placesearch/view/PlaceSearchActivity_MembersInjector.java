/*
 * Static setters that each write one field of a PlaceSearchActivity: an AlertDialog.Builder, a
 * PermissionCallbacks, a PlaceListAdapterBase and a PlaceSearchPresenter.
 */
package com.velnerix.bbm.placesearch.view;

import androidx.appcompat.app.AlertDialog;

import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.MembersInjector;

import presentation.PlaceSearchPresenter;

import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase;

public abstract class PlaceSearchActivity_MembersInjector implements MembersInjector<PlaceSearchActivity> {
  /**
   * Go by the field each method writes: injectViewModelFactory sets alertDialogBuilder,
   * injectPermissionHelper sets locationPermissionManager, injectNavigator sets
   * placeItemRecyclerAdapter and injectAnalytics sets presenter.
   */
  public static void injectViewModelFactory(PlaceSearchActivity instance,
      AlertDialog.Builder alertDialogBuilder) {
    instance.alertDialogBuilder = alertDialogBuilder;
  }

  public static void injectPermissionHelper(PlaceSearchActivity instance,
      PermissionCallbacks locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  public static void injectNavigator(PlaceSearchActivity instance,
      PlaceListAdapterBase placeItemRecyclerAdapter) {
    instance.placeItemRecyclerAdapter = placeItemRecyclerAdapter;
  }

  public static void injectAnalytics(PlaceSearchActivity instance, PlaceSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
