package app.di.presenter;

import androidx.fragment.app.g0_2;
import br.a_2;
import dagger.internal.Factory;
import app.navigation2.FragmentFactory;

/**
 * Creates a new DialogRouter from both providers on each get(). No instance is kept.
 */
public final class ServiceFactory implements Factory<DialogRouter> {
  private final a_2<g0_2> contextProvider;

  private final a_2<FragmentFactory> serviceProvider;

  public ServiceFactory(
      a_2<g0_2> contextProvider, a_2<FragmentFactory> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DialogRouter get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ServiceFactory create(
      a_2<g0_2> contextProvider, a_2<FragmentFactory> serviceProvider) {
    return new ServiceFactory(contextProvider, serviceProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a router without providers.
   */
  public static DialogRouter newInstance(
      g0_2 manager, FragmentFactory dialogDecorator) {
    return new DialogRouter(manager, dialogDecorator);
  }
}
