/*
 * Base activity that passes its lifecycle and menu events to a presenter supplied by the subclass,
 * and carries out that presenter's view commands. In onCreate it builds the two broadcast
 * receivers, then asks the presenter to check maintenance and to apply the theme. Each onStart
 * lets the presenter register the receivers, and each onStop lets it unregister them. A
 * maintenance broadcast is routed to presenter.onUpgradeRequired, and a feature-flag broadcast is
 * routed to presenter.onFeatureFlagsChanged. The presenter answers by calling back into this
 * activity's view methods.
 */
package com.velnerix.bbm.app.base.injection

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDialogFragment
import com.velnerix.bbm.app.broadcast.FeatureFlagsBroadcastReceiver
import com.velnerix.bbm.app.broadcast.MaintenanceReceiver
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.dialog.BannerDialog
import com.velnerix.bbm.app.navigation2.IntentNavigator
import theme.ThemeProvider
import com.velnerix.bbm.extension.isNotNull
import com.queue_it.androidsdk.c_2
import com.queue_it.androidsdk.d_2
import com.queue_it.androidsdk.e_2
import connection.ClickTracer
import dagger.android.support.DaggerAppCompatActivity
import logging.Logger2
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity(), BaseContract.View2,
    FeatureFlagsBroadcastReceiver.FeatureFlagsListener,
    MaintenanceReceiver.Listener {

    @Inject
    protected lateinit var activityIntentProvider:IntentNavigator
    @Inject
    lateinit var themeProvider:ThemeProvider
    lateinit var baseMaintenanceReceiver: MaintenanceReceiver
    lateinit var featureFlagsBroadcastReceiver: FeatureFlagsBroadcastReceiver

    /**
     * The presenter is created on first access, which is inside onCreate after super.onCreate, so
     * DaggerAppCompatActivity has already done its injection by then.
     */
    private val presenter:BaseContract.Presenter by lazy {
        createPresenter()
    }
    private var globalBannerDialog:AppCompatDialogFragment? = null

    abstract fun createPresenter():BaseContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both receivers must be built before the presenter's onStart calls registerReceivers.
        // Otherwise reading the lateinit fields throws UninitializedPropertyAccessException.
        featureFlagsBroadcastReceiver = FeatureFlagsBroadcastReceiver(this)
        baseMaintenanceReceiver = MaintenanceReceiver(this)
        presenter.onCheckMaintenance()
        presenter.onThemeRequested()
    }

    override fun suppressStartRefresh() {
        presenter.suppressNextStart()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * The presenter stops before super.onStop, so the receivers are unregistered while the
     * activity is still in its stopping state.
     */
    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Home/up goes to presenter.onHomeUp, which calls closeScreen and so finish. The finally block
     * runs ClickTracer.onClickExit on both return paths and when an exception is thrown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Enter/exit hooks wrapped around the menu item handling
        ClickTracer.onClickEnter(item)
        try {
            return when (item.itemId) {
                android.R.id.home -> {
                    presenter.onHomeUp()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun registerReceivers() {
        baseMaintenanceReceiver.register(this)
        featureFlagsBroadcastReceiver.register(this)
    }

    override fun unregisterReceivers() {
        baseMaintenanceReceiver.unregister(this)
        featureFlagsBroadcastReceiver.unregister(this)
    }

    override fun closeScreen() {
        finish()
    }

    override fun applyTheme() {
        setTheme(themeProvider.getThemeResId())
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task that share its
     * affinity, and then the maintenance screen is started.
     */
    override fun openMaintenanceScreen() {
        finishAffinity()
        startActivity(activityIntentProvider.getMaintenanceIntent(this))
    }

    /**
     * The presenter passes itself as the e_2 listener. A d_2 thrown by a(this) is logged and
     * swallowed, so the current screen stays open.
     */
    override fun enterQueue(customerId: String, eventId: String, listener: e_2) {
        val queue = c_2(this, customerId, eventId, listener)
        try{
            queue.a(this)
        } catch(e:d_2){
            Logger2.error(e)
        }
    }

    override fun onReady() {

    }

    override fun openQueueScreen() {
        finishAffinity()
        startActivity(activityIntentProvider.getBrowseIntent(this))
    }

    /**
     * Any banner dialog already held is dismissed first, so this activity keeps at most one. A
     * null message becomes an empty string.
     */
    override fun showGlobalBanner(globalBannerContent: GlobalBannerContent, baseUrl:String) {
        if (globalBannerDialog.isNotNull()) {
            globalBannerDialog?.dismiss()
            globalBannerDialog = null
        }
        globalBannerDialog = BannerDialog.create(globalBannerContent.message.orEmpty(), baseUrl)
        globalBannerDialog?.show(supportFragmentManager,null)
    }

    /**
     * A maintenance broadcast opens the maintenance screen without rechecking settings, because
     * onUpgradeRequired calls openMaintenanceScreen directly.
     */
    override fun onMaintenance() {
        presenter.onUpgradeRequired()
    }

    override fun onFeatureFlagsChanged() {
        presenter.onFeatureFlagsChanged()
    }
}
