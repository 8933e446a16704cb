/*
 * Shows a maintenance message and reacts to maintenance broadcasts. The message arrives as a
 * Parcelable intent extra and goes to the injected presenter. The presenter calls back into this
 * activity's MaintenanceCallbacks to set the title and body and to show or hide the action button.
 * A receiver from the injected factory is registered between onStart and onStop. When it reports
 * that maintenance has started, the presenter's retry leads to onRetry, which restarts onboarding
 * and finishes the activities sharing this task's affinity.
 */
package com.velnerix.bbm.onboarding.ui.maintenance

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.broadcast.MaintenanceReceiver
import app.broadcast.ReceiverFactory
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.onboarding.databinding.ActivityMaintenanceBinding
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.navigation2.IntentFactory

class MaintenanceActivity : AppCompatActivity(), MaintenanceCallbacks, MaintenanceReceiver.MaintenanceListener {

  @field:Inject
  lateinit var presenter: MaintenanceView

  @field:Inject
  lateinit var intentFactory: IntentFactory

  @field:Inject
  lateinit var maintenanceReceiverFactory: ReceiverFactory

  val binding by ActivityViewBindingDelegate(this, ActivityMaintenanceBinding::inflate)
  /**
   * Lazy so that the factory is first used in onStart, after onCreate has run injection.
   */
  val maintenanceReceiver: MaintenanceReceiver by lazy {
    maintenanceReceiverFactory.create(this)
  }

  private fun showButton(
    buttonText: String,
    onClick: () -> Unit
  ) = binding.content.actionButton.run {
    visibility = View.VISIBLE
    text = buttonText
    setOnClickListener { onClick.invoke() }
  }

  private fun openOnboarding() {
    startActivity(Intent(this, OnboardingActivity::class.java))
    finishAffinity()
  }

  private fun hideButton() {
    binding.content.actionButton.visibility = View.GONE
  }

  /**
   * The view intent is pinned to the package com.android.vending, so only that app can handle the
   * url.
   */
  override fun onAction(title: String, url: String) = showButton(title) {
    startActivity(Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(url)
      setPackage("com.android.vending")
    })
  }

  override fun onAppRestored() = Unit

  override fun onDismiss() = hideButton()

  /**
   * The click goes through presenter.showError, which calls back into onMessage and opens the url.
   */
  override fun onLink(title: String, url: String) = showButton(title) {
    presenter.showError(url)
  }

  override fun onMaintenanceScheduled(maintenanceMessage: MaintenanceMessage) {
    presenter.showMessage(maintenanceMessage)
  }

  override fun onMessage(url: String) = IntentUtils.openUrl(this, url)

  override fun onNavigate(title: String?, message: String?) {
    binding.content.titleText.text = title
    binding.content.messageText.text = message
  }

  override fun onRetry() = openOnboarding()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the injected fields are set before any later
    // lifecycle code reads them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbarLayout.toolbar)
    val maintenanceMessage =
      intent.getParcelableExtra<MaintenanceMessage>("INTENT_EXTRA_MAINTENANCE_MESSAGE")

    // Falls back to the extra key used by older callers
    maintenanceMessage?.let { presenter.showMessage(it) }
      ?: intent.getParcelableExtra<MaintenanceMessage>("maintenanceMessage")
        ?.let { presenter.showMessage(it) }
  }

  override fun onStart() {
    super.onStart()
    maintenanceReceiver.register(this)
  }

  override fun onStop() {
    // Paired with the registration in onStart, so broadcasts reach the activity only while it is
    // started.
    maintenanceReceiver.unregister(this)
    super.onStop()
  }

  override fun onMaintenanceStarted() = presenter.retry()

  companion object {
    // Stores the message under the key that onCreate checks first.
    fun createIntent(context: Context?, maintenanceMessage: MaintenanceMessage): Intent =
      Intent(context, MaintenanceActivity::class.java).apply {
        putExtra("INTENT_EXTRA_MAINTENANCE_MESSAGE", maintenanceMessage)
      }
  }
}
