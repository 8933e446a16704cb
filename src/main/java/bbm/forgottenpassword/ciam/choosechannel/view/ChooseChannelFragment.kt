package bbm.forgottenpassword.ciam.choosechannel.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import bbm.forgottenpassword.ciam.base.CiamPresenter
import bbm.forgottenpassword.ciam.base.ForgottenPasswordBaseFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import forgottenpassword.views.ForgottenPasswordLoadingView
import forgottenpassword.views.ForgottenPasswordView
import databinding.FragmentChooseResetPasswordChannelBinding
import layouts.Layouts

/**
 * A full screen, for choosing method of password reset.
 */
class ChooseChannelFragment : ForgottenPasswordBaseFragment(), ForgottenPasswordLoadingView {

    override lateinit var presenter: ForgottenPasswordView
    lateinit var toolbarSetter: MainToolbarSet
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE

    override fun getToolbar(): MainToolbarSet = toolbarSetter

    override fun getTitle(): String = getString(R.string.forgotten_password)

    /**
     * Throws IllegalArgumentException on first access if the argument is missing or not a
     * CustomerMobileInfo.
     */
    private val customerMobileInfo: CustomerMobileInfo by lazy {
        arguments?.get("INTENT_EXTRA_CUSTOMER_MOBILE_INFO") as? CustomerMobileInfo
                ?: throw IllegalArgumentException("INTENT_EXTRA_CUSTOMER_MOBILE_INFO")
    }

    override val layoutResId: Int
        get() = Layouts.CHOOSE_CHANNEL

    val binding: FragmentChooseResetPasswordChannelBinding? by viewBinding(FragmentChooseResetPasswordChannelBinding::bind)

    /**
     * ChannelPicker - Groups together 2 Radio Buttons and a Channel Label. Only 1 Radio Button in
     * a pair can be checked at a time. This is to allow the 2 Channel options to be checked
     * mutually exclusively.
     *
     * @param target - The button for this channel, should be checked if active.
     * @param title - The display name for this channel.
     * @param substitute - The button for the other channel, unchecked when this one gets checked.
     */
    private data class ChannelPicker(
            val target: CompoundButton,
            val title: TextView,
            val substitute: CompoundButton
    )

    /**
     * This runs on every pause, not only when the screen is left for good.
     */
    override fun onPause() {
        presenter.onCancel()
        super.onPause()
    }

    /**
     * Populates the contact info, then applies the ChannelPickers and the button click listeners.
     *
     * @see ChooseChannelFragment.populateContactInfo
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Contact info is filled in before the listeners are attached.
        populateContactInfo()
        bindClickListeners()
    }

    override fun navigateBack() {
        errorDispatcherCallback.onActionClicked(getString(R.string.home))
    }

    override fun navigateHome() {
        errorDispatcherCallback.onActionClicked(getString(R.string.bbm_home))
    }

    override val ciamPresenter: CiamPresenter
        get() = presenter

    override fun setLoading(isEnabled: Boolean) {
        // The flag becomes the enabled state of removeButton, which is the button that sends the
        // reset request.
        binding?.removeButton?.isEnabled = isEnabled
    }

    private fun bindClickListeners() {
        // Without a binding, no listeners are attached at all.
        val binding = binding ?: return

        setupChannelPickers()

        // If neither channel is checked, the click does nothing.
        binding.removeButton.setOnClickListener({ view: View ->
            if (binding.emailChannelRadioButton.isChecked) {
                presenter.sendResetRequest(ResetPasswordChannel.EMAIL, customerMobileInfo)
            } else if (binding.smsChannelRadioButton.isChecked) {
                presenter.sendResetRequest(ResetPasswordChannel.SMS, customerMobileInfo)
            }
        })
        // applyButton does not send a request. It hands over to presenter.onFallback.
        binding.applyButton.setOnClickListener { presenter.onFallback() }
    }

    /**
     * ChannelPickers tightly group its 2 Radio Buttons together. Consequently, selecting one of the
     * radio buttons will deselect its counterpart. If the label of the Channel is clicked, it
     * will check its corresponding Radio Button.
     */
    private fun setupChannelPickers() {
        val binding = binding ?: return
        listOf(
                ChannelPicker(binding.emailChannelRadioButton, binding.emailChannelTextView, binding.smsChannelRadioButton),
                ChannelPicker(binding.smsChannelRadioButton, binding.smsChannelTextView, binding.emailChannelRadioButton)
        ).forEach(::bindChannelPicker)
    }

    /**
     * When a ChannelPicker's radio button is checked, it calls the bound presenter's showLoading() call.
     * If the label of the picker is clicked, it checks its radio button.
     *
     * @param channelPicker The ChannelPicker whose buttons and labels will be bound.
     */
    private fun bindChannelPicker(channelPicker: ChannelPicker) = with(channelPicker) {
        // Only the checked transition acts. Unchecking the substitute fires its listener with
        // false, which is ignored, so the two listeners never loop.
        target.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // This fires each time a channel becomes checked. Re-checking an already checked
                // button does not fire it.
                presenter.showLoading()
                substitute.isChecked = false
            }
        }
        title.setOnClickListener {
            // Checking through the label runs the same listener as tapping the radio button.
            target.isChecked = true
        }
    }

    private fun populateContactInfo() {
        binding?.apply {
            customerMobileInfo.run {
                // The phone number goes into labelText and the email into countText.
                labelText.text = phoneNumber
                countText.text = email
            }
        }
    }

    companion object Factory {
        /**
         * Both values are stored in the arguments. Omitting either makes the fragment throw when
         * that value is first read.
         */
        fun newInstance(customerMobileInfo: CustomerMobileInfo, requestCode: Int): ChooseChannelFragment {
            return ChooseChannelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_EXTRA_CUSTOMER_MOBILE_INFO", customerMobileInfo)

                    /**
                     * Used by the presenter to pick the destination when navigating back.
                     */
                    putInt("INTENT_EXTRA_REQUEST_CODE", requestCode)
                }
            }
        }
    }

}
