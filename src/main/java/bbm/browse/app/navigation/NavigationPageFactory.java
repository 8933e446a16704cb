/*
 * Turns a tab position into the fragment that tab shows at its root, building every page through
 * the injected FragmentFactory and choosing between alternatives from AccountSettings and a
 * feature flag; TabNavigationFragment.showDefaultPage calls it with its page index.
 */
package bbm.browse.app.navigation;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.config2.AccountSettings;

import app.navigation2.FragmentFactory;

public class NavigationPageFactory {

    private final FragmentFactory fragmentProvider;
    private final AccountSettings settings;
    private final FeatureFlagRepository featureFlags;

    @Inject
    public NavigationPageFactory(FragmentFactory fragmentProvider, AccountSettings settings, FeatureFlagRepository featureFlags) {
        this.fragmentProvider = fragmentProvider;
        this.settings = settings;
        this.featureFlags = featureFlags;
    }

    /**
     * Accepts positions 0 to 4, matching the five pages NavigationPagerAdapter reports.
     */
    public Fragment createPage(int position) {
        switch (position) {
            case 0:
                // The card page gets the account's display name as it is at the moment the page is
                // built.
                return fragmentProvider.getCardFragment(settings.getDisplayName());
            case 1:
                return fragmentProvider.getSettingsFragment();
            case 2:
                // Offline selects the my-account fragment, otherwise the home fragment.
                return settings.isOffline() ? fragmentProvider.getMyAccountFragment() : fragmentProvider.getHomeFragment();
            case 3:
                // With FendeMex enabled position 3 shows the voucher fragment, otherwise the
                // wishlist fragment.
                boolean showScan = featureFlags.isEnabled(FeatureFlag.FendeMex);
                return showScan ? fragmentProvider.getVoucherFragment() : fragmentProvider.getWishlistFragment();
            case 4:
                return fragmentProvider.getStoreFinderFragment();
            default:
                // Any other position, such as 5 or -1, fails at once with the position in the
                // message.
                throw new IllegalArgumentException("Invalid navigation page (" + position + ")");
        }
    }
}
