/*
 * Dagger factory for PostcodeDialogViewModel, built from a string validator and a text resolver.
 * get() takes one instance from each provider and passes both to newInstance, so every call yields
 * a new view model. create only wraps the two providers.
 */
package com.velnerix.bbm.app.view.dialog.postcode;

import app.text.Resolver;
import app.validation.StringValidator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostcodePresenterFactory implements Factory<PostcodeDialogViewModel> {
  private final Provider<StringValidator> postcodeValidatorProvider;

  private final Provider<Resolver> resolverProvider;

  public PostcodePresenterFactory(Provider<StringValidator> postcodeValidatorProvider,
      Provider<Resolver> resolverProvider) {
    this.postcodeValidatorProvider = postcodeValidatorProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public PostcodeDialogViewModel get() {
    return newInstance(postcodeValidatorProvider.get(), resolverProvider.get());
  }

  public static PostcodePresenterFactory create(
      Provider<StringValidator> postcodeValidatorProvider,
      Provider<Resolver> resolverProvider) {
    return new PostcodePresenterFactory(postcodeValidatorProvider, resolverProvider);
  }

  /**
   * Builds the view model directly from ready instances, without going through any provider.
   */
  public static PostcodeDialogViewModel newInstance(StringValidator postcodeValidator,
      Resolver resolver) {
    return new PostcodeDialogViewModel(postcodeValidator, resolver);
  }
}
