/*
 * Adapts an OrderHistoryDetailsUseCase into the OrderDetailsUseCase type: get() obtains the former
 * from its provider and passes it to the module's provideOrderHistoryUseCase, whose return is
 * null-checked. Nothing is cached, so every get() asks the provider and the module anew.
 */
package app.orderhistory.di;

import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase;
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderHistoryUseCaseFactory implements Factory<OrderDetailsUseCase> {
  private final OrderHistoryModule module;

  private final Provider<OrderHistoryDetailsUseCase> useCaseProvider;

  public OrderHistoryUseCaseFactory(OrderHistoryModule module,
      Provider<OrderHistoryDetailsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrderDetailsUseCase get() {
    // The provider is asked first, so any failure in building the use case surfaces before the
    // module is called.
    return provideOrderHistoryUseCase(module, useCaseProvider.get());
  }

  public static OrderHistoryUseCaseFactory create(OrderHistoryModule module,
      Provider<OrderHistoryDetailsUseCase> useCaseProvider) {
    return new OrderHistoryUseCaseFactory(module, useCaseProvider);
  }

  public static OrderDetailsUseCase provideOrderHistoryUseCase(OrderHistoryModule instance,
      OrderHistoryDetailsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryUseCase(useCase));
  }
}
