/*
 * Builds a new CategoriesPresenter on every get(), reading the CategoryView, the CategoryLoader
 * and the Navigator from their providers at that moment rather than when the factory is built. The
 * static create() wraps the constructor.
 */
package com.velnerix.bbm.categories.presenter;

import com.velnerix.bbm.app.domain.category.CategoryLoader;
import com.velnerix.bbm.categories.CategoryContract;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoriesPresenter> {
  private final Provider<CategoryContract.CategoryView> interactorProvider;

  private final Provider<CategoryLoader> useCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  public CategoryPresenterFactory(
      Provider<CategoryContract.CategoryView> interactorProvider,
      Provider<CategoryLoader> useCaseProvider,
      Provider<Navigator> navigatorProvider) {
    this.interactorProvider = interactorProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // Arguments go in the presenter constructor's order: view, loader, navigator. Each get() pulls
    // a value from all three providers.
    return new CategoriesPresenter(
        interactorProvider.get(), useCaseProvider.get(), navigatorProvider.get());
  }

  public static CategoryPresenterFactory create(
      Provider<CategoryContract.CategoryView> interactorProvider,
      Provider<CategoryLoader> useCaseProvider,
      Provider<Navigator> navigatorProvider) {
    return new CategoryPresenterFactory(interactorProvider, useCaseProvider, navigatorProvider);
  }
}
