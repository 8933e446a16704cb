/*
 * Dagger factory that adapts a MetaMapper into the Mapper binding by calling the module's
 * provideDataMapper.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.MetaMapper;
import com.velnerix.bbm.app.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperFactory2 implements Factory<Mapper> {
  private final AppModule4 module;

  private final Provider<MetaMapper> mapperInputProvider;

  public MapperFactory2(AppModule4 module,
      Provider<MetaMapper> mapperInputProvider) {
    this.module = module;
    this.mapperInputProvider = mapperInputProvider;
  }

  @Override
  public Mapper get() {
    // The MetaMapper is resolved fresh each time, and the module builds a new result from it.
    return provideMapper(module, mapperInputProvider.get());
  }

  public static MapperFactory2 create(AppModule4 module,
      Provider<MetaMapper> mapperInputProvider) {
    return new MapperFactory2(module, mapperInputProvider);
  }

  public static Mapper provideMapper(AppModule4 instance, MetaMapper mapper) {
    // The MetaMapper is passed straight through. A null return from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMapper(mapper));
  }
}
