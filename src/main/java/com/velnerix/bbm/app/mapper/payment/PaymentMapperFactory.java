/*
 * Dagger factory for PaymentMapper, which takes no dependencies. getInstance returns one factory
 * created lazily by the holder class, and each get() returns a new PaymentMapper.
 */
package com.velnerix.bbm.app.mapper.payment;

import dagger.internal.Factory;

public final class PaymentMapperFactory implements Factory {
    
    public static PaymentMapperFactory getInstance() {
        return SingletonHolder.getInstance();
    }
    
    @Override
    public PaymentMapper get() {
        return newInstance();
    }
    
    public static PaymentMapper newInstance() {
        return new PaymentMapper();
    }
    
    private static final class SingletonHolder {
        
        private static final PaymentMapperFactory INSTANCE = new PaymentMapperFactory();
        
        static PaymentMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
