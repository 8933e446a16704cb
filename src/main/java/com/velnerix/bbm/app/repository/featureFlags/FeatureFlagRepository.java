/*
 * Checks whether a feature flag is enabled; resetFlags and clearFlags are separate calls.
 */
package com.velnerix.bbm.app.repository.featureFlags;

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag;

public interface FeatureFlagRepository {

    boolean isEnabled(FeatureFlag featureFlag);

    void resetFlags();

    void clearFlags();
}
