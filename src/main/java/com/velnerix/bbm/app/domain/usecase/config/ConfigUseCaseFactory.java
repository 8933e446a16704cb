/*
 * Assembles AppConfigUseCase from seven dependencies: a config repository, a persistent config
 * store, a rooted config source, an external URL repository, a Refreshable, a maintenance message
 * mapper and a SchedulerProvider. The constructor and create store one Provider per dependency.
 * get resolves all seven and passes them to newInstance in the same positional order.
 */
package com.velnerix.bbm.app.domain.usecase.config;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.Refreshable;
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper;
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource;

import dagger.internal.Factory;

import config.ConfigPersistentRepository;
import config.ConfigRepository;
import app.dispatchers.SchedulerProvider;
import externalurl.ExternalUrlRepository;

public final class ConfigUseCaseFactory implements Factory {
    private final Provider auxiliaryProvider;
    private final Provider baseProvider;
    private final Provider configSourceProvider;
    private final Provider mapperProvider;
    private final Provider resourceProvider;
    private final Provider rootedConfigRepositoryProvider;
    private final Provider settingsProvider;

    /**
     * The parameter order differs from the order of the field declarations. Fields are assigned by
     * name, so create, newInstance and get all follow this parameter order, not the field order.
     */
    public ConfigUseCaseFactory(Provider configSourceProvider, Provider settingsProvider, Provider rootedConfigRepositoryProvider, Provider auxiliaryProvider, Provider baseProvider, Provider mapperProvider, Provider resourceProvider) {
        this.configSourceProvider = configSourceProvider;
        this.settingsProvider = settingsProvider;
        this.rootedConfigRepositoryProvider = rootedConfigRepositoryProvider;
        this.auxiliaryProvider = auxiliaryProvider;
        this.baseProvider = baseProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ConfigUseCaseFactory create(Provider configSourceProvider, Provider settingsProvider, Provider rootedConfigRepositoryProvider, Provider auxiliaryProvider, Provider baseProvider, Provider mapperProvider, Provider resourceProvider) {
        return new ConfigUseCaseFactory(configSourceProvider, settingsProvider, rootedConfigRepositoryProvider, auxiliaryProvider, baseProvider, mapperProvider, resourceProvider);
    }

    /**
     * Builds the use case directly from resolved objects, bypassing the Providers, in the same
     * argument order as the constructor.
     */
    public static AppConfigUseCase newInstance(ConfigRepository configSource, ConfigPersistentRepository settings, RootedConfigSource rootedConfigRepository, ExternalUrlRepository auxiliary, Refreshable base, MaintenanceMessageMapper mapper, SchedulerProvider resource) {
        return new AppConfigUseCase(configSource, settings, rootedConfigRepository, auxiliary, base, mapper, resource);
    }

    @Override
    public AppConfigUseCase get() {
        // Each Provider is cast to the type in the same position of newInstance. A provider bound
        // to the wrong slot throws ClassCastException here when get runs, not when the factory is
        // created.
        return newInstance((ConfigRepository) this.configSourceProvider.get(), (ConfigPersistentRepository) this.settingsProvider.get(), (RootedConfigSource) this.rootedConfigRepositoryProvider.get(), (ExternalUrlRepository) this.auxiliaryProvider.get(), (Refreshable) this.baseProvider.get(), (MaintenanceMessageMapper) this.mapperProvider.get(), (SchedulerProvider) this.resourceProvider.get());
    }
}
