/*
 * Declares the bindings for the categories screen. Some methods return their argument under an
 * interface type; others cast the fragment's host activity, which needs the fragment attached when
 * they are resolved.
 */
package com.velnerix.bbm.categories.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.StatusView;
import bbm.browse.view.ToolbarSetForwarder;

import app.navigation3.FragmentNavigationHandler;

import com.velnerix.bbm.categories.view.CategoriesAdapter;
import com.velnerix.bbm.categories.view.CategoriesFragment;
import com.velnerix.bbm.categories.view.CategoryAdapter;
import com.velnerix.bbm.categories.view.CategoryClickListenerFactory;
import com.velnerix.bbm.categories.view.CategoryClickListenerFactory2;

import dagger.Provides;

import app.categories.mapper.CategoryMapper;
import categoriesui.CategoriesView;

public class CategoriesModule {
    @Provides
    CategoriesView provideCategoryView(CategoriesFragment categoriesFragment) {
        // The fragment itself serves as the CategoriesView; this return compiles only because
        // CategoriesFragment implements that interface.
        return categoriesFragment;
    }

    @Provides
    StatusView provideBrowseView(CategoriesFragment categoriesFragment) {
        // getActivity() is null before attach or after detach, and the cast then yields null. The
        // host activity must implement StatusView, or the cast throws ClassCastException.
        return (StatusView) categoriesFragment.getActivity();
    }

    @Provides
    MainToolbarSet provideBrowseListView(ToolbarSetForwarder view) {
        return view;
    }

    @Provides
    MainToolbarSet.ToolbarCallback2 provideBrowseListListener(CategoriesFragment categoriesFragment) {
        // Same rule as provideBrowseView: the host activity must implement
        // MainToolbarSet.ToolbarCallback2.
        return (MainToolbarSet.ToolbarCallback2) categoriesFragment.getActivity();
    }

    @Provides
    FragmentNavigationHandler provideNavigator(CategoriesFragment categoriesFragment) {
        // The host activity must also implement FragmentNavigationHandler for this cast to
        // succeed.
        return (FragmentNavigationHandler) categoriesFragment.getActivity();
    }

    @Provides
    CategoryAdapter provideCategoriesView(CategoriesAdapter categoriesView) {
        return categoriesView;
    }

    @Provides
    CategoryClickListenerFactory provideCategoriesPresenter(CategoryClickListenerFactory2 categoriesPresenter) {
        return categoriesPresenter;
    }

    @Provides
    public CategoryMapper provideCategoryMapper(CategoryMapper categoryMapper) {
        return categoryMapper;
    }
}
