/*
 * Hands out a new Base64Decoder on every get() or createComponent() call, through the one shared
 * instance returned by getInstance().
 */
package com.velnerix.bbm.app.util;

import com.velnerix.bbm.app.utils.Base64Decoder;
import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
	private static final ComponentFactory INSTANCE = new ComponentFactory();

	@Override
	public Object get() {
		return createComponent();
	}

	public Base64Decoder createComponent() {
		return new Base64Decoder();
	}

	public static ComponentFactory getInstance() {
		return INSTANCE;
	}
}
