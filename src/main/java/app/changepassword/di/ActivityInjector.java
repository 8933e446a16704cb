/*
 * Dagger Android injector for ChangePasswordActivity fields; its nested factory creates an
 * injector for a given activity instance.
 */
package app.changepassword.di;

import bbm.changepassword.view.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector<ChangePasswordActivity> {

  interface ActivityInjectorFactory extends AndroidInjector.Factory<ChangePasswordActivity> {

  }
}
