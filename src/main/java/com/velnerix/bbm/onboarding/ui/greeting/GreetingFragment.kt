package com.velnerix.bbm.onboarding.ui.greeting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.onboarding.VideoCardBinding
import base.BaseFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.onboarding.ui.OnboardingViewModel
import kotlinx.coroutines.launch

/**
 * The greeting step of onboarding, opened by the splash when the theme names a greeting video
 * (videoId) and icon (iconId): the video plays behind the icon, and the action button moves on.
 */
class GreetingFragment : BaseFragment(R.layout.fragment_greeting) {

    private val onboardingViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = GreetingFragmentArgs.fromBundle(requireArguments())
        val binding = VideoCardBinding.bind(view)
        if (args.iconId != NO_RESOURCE) {
            binding.imageView.setImageResource(args.iconId)
        }
        binding.actionButton.setOnClickListener {
            navigator.navigate(GreetingFragmentDirections.toGreeting())
        }
        // The splash is held until the first screen with content is shown.
        onboardingViewModel.hideSplash()
        if (args.videoId != NO_RESOURCE) {
            viewLifecycleOwner.lifecycleScope.launch { binding.surfaceView.playVideo(args.videoId) }
        }
    }

    private companion object {
        /** The value GreetingFragmentArgs holds when an argument is missing. */
        const val NO_RESOURCE = -1
    }
}
