/*
 * Holds one static method that returns FbtItemsModule.provideFbtItems after a non-null check.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class ListProviderFactory implements Factory<List> {
	public static List provideList(FbtItemsModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideFbtItems());
	}
}
