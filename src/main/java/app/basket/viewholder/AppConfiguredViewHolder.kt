/*
 * Builds the list row that shows payment information. The factory inflates the row's binding
 * without attaching it to the parent. It then hands the account settings, intent resolver, feature
 * flag repository and intent factory to the payment info view once, when the holder is created.
 * The holder has no bind method, so that view keeps whatever it was initialized with for as long
 * as the holder is reused.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentResolver
import app.config2.AccountSettings as AppConfig
import app.basket.databinding.PaymentInfoBinding
import app.navigation2.IntentFactory

class AppConfiguredViewHolder(binding: PaymentInfoBinding) : BindingViewHolder<PaymentInfoBinding>(binding) {

    companion object {
        fun create(
            parent: ViewGroup,
            appConfig: AppConfig,
            intentResolver: IntentResolver,
            featureFlagsRepository: FeatureFlagRepository,
            activityIntentProvider: IntentFactory
        ): AppConfiguredViewHolder {
            val binding = PaymentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppConfiguredViewHolder(binding).apply {
                binding.paymentInfoView.initialize(
                    appConfig,
                    intentResolver,
                    featureFlagsRepository,
                    activityIntentProvider
                )
            }
        }
    }
}
