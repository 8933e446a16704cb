/*
 * Supplies the NavigationPageFactory binding to Dagger. It builds the factory directly from a
 * FragmentFactory, an AccountSettings and a FeatureFlagRepository, all of which the component must
 * be able to provide.
 */
package bbm.browse.app.navigation.di;

import app.config2.AccountSettings;
import app.navigation2.FragmentFactory;
import bbm.browse.app.navigation.NavigationPageFactory;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigationModule {

    @Provides
    NavigationPageFactory provideNavigator(app.navigation2.FragmentFactory fragmentFactory, AccountSettings sessionStore, FeatureFlagRepository featureFlagRepository) {
        // A new NavigationPageFactory is created on every call. Any sharing would have to come
        // from a scope on the component.
        return new NavigationPageFactory(fragmentFactory, sessionStore, featureFlagRepository);
    }

}
