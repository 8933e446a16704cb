/*
 * Supplies PromotionMapper through Dagger's Factory interface: one shared, stateless factory
 * instance builds a new mapper on every get call.
 */
package com.velnerix.bbm.product.details.promotion;

import dagger.internal.Factory;

public final class PromotionMapperFactory implements Factory<PromotionMapper> {

    private static final PromotionMapperFactory INSTANCE = new PromotionMapperFactory();

    @Override
    public PromotionMapper get() {
        return createMapper();
    }

    public PromotionMapper createMapper() {
        return new PromotionMapper();
    }

    public static PromotionMapperFactory getInstance() {
        return INSTANCE;
    }
}
