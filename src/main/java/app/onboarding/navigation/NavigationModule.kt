/*
 * Dagger provider methods for onboarding navigation: a fixed splash destination and three
 * FragmentNavigator instances. Each navigator wraps a private function that turns a Fragment into
 * a NavCommand. The clubcard and analytics navigators forward the hosting activity's intent data
 * URI to a browse destination. The notifications navigator builds its action without reading the
 * fragment.
 */
package app.onboarding.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.di.factories2.FragmentNavigator
import com.velnerix.bbm.app.base.navigation.NavCommand
import com.velnerix.bbm.onboarding.ui.analytics.AnalyticsDirections
import com.velnerix.bbm.onboarding.ui.clubcard.ClubcardFragmentDirections
import com.velnerix.bbm.onboarding.ui.notifications.NotificationsNavigation
import com.velnerix.bbm.onboarding.ui.splash.SplashDirections
import dagger.Provides

class NavigationModule {

    @Provides
    fun provideSplashDestination(): NavDirections = SplashDirections.toDefaultDestination()

    @Provides
    fun provideClubcardNavigator() = FragmentNavigator(::clubcardNavigator)
    private fun clubcardNavigator(fragment: Fragment): NavCommand {

        // The intent may be null.
        val data = fragment.requireActivity().intent?.data ?: Uri.EMPTY
        return NavCommand.create(ClubcardFragmentDirections.toBrowseActivity(data))
    }

    @Provides
    fun provideAnalyticsNavigator() = FragmentNavigator(::analyticsNavigator)
    private fun analyticsNavigator(fragment: Fragment): NavCommand {
        // Uses the same null fallback as clubcardNavigator, but a different directions class
        // builds the browse action.
        val data = fragment.requireActivity().intent?.data ?: Uri.EMPTY

        return NavCommand.create(AnalyticsDirections.Actions.actionToBrowse(data))
    }

    @Provides
    fun provideNotificationsNavigator() = FragmentNavigator(::notificationsNavigator)
    private fun notificationsNavigator(fragment: Fragment): NavCommand {
        // The action comes from NotificationsNavigation alone and does not depend on the
        // fragment's activity or intent.
        return NavCommand.create(NotificationsNavigation.getAction())
    }
}
