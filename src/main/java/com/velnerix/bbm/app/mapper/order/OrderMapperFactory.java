/*
 * Dagger factory for LockerInfoMapper, which needs no dependencies; one shared factory comes from
 * getInstance, while each get() builds a new mapper.
 */
package com.velnerix.bbm.app.mapper.order;

import dagger.internal.Factory;

public final class OrderMapperFactory implements Factory {
    
    public static OrderMapperFactory getInstance() {
        return SingletonHolder.getInstance();
    }
    
    @Override
    public LockerInfoMapper get() {
        return newInstance();
    }
    
    public static LockerInfoMapper newInstance() {
        return new LockerInfoMapper();
    }
    
    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates INSTANCE exactly once.
     */
    private static final class SingletonHolder {
        
        private static final OrderMapperFactory INSTANCE = new OrderMapperFactory();
        
        static OrderMapperFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
