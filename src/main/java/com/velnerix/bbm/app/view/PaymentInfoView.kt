/*
 * Shows payment information, but gets its dependencies through initialize instead of the
 * constructor. initialize stores the settings, flag repository, resolver and intent factory, and
 * only then binds content. It sets up the support and privacy link texts, shows the limitations
 * text by feature flag, and can swap the instalment icon by another flag. Both link texts report
 * taps back to this view, because the view is their UrlClickListener. onUrlClick opens the
 * configured home address through the intent factory when the path matches, and otherwise opens
 * the URL directly.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.databinding.ViewPaymentInfoBinding as ThreeTextBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.IntentUtils.openResolved
import com.velnerix.bbm.app.utils.IntentUtils.openUrl
import com.velnerix.bbm.app.utils.KeyboardUtils.setHtmlText
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import app.navigation2.IntentFactory
import app.bbm.DrawableRes
import app.bbm.ViewIds

class PaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), UrlClickListener {

    /**
     * All four lateinit fields are set only in initialize; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityIntentProvider: IntentFactory
    private lateinit var featureFlagsRepository: FeatureFlagRepository
    private lateinit var intentResolver: IntentResolver
    private lateinit var appConfig: AccountSettings

    /**
     * The two-argument inflate attaches the inflated layout under this FrameLayout.
     */
    @VisibleForTesting
    val binding = ThreeTextBinding.inflate(LayoutInflater.from(context), this)

    private fun setupSupportLinks() {
        // One transformation method serves both texts, and this view is the listener, so taps on
        // either link reach onUrlClick.
        val linkTransformationMethod = LinkTransformationMethod(this)

        setHtmlText(binding.customerSupportText, linkTransformationMethod, context.getString(R.string.payment_customer_support))
        setHtmlText(binding.privacyPolicyText, linkTransformationMethod, context.getString(R.string.payment_privacy_policy))
    }

    private fun bindPaymentLimitations() {
        val isEnabled = featureFlagsRepository.isEnabled(FeatureFlag.MarketplaceChanges)
        // The limitations text is hidden whenever the MarketplaceChanges flag is off.
        binding.paymentLimitationsTextView.setVisibleIf(isEnabled)
    }

    private fun bindInstalmentIcon() {
        if (featureFlagsRepository.isEnabled(FeatureFlag.BasketPaymentNew3xCBIcon)) {
            // The view is looked up by id rather than through the binding, and a missing view is
            // skipped. When the flag is off, the icon keeps what the layout gives it.
            findViewById<ImageView>(ViewIds.sofinco_3xcb)?.setImageResource(DrawableRes.sofincoIcon)
        }
    }

    override fun onUrlClick(url: String) {
        // appConfig is only set once initialize() has run
        if (::appConfig.isInitialized && url == appConfig.homeAddress.path) {
            // All four fields are assigned together in initialize, so the check on appConfig also
            // means activityIntentProvider is set here.
            openResolved(context, appConfig.homeAddress, activityIntentProvider)
            return
        }

        // Every URL that does not match the home path, including every URL tapped before
        // initialize, is opened directly.
        openUrl(context, url)
    }

    fun initialize(
        appConfig: AccountSettings,
        intentResolver: IntentResolver,
        featureFlagsRepository: FeatureFlagRepository,
        activityIntentProvider: IntentFactory
    ) {
        this.appConfig = appConfig
        this.intentResolver = intentResolver
        this.featureFlagsRepository = featureFlagsRepository
        this.activityIntentProvider = activityIntentProvider

        // The binding steps must come after the assignments, because bindPaymentLimitations and
        // bindInstalmentIcon read featureFlagsRepository. Calling initialize again replaces the
        // fields and binds everything again.
        setupSupportLinks()
        bindPaymentLimitations()
        bindInstalmentIcon()
    }
}
