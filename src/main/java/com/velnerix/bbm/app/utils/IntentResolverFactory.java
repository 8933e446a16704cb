/*
 * Dagger factory that builds a new IntentResolver on every get(); create() returns one shared
 * factory instance, created lazily when its holder class is first used.
 */
package com.velnerix.bbm.app.utils;

import dagger.internal.Factory;

public final class IntentResolverFactory implements Factory<IntentResolver> {
    @Override
    public IntentResolver get() {
        return createResolver();
    }

    public static IntentResolverFactory create() {
        return ResolverInstanceHolder.INSTANCE;
    }

    private static final class ResolverInstanceHolder {
        private static final IntentResolverFactory INSTANCE = new IntentResolverFactory();
    }

    public static IntentResolver createResolver() {
        return new IntentResolver();
    }

}
