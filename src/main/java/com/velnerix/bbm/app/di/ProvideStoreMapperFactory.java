/*
 * Yields a Mapper by handing a SimpleClickAndCollectMapper from its provider to
 * RepositoryModule.provideStoreDataMapperAdapter. ProvideMapperWithContextFactory also yields a
 * Mapper, but it goes through AppModule4 and takes a Context, a formatter and a decoder.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.Mapper;
import com.velnerix.bbm.app.mapper.store.SimpleClickAndCollectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreMapperFactory implements Factory<Mapper> {
  private final RepositoryModule module;

  private final Provider<SimpleClickAndCollectMapper> mapperProvider;

  public ProvideStoreMapperFactory(RepositoryModule module,
      Provider<SimpleClickAndCollectMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Mapper get() {
    return provideStoreMapper(module, mapperProvider.get());
  }

  public static ProvideStoreMapperFactory create(RepositoryModule module,
      Provider<SimpleClickAndCollectMapper> mapperProvider) {
    return new ProvideStoreMapperFactory(module, mapperProvider);
  }

  public static Mapper provideStoreMapper(RepositoryModule instance,
      SimpleClickAndCollectMapper mapper) {
    // A null from the module raises NullPointerException. Every get() reads the provider and calls
    // the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreDataMapperAdapter(mapper));
  }
}
