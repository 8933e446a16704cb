/*
 * Base activity that forwards lifecycle events and the home menu click to a presenter built by
 * subclasses, and serves as that presenter's view for queue, maintenance and banner callbacks.
 * onCreate builds the feature-flag and maintenance receivers before calling presenter.showError,
 * which in BaseActivityPresenter leads back to showQueueProgress. The receivers are registered in
 * hideQueueProgress and unregistered in onQueuePassed, so they must exist before either runs.
 * showMaintenanceMessage and hideQueue restart navigation: they call finishAffinity and then start
 * an intent from IntentFactory.
 */
package com.velnerix.bbm.app.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDialogFragment
import com.velnerix.bbm.app.dialog.BannerDialog
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.extension.isNotNull
import com.queue_it.androidsdk.QueueITException
import com.queue_it.androidsdk.g_2
import com.queue_it.androidsdk.i_2
import dagger.android.support.DaggerAppCompatActivity
import app.notifications.AuthRepository
import connection.ClickTracer
import theme.ThemeProvider
import logging.Logger2
import app.broadcast.FeatureFlagsReceiver
import app.broadcast.MaintenanceReceiver
import javax.inject.Inject
import app.navigation2.IntentFactory

abstract class BaseActivity : DaggerAppCompatActivity(), QueueItView, MaintenanceReceiver.MaintenanceListener,
    FeatureFlagsReceiver.FeatureFlagsListener {

    @Inject
    lateinit var activityIntentProvider: IntentFactory

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var pushHandler: AuthRepository

    lateinit var baseMaintenanceReceiver: MaintenanceReceiver

    lateinit var featureFlagsBroadcastReceiver: FeatureFlagsReceiver

    private var maintenanceDialog: AppCompatDialogFragment? = null

    /**
     * First read in onCreate after super.onCreate, so createPresenter runs only after that point.
     */
    private val presenterLazy: ActivityView by lazy { createPresenter() }
    private val presenter: ActivityView
        get() = presenterLazy

    abstract fun createPresenter(): ActivityView


    override fun showMaintenanceMessage(maintenanceMessage: MaintenanceMessage) {
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, so the maintenance screen starts with nothing of this app to go back to.
        finishAffinity()
        val intent = activityIntentProvider.getMaintenanceIntent(this, maintenanceMessage)
        startActivity(intent)
    }

    override fun onFeatureFlagsChanged() {
        presenter.hideMaintenance()
    }

    override fun onAppRestored() {
    }

    override fun showQueue(customerId: String, eventId: String, listener: i_2) {
        val queue = g_2(this, customerId, eventId, listener)
        // Failures from the queue engine are logged and swallowed, and the activity stays as it
        // is.
        try {
            queue.L(this)
        } catch (e: QueueITException) {
            Logger2.error(e, "QueueIt engine fail")
        }
    }

    override fun onMaintenanceStarted() {

    }

    override fun hideQueue() {
        // restarting app
        finishAffinity()
        val intent = activityIntentProvider.getBasketIntent(this)
        startActivity(intent)
    }

    override fun onQueuePassed() {
        // Called from the presenter's onDestroy. It undoes the registration made in
        // hideQueueProgress during onStart.
        baseMaintenanceReceiver.unregister(this)
        featureFlagsBroadcastReceiver.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureFlagsBroadcastReceiver = FeatureFlagsReceiver(this)
        baseMaintenanceReceiver = MaintenanceReceiver(this)
        presenter.showError()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            pushHandler.handleIntent(this, intent)
        }
    }

    /**
     * onClickExit runs in finally so that each onClickEnter is paired with it, even when the
     * superclass throws. The home/up item is consumed here and sent to presenter.hideLoading. In
     * BaseActivityPresenter, that finishes this activity through onQueueExit.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ClickTracer.onClickEnter(item)
        try {
            if (item.itemId == android.R.id.home) {
                presenter.hideLoading()
                return true
            }
            return super.onOptionsItemSelected(item)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onQueueExit() {
        finish()
    }

    override fun onQueueReset() {
        presenter.showLoading()
    }

    override fun onQueueError(bannerMessage: String, baseUrl: String) {
        // Any banner already showing is dismissed before a new one replaces it, so this method
        // tracks at most one BannerDialog at a time.
        if (maintenanceDialog.isNotNull()) {
            maintenanceDialog?.dismiss()
            maintenanceDialog = null
        }
        maintenanceDialog = BannerDialog.create(bannerMessage, baseUrl)

        maintenanceDialog?.show(supportFragmentManager, null)
    }

    override fun showQueueProgress() {
        // Reapplies the theme chosen by ThemeProvider. It is reached from the presenter's
        // showError during onCreate.
        setTheme(themeProvider.getThemeResId())
    }

    override fun onMaintenanceScheduled(maintenanceMessage: MaintenanceMessage) {
        presenter.showMaintenance(maintenanceMessage)
    }

    override fun hideQueueProgress() {
        // Reached from the presenter's onStart, so registration happens on every start.
        baseMaintenanceReceiver.register(this)
        featureFlagsBroadcastReceiver.register(this)
    }
}
