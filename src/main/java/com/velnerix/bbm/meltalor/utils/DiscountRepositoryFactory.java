/*
 * Builds a VoucherValidatorImpl around the EcreboCodeValidator that the single provider yields;
 * each get() constructs a new wrapper.
 */
package com.velnerix.bbm.meltalor.utils;

import javax.inject.Provider;

import com.velnerix.bbm.meltalor.domain.EcreboCodeValidator;

import dagger.internal.Factory;

public final class DiscountRepositoryFactory implements Factory<VoucherValidatorImpl> {
    private final Provider<EcreboCodeValidator> provider;

    public DiscountRepositoryFactory(Provider<EcreboCodeValidator> provider) {
        this.provider = provider;
    }

    @Override
    public VoucherValidatorImpl get() {
        return newInstance(this.provider.get());
    }

    /**
     * create only stores the provider; it is not read until get().
     */
    public static DiscountRepositoryFactory create(Provider<EcreboCodeValidator> provider) {
        return new DiscountRepositoryFactory(provider);
    }

    /**
     * Lets callers wrap an already built EcreboCodeValidator without going through a provider.
     */
    public static VoucherValidatorImpl newInstance(EcreboCodeValidator useCase) {
        return new VoucherValidatorImpl(useCase);
    }
}
