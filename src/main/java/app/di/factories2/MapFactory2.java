/*
 * Dagger factory that builds a ViewModelFactory around a Map. get() asks the provider for the map
 * on every call and passes it through the static newInstance.
 */
package app.di.factories2;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

public final class MapFactory2 implements Factory<ViewModelFactory> {

    private final Provider<Map> provider;

    public MapFactory2(Provider<Map> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModelFactory get() {
        return MapFactory2.newInstance(provider.get());
    }

    public static MapFactory2 create(Provider<Map> provider) {
        return new MapFactory2(provider);
    }

    public static ViewModelFactory newInstance(Map map) {
        return new ViewModelFactory(map);
    }
}
