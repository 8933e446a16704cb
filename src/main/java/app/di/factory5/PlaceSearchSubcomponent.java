/*
 * Declares an AndroidInjector for PlaceSearchActivity, with a nested Builder that serves as its
 * injector factory.
 */
package app.di.factory5;

import com.velnerix.bbm.placesearch.view.PlaceSearchActivity;

import dagger.android.AndroidInjector;

public interface PlaceSearchSubcomponent extends AndroidInjector<PlaceSearchActivity> {

    interface Builder extends AndroidInjector.Factory<PlaceSearchActivity> { }
}
