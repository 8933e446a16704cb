package com.velnerix.bbm.app.domain.usecase.config;

import providers.Provider2;

import com.velnerix.bbm.app.base.Refreshable;
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper;
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource;

import dagger.internal.Factory;

import configstore.ConfigPersistentRepository;
import configstore.ConfigRepository;
import app.dispatchers.SchedulerProvider;
import urls.ExternalUrlRepository;

/**
 * Seven dependencies are passed by position. The order in create, the constructor and newInstance
 * must stay aligned with AppConfigUseCase.
 */
public final class ConfigUseCaseFactory implements Factory {
    private final Provider2 auxiliaryProvider;
    private final Provider2 baseProvider;
    private final Provider2 configSourceProvider;
    private final Provider2 mapperProvider;
    private final Provider2 resourceProvider;
    private final Provider2 rootedConfigRepositoryProvider;
    private final Provider2 settingsProvider;

    public ConfigUseCaseFactory(Provider2 configSourceProvider, Provider2 settingsProvider, Provider2 rootedConfigRepositoryProvider, Provider2 auxiliaryProvider, Provider2 baseProvider, Provider2 mapperProvider, Provider2 resourceProvider) {
        this.configSourceProvider = configSourceProvider;
        this.settingsProvider = settingsProvider;
        this.rootedConfigRepositoryProvider = rootedConfigRepositoryProvider;
        this.auxiliaryProvider = auxiliaryProvider;
        this.baseProvider = baseProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ConfigUseCaseFactory create(Provider2 configSourceProvider, Provider2 settingsProvider, Provider2 rootedConfigRepositoryProvider, Provider2 auxiliaryProvider, Provider2 baseProvider, Provider2 mapperProvider, Provider2 resourceProvider) {
        return new ConfigUseCaseFactory(configSourceProvider, settingsProvider, rootedConfigRepositoryProvider, auxiliaryProvider, baseProvider, mapperProvider, resourceProvider);
    }

    /**
     * By type, auxiliary is the ExternalUrlRepository, base is the Refreshable and resource is the
     * SchedulerProvider, so providers must be bound to match.
     */
    public static AppConfigUseCase newInstance(ConfigRepository configSource, ConfigPersistentRepository settings, RootedConfigSource rootedConfigRepository, ExternalUrlRepository auxiliary, Refreshable base, MaintenanceMessageMapper mapper, SchedulerProvider resource) {
        return new AppConfigUseCase(configSource, settings, rootedConfigRepository, auxiliary, base, mapper, resource);
    }

    @Override
    public AppConfigUseCase get() {
        // Every value is cast without checks, and a miswired provider throws ClassCastException
        // only when get runs.
        return newInstance((ConfigRepository) this.configSourceProvider.get(), (ConfigPersistentRepository) this.settingsProvider.get(), (RootedConfigSource) this.rootedConfigRepositoryProvider.get(), (ExternalUrlRepository) this.auxiliaryProvider.get(), (Refreshable) this.baseProvider.get(), (MaintenanceMessageMapper) this.mapperProvider.get(), (SchedulerProvider) this.resourceProvider.get());
    }
}
