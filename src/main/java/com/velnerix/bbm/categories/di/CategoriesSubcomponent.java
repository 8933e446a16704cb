/*
 * Injects a CategoriesFragment through Dagger's Android injector; its Builder is the factory that
 * creates the injector.
 */
package com.velnerix.bbm.categories.di;

import com.velnerix.bbm.categories.view.CategoriesFragment;

import dagger.android.AndroidInjector;

public interface CategoriesSubcomponent extends AndroidInjector<CategoriesFragment> {

    interface Builder extends AndroidInjector.Factory<CategoriesFragment> {
    }
}
