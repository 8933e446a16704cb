/*
 * Static setter for Dagger member injection that writes a BasketActivityContract presenter into an
 * existing GarroNorActivity's presenter field.
 */
package bbm.techspecsbom.view;

import app.res.BasketActivityContract;

import dagger.MembersInjector;

public abstract class GarroNorActivityInjector implements MembersInjector<GarroNorActivity> {
    public static void injectPresenter(GarroNorActivity activity, BasketActivityContract presenter) {
        activity.presenter = presenter;
    }
}
