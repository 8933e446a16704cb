package com.velnerix.bbm.onboarding.ui.clubcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.di.factories2.FragmentNavigator
import app.onboarding.MotionCardBinding
import base.BaseFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.onboarding.ui.OnboardingViewModel

/**
 * The club card introduction, the last step after the greeting: its action button completes the
 * onboarding and moves on through nextPage.
 */
class ClubCardFragment(
    private val nextPage: FragmentNavigator
) : BaseFragment(R.layout.fragment_club_card) {

    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MotionCardBinding.bind(view)
        binding.actionButton.setOnClickListener {
            onboardingViewModel.completeOnboarding()
            navigator.navigate(nextPage.getNavigator(this))
        }
    }
}
