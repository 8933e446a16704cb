/*
 * Single-method contract reporting whether one feature is switched on.
 */
package app.navigation;

public interface FeatureToggle {
  boolean isFeatureEnabled();
}
