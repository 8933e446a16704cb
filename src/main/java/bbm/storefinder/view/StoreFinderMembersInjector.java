/*
 * Static setters for Dagger member injection of StoreFinderFragment. Each writes one dependency
 * into a field of an existing fragment: the presenter, the maps helper, the toolbar set, the list
 * adapter, the location permission handler, the alert dialog builder or the feature flag
 * repository. The fragment keeps each reference exactly as passed, whether it is shared or null.
 */
package bbm.storefinder.view;

import androidx.appcompat.app.AlertDialog;

import bbm.browse.view.MainToolbarSet;

import storelist.StoreFinderTracker;

import com.velnerix.bbm.app.permission.PermissionCallbacks;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.MembersInjector;

import app.map.cluster.MapsHelper;

import store.locator.StoreFinderPresenter;

public abstract class StoreFinderMembersInjector implements MembersInjector<StoreFinderFragment> {
    public static void injectPresenter(StoreFinderFragment fragment, StoreFinderPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectMapsHelper(StoreFinderFragment fragment, MapsHelper mapsHelper) {
        fragment.mapsHelper = mapsHelper;
    }

    public static void injectMainToolbarSet(StoreFinderFragment fragment, MainToolbarSet mainToolbarSet) {
        fragment.mainToolbarSet = mainToolbarSet;
    }

    /**
     * The StoreFinderTracker argument goes into storeItemRecyclerAdapter, so that field's declared
     * type must accept a StoreFinderTracker.
     */
    public static void injectStoreItemAdapter(StoreFinderFragment fragment, StoreFinderTracker storeItemAdapter) {
        fragment.storeItemRecyclerAdapter = storeItemAdapter;
    }

    public static void injectLocationPermissionManager(StoreFinderFragment fragment, PermissionCallbacks locationPermissionManager) {
        fragment.locationPermissionManager = locationPermissionManager;
    }

    /**
     * AlertDialog.Builder keeps every value set on it, so if the fragment builds more than one
     * dialog from this single instance, earlier settings stay in place unless they are
     * overwritten.
     */
    public static void injectAlertDialogBuilder(StoreFinderFragment fragment, AlertDialog.Builder alertDialogBuilder) {
        fragment.alertDialogBuilder = alertDialogBuilder;
    }

    public static void injectFeatureFlagsRepository(StoreFinderFragment fragment, FeatureFlagRepository featureFlagsRepository) {
        fragment.featureFlagsRepository = featureFlagsRepository;
    }
}
