package base;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.IntentFactory;

import dagger.MembersInjector;

/**
 * Static setters for the two fields BaseActivity declares; the activity's own injector calls them
 * after DaggerAppCompatActivity's android injector.
 */
public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHelper(BaseActivity instance, IntentFactory helper) {
    instance.helper = helper;
  }
}
