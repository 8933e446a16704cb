/*
 * Sets the presenter field of a BqukMeltaLorActivity directly; the static method needs no instance
 * of this abstract class.
 */
package meltalor.injection;

import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter;

import bbm.meltalor.view.BqukMeltaLorActivity;

import dagger.MembersInjector;

public abstract class MeltaLorMembersInjector implements MembersInjector {
	public static void injectPresenter(BqukMeltaLorActivity instance, MeltaLorPresenter presenter) {
		instance.presenter = presenter;
	}
}
