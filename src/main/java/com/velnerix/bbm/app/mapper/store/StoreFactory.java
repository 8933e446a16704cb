/*
 * Dagger factory for StoreMetaMapper, which takes no dependencies. getInstance returns one factory
 * created lazily by the holder class, and every get() builds a new StoreMetaMapper.
 */
package com.velnerix.bbm.app.mapper.store;

import dagger.internal.Factory;

public final class StoreFactory implements Factory {
    
    public static StoreFactory getInstance() {
        return SingletonHolder.getInstance();
    }
    
    @Override
    public StoreMetaMapper get() {
        return newInstance();
    }
    
    public static StoreMetaMapper newInstance() {
        return new StoreMetaMapper();
    }
    
    private static final class SingletonHolder {
        
        private static final StoreFactory INSTANCE = new StoreFactory();
        
        static StoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
