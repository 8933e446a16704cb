/*
 * Builds a Mapper by passing a Context, a DateFormatter2 and a Base64Decoder, each from its own
 * provider, to AppModule4.provideStoreDataMapper. The three providers are fixed at construction.
 * get() reads them in the order context, formatter, decoder, then calls the module once, and keeps
 * no result between calls.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.Mapper;
import com.velnerix.bbm.app.utils.Base64Decoder;
import com.velnerix.bbm.app.utils.DateFormatter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMapperWithContextFactory implements Factory<Mapper> {
  private final AppModule4 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DateFormatter2 that is passed as the formatter argument.
   */
  private final Provider<DateFormatter2> utilsProvider;

  /**
   * Supplies the Base64Decoder that is passed as the last argument.
   */
  private final Provider<Base64Decoder> settingsProvider;

  public ProvideMapperWithContextFactory(AppModule4 module,
      Provider<Context> contextProvider, Provider<DateFormatter2> utilsProvider,
      Provider<Base64Decoder> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Mapper get() {
    return provideMapperWithContext(module, contextProvider.get(), utilsProvider.get(), settingsProvider.get());
  }

  public static ProvideMapperWithContextFactory create(AppModule4 module,
      Provider<Context> contextProvider, Provider<DateFormatter2> utilsProvider,
      Provider<Base64Decoder> settingsProvider) {
    return new ProvideMapperWithContextFactory(module, contextProvider, utilsProvider, settingsProvider);
  }

  public static Mapper provideMapperWithContext(AppModule4 instance, Context context,
      DateFormatter2 formatter, Base64Decoder base64Decoder) {
    // The module method called is provideStoreDataMapper, and a null return becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreDataMapper(context, formatter, base64Decoder));
  }
}
