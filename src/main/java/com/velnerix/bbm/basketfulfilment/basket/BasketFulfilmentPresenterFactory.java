/*
 * Builds BasketViewModel objects from five use-case providers for Dagger. get() takes one value
 * from each provider and passes them to newInstance, which calls the BasketViewModel constructor.
 * create and the constructor only store providers, so nothing is resolved until get() runs.
 */
package com.velnerix.bbm.basketfulfilment.basket;

import com.velnerix.bbm.app.domain.usecase.basketfulfilment.GetFulfilmentPreferencesUseCase;
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.IsAuthenticatedUseCase;
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.FulfilmentEnabledUseCase;
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.LoadBasketFulfilmentUseCase;
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.SaveRenraRoUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BasketFulfilmentPresenterFactory implements Factory<BasketViewModel> {
    /**
     * Each field holds the provider for the type in its generic argument, whatever its name says:
     * for example, deliveryProvider yields IsAuthenticatedUseCase and eventProvider yields
     * FulfilmentEnabledUseCase.
     */
    private final Provider<LoadBasketFulfilmentUseCase> basketProvider;
    private final Provider<IsAuthenticatedUseCase> deliveryProvider;
    private final Provider<FulfilmentEnabledUseCase> eventProvider;
    private final Provider<GetFulfilmentPreferencesUseCase> slotProvider;
    private final Provider<SaveRenraRoUseCase> useCaseProvider;

    /**
     * The parameter order is load, preferences, authenticated, save, enabled. It differs from the
     * field order but matches newInstance and the BasketViewModel constructor, so callers must
     * pass the providers in this order.
     */
    public BasketFulfilmentPresenterFactory(Provider<LoadBasketFulfilmentUseCase> basketProvider, Provider<GetFulfilmentPreferencesUseCase> slotProvider, Provider<IsAuthenticatedUseCase> deliveryProvider, Provider<SaveRenraRoUseCase> useCaseProvider, Provider<FulfilmentEnabledUseCase> eventProvider) {
        this.basketProvider = basketProvider;
        this.slotProvider = slotProvider;
        this.deliveryProvider = deliveryProvider;
        this.useCaseProvider = useCaseProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public BasketViewModel get() {
        // Each call builds a new BasketViewModel. Providers are read in constructor-argument
        // order, so if one throws, construction stops before the later providers are asked.
        return newInstance(this.basketProvider.get(), this.slotProvider.get(), this.deliveryProvider.get(), this.useCaseProvider.get(), this.eventProvider.get());
    }

    public static BasketFulfilmentPresenterFactory create(Provider<LoadBasketFulfilmentUseCase> basketProvider, Provider<GetFulfilmentPreferencesUseCase> slotProvider, Provider<IsAuthenticatedUseCase> deliveryProvider, Provider<SaveRenraRoUseCase> useCaseProvider, Provider<FulfilmentEnabledUseCase> eventProvider) {
        return new BasketFulfilmentPresenterFactory(basketProvider, slotProvider, deliveryProvider, useCaseProvider, eventProvider);
    }

    public static BasketViewModel newInstance(LoadBasketFulfilmentUseCase loadBasketFulfilmentUseCase, GetFulfilmentPreferencesUseCase getFulfilmentPreferencesUseCase, IsAuthenticatedUseCase isAuthenticatedUseCase, SaveRenraRoUseCase saveRenraRoUseCase, FulfilmentEnabledUseCase fulfilmentEnabledUseCase) {
        return new BasketViewModel(loadBasketFulfilmentUseCase, getFulfilmentPreferencesUseCase, isAuthenticatedUseCase, saveRenraRoUseCase, fulfilmentEnabledUseCase);
    }
}
