/*
 * Supplies ReviewMapper through Dagger's Factory interface: a single stateless factory instance
 * returns a new mapper from each get call.
 */
package com.velnerix.bbm.product.details.review;

import dagger.internal.Factory;

public final class ReviewMapperFactory implements Factory<ReviewMapper> {

    private static final ReviewMapperFactory INSTANCE = new ReviewMapperFactory();

    @Override
    public ReviewMapper get() {
        return createMapper();
    }

    public ReviewMapper createMapper() {
        return new ReviewMapper();
    }

    public static ReviewMapperFactory getInstance() {
        return INSTANCE;
    }
}
