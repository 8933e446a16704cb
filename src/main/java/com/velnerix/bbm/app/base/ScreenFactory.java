/*
 * Dagger factory that builds a SessionValidator from three injected providers read in a fixed
 * order: a ConfigPersistentRepository, a PreferencesManager and a ChangeNotifier. get resolves all
 * three on each call, casts them and hands them to the static provideScreen, which constructs a
 * new validator. create only wraps the providers.
 */
package com.velnerix.bbm.app.base;

import config.ConfigPersistentRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.view.ChangeNotifier;
import dagger.internal.Factory;

public final class ScreenFactory implements Factory<SessionValidator> {
    private final javax.inject.Provider dependencyA;
    private final javax.inject.Provider dependencyB;
    private final javax.inject.Provider dependencyC;

    public ScreenFactory(
            javax.inject.Provider dependencyA,
            javax.inject.Provider dependencyB,
            javax.inject.Provider dependencyC
    ) {
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
    }

    @Override
    public SessionValidator get() {
        // Provider order matters: dependencyA, dependencyB and dependencyC must yield exactly
        // these three types, or the matching cast throws ClassCastException before any validator
        // is built.
        return provideScreen(
                (ConfigPersistentRepository) dependencyA.get(),
                (PreferencesManager) dependencyB.get(),
                (ChangeNotifier) dependencyC.get());
    }

    public static ScreenFactory create(
            javax.inject.Provider dependencyA,
            javax.inject.Provider dependencyB,
            javax.inject.Provider dependencyC
    ) {
        return new ScreenFactory(dependencyA, dependencyB, dependencyC);
    }

    /**
     * Generated code can call this directly with already-resolved dependencies, bypassing the
     * providers.
     */
    public static SessionValidator provideScreen(
            ConfigPersistentRepository a,
            PreferencesManager b,
            ChangeNotifier c
    ) {
        return new SessionValidator(a, b, c);
    }
}
