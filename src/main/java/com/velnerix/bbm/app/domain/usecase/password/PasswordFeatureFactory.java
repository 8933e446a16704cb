/*
 * Dagger factory whose get resolves the FeatureFlagRepository provider and constructs a new
 * PasswordValidator2 with it on each call.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PasswordValidator2 from a FeatureFlagRepository alone.
 */
public final class PasswordFeatureFactory implements Factory<PasswordValidator2> {
    private final Provider<FeatureFlagRepository> featureFlagsProvider;

    public PasswordFeatureFactory(Provider<FeatureFlagRepository> featureFlagsProvider) {

        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public PasswordValidator2 get() {

        return newInstance(featureFlagsProvider.get());
    }

    /**
     * Static counterpart to the constructor; the provider is only stored, not resolved, until get.
     */
    public static PasswordFeatureFactory create(
            Provider<FeatureFlagRepository> featureFlagsProvider) {
        return new PasswordFeatureFactory(featureFlagsProvider);
    }

    /**
     * Builds the validator from an already resolved repository, for callers outside the provider
     * graph.
     */
    public static PasswordValidator2 newInstance(
            FeatureFlagRepository featureFlags) {
        return new PasswordValidator2(featureFlags);
    }
}
