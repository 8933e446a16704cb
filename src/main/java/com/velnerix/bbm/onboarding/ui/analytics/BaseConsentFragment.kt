package com.velnerix.bbm.onboarding.ui.analytics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.onboarding.CarouselLayoutBinding
import base.BaseFragment
import com.velnerix.bbm.app.base.navigation.CommandNavigator
import com.velnerix.bbm.onboarding.R
import com.velnerix.bbm.onboarding.ui.OnboardingViewModel

/**
 * An onboarding step that asks for analytics consent: the primary button accepts, the secondary
 * button opens the cookie settings sheet. Either choice is stored, completes the onboarding and
 * moves on through navigateNext.
 */
abstract class BaseConsentFragment(
    layoutRes: Int = R.layout.fragment_share_analytics
) : BaseFragment(layoutRes), CookieConsentBottomSheet.AgreementCallback {

    private val consentViewModel: AnalyticsConsentViewModel by viewModels { viewModelFactory }

    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    private var binding: CarouselLayoutBinding? = null

    /** The step's views; null before onViewCreated and after onDestroyView. */
    protected fun carouselBinding(): CarouselLayoutBinding? = binding

    protected fun navController(): CommandNavigator = navigator

    /** Leaves the step once the consent choice is stored. */
    abstract fun navigateNext()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CarouselLayoutBinding.bind(view).also {
            it.primaryButton.setOnClickListener { onAgreed(true) }
        }
        // The splash is held until the first screen with content is shown.
        onboardingViewModel.hideSplash()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    protected fun openCookieConsent() {
        CookieConsentBottomSheet.newInstance(consentViewModel.isAgreed()).also {
            it.setCallback(this)
        }.show(childFragmentManager, CookieConsentBottomSheet.getTag())
    }

    override fun onAgreed(userAgreed: Boolean) {
        consentViewModel.updateAgreement(userAgreed)
        onboardingViewModel.completeOnboarding()
        navigateNext()
    }
}
