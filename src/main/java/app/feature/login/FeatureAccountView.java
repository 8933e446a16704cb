/*
 * Empty extension of AccountView that declares no members of its own.
 */
package app.feature.login;

import app.onboarding.view.AccountView;

public interface FeatureAccountView extends AccountView {
}
