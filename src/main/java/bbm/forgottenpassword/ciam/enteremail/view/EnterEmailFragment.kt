/*
 * A fragment for the password-reset email step that forwards the user's actions to its presenter.
 * The binding's container and editor are handed to the base class before its onViewCreated runs,
 * and then two buttons are wired. One sends the editor text to presenter.showEmailError, and the
 * other calls presenter.onFallback. All five navigation and status methods dispatch a string
 * resource through errorDispatcherCallback.onActionClicked. The three lateinit fields must be
 * assigned before any of these methods run, and presenter.cancel is called whenever the fragment
 * stops.
 */
package bbm.forgottenpassword.ciam.enteremail.view

import android.os.Bundle
import android.view.View
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import bbm.forgottenpassword.ciam.base.CiamPresenter
import bbm.forgottenpassword.ciam.base.ForgottenPasswordBaseFragment
import bbm.forgottenpassword.databinding.FragmentEnterResetPasswordEmailBinding
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.extension.getTextString
import app.forgotpassword.ForgotPasswordScreen
import app.forgotpassword.ForgotPasswordView
import layouts.FragmentLayouts

class EnterEmailFragment : ForgottenPasswordBaseFragment(), ForgotPasswordScreen {
    /**
     * Also returned as ciamPresenter, so reading either one before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ForgotPasswordView
    lateinit var mainToolbarSetter: MainToolbarSet
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback
    /**
     * Loaded on the first getTitle call without synchronization, so it must first be read on one
     * thread while the fragment has a context.
     */
    private val screenTitle by lazy(LazyThreadSafetyMode.NONE) {
        getString(R.string.y)
    }
    val binding by viewBinding(FragmentEnterResetPasswordEmailBinding::bind)

    override fun getTitle(): String = screenTitle
    override fun getToolbar(): MainToolbarSet = mainToolbarSetter
    override fun getToolbarConfig() = ToolbarMode.TITLE

    override val ciamPresenter: CiamPresenter
        get() = presenter


    override fun navigateBack() = errorDispatcherCallback.onActionClicked(getString(R.string.k))
    override fun navigateToLogin() = errorDispatcherCallback.onActionClicked(getString(R.string.b))
    override fun navigateHome() = errorDispatcherCallback.onActionClicked(getString(R.string.d))
    override fun showLoading() = errorDispatcherCallback.onActionClicked(getString(R.string.a))
    override fun showRetry() = errorDispatcherCallback.onActionClicked(getString(R.string.a))


    override val layoutResId get() = FragmentLayouts.fragmentEnterResetPasswordEmail

    /**
     * Each query first calls presenter.showSentMessage as a side effect, then always asks to be
     * kept alive.
     */
    override fun shouldKeepAlive(): Boolean {
        presenter.showSentMessage()
        return true
    }

    override fun onStop() {
        // The presenter is cancelled before the base class stops.
        presenter.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touch view and email field are set before the base onViewCreated, so they are already in
        // place when the base implementation runs.
        setTouchView(binding?.container)
        emailField = binding?.editor
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // If the binding is null, no listeners are attached and both buttons stay inert.
        binding?.also { binding ->
            binding.secondButton.setOnClickListener { submitEmail(binding) }
            binding.firstButton.setOnClickListener { cancelReset() }
        }
    }

    private fun submitEmail(binding: FragmentEnterResetPasswordEmailBinding) {
        // The raw editor text is passed on as is; this method does no trimming or validation.
        presenter.showEmailError(binding.editor.editText.getTextString())
    }

    private fun cancelReset() {
        presenter.onFallback()
    }

    companion object {
        /**
         * The request code is stored in the arguments under "INTENT_EXTRA_REQUEST_CODE", the same
         * key the success screen uses.
         */
        fun newInstance(requestCode: Int) = EnterEmailFragment().apply {
            arguments = Bundle().apply {
                putInt("INTENT_EXTRA_REQUEST_CODE", requestCode)
            }
        }
    }
}
