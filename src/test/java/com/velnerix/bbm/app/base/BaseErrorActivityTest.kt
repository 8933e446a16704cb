/*
 * Drives two error-page base activities under Robolectric, with a test Application that injects
 * the bases' members in place of the app's component. ErrorScreen and StatefulScreen only record
 * what their error button calls, so each test sees the base's own view switching. In both screens'
 * error layouts, ViewSwitcher child 0 holds the screen's content or progress, and child 1 holds
 * the error page. ErrorScreen's presenter asks the companion flag `maintenance` whether to open
 * the maintenance screen. That flag is shared by every test in the class, so each ErrorScreen test
 * sets it before building the activity. Opening the maintenance screen asks the proxied
 * IntentNavigator for its intent, which the maintenance test reads back from the shadow's started
 * activities.
 */
package com.velnerix.bbm.app.base

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.activity.ActivityView
import com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.navigation2.IntentNavigator
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import theme.ThemeProvider

/**
 * The shared error-page base of the older screens (BaseErrorActivity on injection.BaseActivity):
 * the screen's layout goes inside the error layout, the network error page shows its texts and its
 * button calls the screen's retry; a stored maintenance state sends the screen to the maintenance
 * screen when it is created. StatefulActivity (on activity.BaseActivity) shares the error layout.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseErrorActivityTest.App::class)
class BaseErrorActivityTest {

    /** Injects the base's members as the screens' generated members injectors do. */
    class App : Application(), HasAndroidInjector {
        /**
         * Any instance that is not a StatefulScreen is cast to ErrorScreen, so asking this
         * injector for any other activity type throws a ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            if (instance is StatefulScreen) {
                // StatefulScreen's base only needs an intent provider, so it skips the injector
                // calls that ErrorScreen's base needs.
                instance.activityIntentProvider = navigator
                return@AndroidInjector
            }
            val screen = instance as ErrorScreen
            BaseActivityMembersInjector.setNavigator(screen, navigator)
            // The theme is fixed, so applyTheme, which the presenter's onThemeRequested calls,
            // always gets the same style.
            BaseActivityMembersInjector.setPreferences(screen, object : ThemeProvider {
                override fun getThemeResId() = R.style.BBM_Theme_BQUK
            })
            ActivityMembersInjector.injectAppInfo(screen, AppConfig2())
        }
    }

    /**
     * A minimal BaseErrorActivity: its presenter does nothing except apply the theme and check
     * maintenance, and a retry only records itself.
     */
    class ErrorScreen : BaseErrorActivity() {
        val retries = mutableListOf<String>()

        /**
         * The base inflates this layout into errorContentContainer, which the first test expects
         * to hold exactly one child.
         */
        override fun getLayoutId() = R.layout.view_switcher_item

        override fun createPresenter() = object : BaseContract.Presenter {
            override fun onStart() {}
            override fun onThemeRequested() = applyTheme()
            // Reads the companion flag during creation, so the flag must be set before
            // buildActivity.
            override fun onCheckMaintenance() {
                if (maintenance) openMaintenanceScreen()
            }
            override fun onHomeUp() {}
            override fun onUpgradeRequired() {}
            override fun onFeatureFlagsChanged() {}
            override fun onStop() {}
            override fun suppressNextStart() {}
        }

        /**
         * Recorded so the test can check that the error button reaches the screen's retry exactly
         * once.
         */
        override fun onErrorClicked() {
            retries.add("retry")
        }
    }

    /** A screen on the other error-page base, StatefulActivity (activity.BaseActivity). */
    class StatefulScreen : StatefulActivity() {
        val actions = mutableListOf<String>()

        /**
         * Inflated into the shared error layout's content container, as with ErrorScreen.
         */
        override val layoutResId = R.layout.icon_label

        /**
         * Every call is a no-op, so the visible state comes only from StatefulActivity's own
         * methods.
         */
        override fun createPresenter() = object : ActivityView {
            override fun onStart() {}
            override fun onDestroy() {}
            override fun showMaintenance(message: MaintenanceMessage) {}
            override fun hideLoading() {}
            override fun hideMaintenance() {}
            override fun showError() {}
            override fun showLoading() {}
        }

        override fun onErrorAction() {
            actions.add("error")
        }
    }

    companion object {
        /**
         * StatefulScreen's test leaves this flag as the previous test set it, since its presenter
         * never reads it.
         */
        var maintenance = false

        /** The app's intents: only the maintenance screen's is needed here. */
        val navigator = Proxy.newProxyInstance(IntentNavigator::class.java.classLoader,
            arrayOf(IntentNavigator::class.java)) { proxy, method, args ->
            when {
                // Default interface methods run their own bodies, and those may in turn call
                // getMaintenanceIntent.
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
                // The second argument becomes the "message" extra, and the intent's action lets
                // the test recognise it. Any other abstract navigator method throws, so a screen
                // that calls one fails the test.
                method.name == "getMaintenanceIntent" ->
                    Intent("maintenance").putExtra("message", args[1] as Parcelable)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IntentNavigator
    }

    @Test
    fun theNetworkErrorPageShowsItsTextsAndItsButtonRetries() {
        maintenance = false
        // setup() runs create, start, postCreate, resume and visible, so the content is already
        // inflated.
        val screen = Robolectric.buildActivity(ErrorScreen::class.java).setup().get()
        assertEquals(1, screen.findViewById<FrameLayout>(R.id.errorContentContainer)!!.childCount)

        screen.showNetworkError()
        // Child 1 is the error page, so showNetworkError switched away from the content.
        assertEquals(1, screen.findViewById<ViewSwitcher>(R.id.errorViewSwitcher)!!.displayedChild)
        assertEquals(screen.getString(R.string.generic_network_error),
            screen.findViewById<TextView>(R.id.base_error_subtitle)!!.text.toString())
        val button = screen.findViewById<Button>(R.id.base_error_button)!!
        assertEquals(screen.getString(R.string.generic_error_button_text), button.text.toString())
        button.performClick()
        assertEquals(listOf("retry"), screen.retries)

        screen.showProgress()
        // showProgress switches back to child 0 and shows the loading overlay.
        assertEquals(0, screen.findViewById<ViewSwitcher>(R.id.errorViewSwitcher)!!.displayedChild)
        assertEquals(View.VISIBLE, screen.findViewById<FrameLayout>(R.id.errorLoadingView)!!.visibility)
    }

    @Test
    fun maintenanceSendsTheScreenToTheMaintenanceScreen() {
        maintenance = true
        val screen = Robolectric.buildActivity(ErrorScreen::class.java).setup().get()

        // The maintenance screen was started during setup, with no further call from the test.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("maintenance", next.action)
        // The message handed to the navigator comes back through the Parcelable extra and still
        // reports maintenance.
        assertTrue(next.getParcelableExtra<MaintenanceMessage>("message")!!.isMaintenance)
        // Opening maintenance also finishes the screen, so the user cannot return to it.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aStatefulScreenShowsTheBackPageAndItsButtonActs() {
        val screen = Robolectric.buildActivity(StatefulScreen::class.java).setup().get()
        assertEquals(1, screen.findViewById<FrameLayout>(R.id.errorContentContainer)!!.childCount)

        // navigateBack shows the error page with the "back" message rather than the network one.
        screen.navigateBack()
        assertEquals(1, screen.findViewById<ViewSwitcher>(R.id.errorViewSwitcher)!!.displayedChild)
        assertEquals(screen.getString(R.string.error_message_back),
            screen.findViewById<TextView>(R.id.base_error_subtitle)!!.text.toString())
        screen.findViewById<Button>(R.id.base_error_button)!!.performClick()
        assertEquals(listOf("error"), screen.actions)

        // Hiding the loading state returns StatefulScreen to child 0.
        screen.hideLoading()
        assertEquals(0, screen.findViewById<ViewSwitcher>(R.id.errorViewSwitcher)!!.displayedChild)
    }
}
