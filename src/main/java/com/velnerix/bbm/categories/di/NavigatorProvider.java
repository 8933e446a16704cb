/*
 * Supplies FragmentNavigationHandler by letting CategoriesModule.provideNavigator cast the
 * CategoriesFragment's host activity, so navigation goes through the activity rather than the
 * fragment.
 */
package com.velnerix.bbm.categories.di;

import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProvider implements Factory<FragmentNavigationHandler> {
    private final Provider<CategoriesFragment> activityProvider;
    private final CategoriesModule module;

    public NavigatorProvider(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentNavigationHandler get() {
        // The activity is looked up when get() runs. The fragment must be attached, and its
        // activity must implement FragmentNavigationHandler, or the cast throws
        // ClassCastException.
        return proxyProvideNavigator(this.module, this.activityProvider.get());
    }

    public static NavigatorProvider create(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        return new NavigatorProvider(module, activityProvider);
    }

    public static FragmentNavigationHandler proxyProvideNavigator(CategoriesModule instance, CategoriesFragment categoriesFragment) {
        // A detached fragment yields null here, and checkNotNullFromProvides then throws
        // NullPointerException.
        return (FragmentNavigationHandler) Preconditions.checkNotNullFromProvides(instance.provideNavigator(categoriesFragment));
    }
}
