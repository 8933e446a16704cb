/*
 * Supplies the five tab pages of a ViewPager, creating each as a TabNavigationFragment whose page
 * index equals its pager position, and records whichever page the pager marks as primary so
 * callers can reach the visible tab.
 */
package bbm.browse.app.navigation;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class NavigationPagerAdapter extends FragmentPagerAdapter {

    public interface HostReadyListener {

        /**
         * Called once the primary page hosts a fragment.
         */
        void onHostReady();

    }

    private TabNavigationFragment primaryPage;
    private HostReadyListener hostReadyListener;

    public NavigationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must stay in step with the positions NavigationPageFactory.createPage accepts, 0 to 4.
        return 5;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because every item comes from getItem.
        primaryPage = (TabNavigationFragment) object;
        super.setPrimaryItem(container, position, object);
        // The listener waits until the primary tab has built its root page; setPrimaryItem is
        // called repeatedly, so a tab not yet ready is checked again on a later call.
        if (hostReadyListener != null && primaryPage.getHostedFragment() != null) {
            hostReadyListener.onHostReady();
            // Cleared after one call, so each listener set fires at most once.
            hostReadyListener = null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return TabNavigationFragment.newInstance(position);
    }

    /**
     * Get the current visible page.
     *
     * @return The current visible page
     */
    @Nullable
    public TabNavigationFragment getPrimaryItem() {
        return primaryPage;
    }

    /**
     * Set the {@link HostReadyListener}
     *
     * @param listener The {@link HostReadyListener}
     */
    public void setHostReadyListener(HostReadyListener listener) {
        hostReadyListener = listener;
    }
}
