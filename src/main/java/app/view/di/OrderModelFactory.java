/*
 * Supplies an OrderHistoryContract from an OrderHistoryPageUseCase. get takes the use case from
 * its provider, OrderHistoryModule.provideOrderHistoryUseCase produces the contract, and Dagger's
 * Preconditions rejects null. Unlike the fragment-based factories in this package, its input is a
 * use case rather than a fragment.
 */
package app.view.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryContract;
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelFactory implements Factory<OrderHistoryContract> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryPageUseCase> requestProvider;

    public OrderModelFactory(OrderHistoryModule module,
            Provider<OrderHistoryPageUseCase> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    @Override
    public OrderHistoryContract get() {
        return provideOrderModel(module, requestProvider.get());
    }

    public static OrderModelFactory create(OrderHistoryModule module,
            Provider<OrderHistoryPageUseCase> requestProvider) {
        return new OrderModelFactory(module, requestProvider);
    }

    public static OrderHistoryContract provideOrderModel(OrderHistoryModule instance,
            OrderHistoryPageUseCase useCase) {
        // A null from the module throws NullPointerException here, so no null contract reaches
        // injection targets.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryUseCase(useCase));
    }
}
