/*
 * Creates a DialogRouter from a FragmentManager and a FragmentFactory, each taken from its
 * provider on every get call and passed to the constructor through newInstance.
 */
package app.di.presenter;

import androidx.fragment.app.FragmentManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.navigation2.FragmentFactory;

public final class ServiceFactory implements Factory<DialogRouter> {
  private final Provider<FragmentManager> contextProvider;

  private final Provider<FragmentFactory> serviceProvider;

  public ServiceFactory(
      Provider<FragmentManager> contextProvider, Provider<FragmentFactory> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DialogRouter get() {
    // Both providers are resolved on each call, and since this factory caches nothing, each call
    // yields a new DialogRouter.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ServiceFactory create(
      Provider<FragmentManager> contextProvider, Provider<FragmentFactory> serviceProvider) {
    return new ServiceFactory(contextProvider, serviceProvider);
  }

  public static DialogRouter newInstance(
      FragmentManager manager, FragmentFactory dialogDecorator) {
    return new DialogRouter(manager, dialogDecorator);
  }
}
