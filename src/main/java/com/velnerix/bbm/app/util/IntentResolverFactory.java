/*
 * Shared factory that builds a fresh IntentResolver on each get() or create() call.
 */
package com.velnerix.bbm.app.util;

import dagger.internal.Factory;

public final class IntentResolverFactory implements Factory {
	private static final IntentResolverFactory INSTANCE = new IntentResolverFactory();

	@Override
	public Object get() {
		return create();
	}

	public IntentResolver create() {
		return new IntentResolver();
	}

	public static IntentResolverFactory getInstance() {
		return INSTANCE;
	}
}
