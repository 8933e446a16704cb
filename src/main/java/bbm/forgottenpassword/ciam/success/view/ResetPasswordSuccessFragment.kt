/*
 * A fragment for the final reset screen whose texts depend on the step index, with one action
 * button. After the base onViewCreated runs, the title and button texts are set, and then the
 * button is wired to presenter.onFallback. shouldKeepAlive also calls onFallback, so leaving
 * through either path reaches the presenter. The toolbar setter is read once and cached, which
 * means it must be assigned before the first getToolbar call.
 */
package bbm.forgottenpassword.ciam.success.view

import android.os.Bundle
import android.view.View
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import bbm.forgottenpassword.ciam.base.CiamPresenter
import bbm.forgottenpassword.ciam.base.ForgottenPasswordBaseFragment
import bbm.forgottenpassword.databinding.FragmentResetPasswordSuccessBinding
import com.velnerix.bbm.app.base.viewBinding
import layouts.FragmentLayouts
import weltevex.ScreenContract
import weltevex.ScreenContractExtension

class ResetPasswordSuccessFragment : ForgottenPasswordBaseFragment(), ScreenContractExtension {
    override lateinit var presenter: ScreenContract
    val binding by viewBinding(FragmentResetPasswordSuccessBinding::bind)
    lateinit var toolbarSetter: MainToolbarSet
    private val screenTitle by lazy(LazyThreadSafetyMode.NONE) {
        getString(R.string.y)
    }
    /**
     * Captures toolbarSetter on the first getToolbar call. Later reassignments are ignored, and if
     * it is still unassigned at that point, the call throws.
     */
    private val cachedToolbar by lazy(LazyThreadSafetyMode.NONE) { toolbarSetter }
    override fun getTitle(): String = screenTitle
    override fun getToolbar(): MainToolbarSet = cachedToolbar
    override fun getToolbarConfig() = ToolbarMode.TITLE

    override val ciamPresenter: CiamPresenter
        get() = presenter

    override val layoutResId get() = FragmentLayouts.fragmentResetPasswordSuccess

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so the text and listener binding below work on a fully
        // initialised view.
        super.onViewCreated(view, savedInstanceState)
        bindTextForType()
        bindClickListeners()
    }

    /**
     * Each query calls presenter.onFallback before returning true, the same call the action button
     * makes.
     */
    override fun shouldKeepAlive(): Boolean {
        presenter.onFallback()
        return true
    }

    private fun bindClickListeners() {
        binding?.also {
            it.actionButton.setOnClickListener { cancelReset() }
        }
    }

    // Title and button texts depend on the step that opened this screen
    private fun bindTextForType() {
        binding?.also {
            // Only 70 and 280 are matched. For any other index, such as 0, no branch runs and the
            // layout's default texts remain.
            when (getStepIndex()) {
                70 -> {
                    it.titleText.text = getString(R.string.z)
                    it.actionButton.text = getString(R.string.x)
                }
                280 -> {
                    it.titleText.text = getString(R.string.u)
                    it.actionButton.text = getString(R.string.s)
                }
            }
        }
    }

    private fun cancelReset() {
        presenter.onFallback()
    }

    companion object {
        /**
         * Uses the same argument key as EnterEmailFragment.newInstance, so both screens carry the
         * request code in the same way.
         */
        fun newInstance(requestCode: Int) = ResetPasswordSuccessFragment().apply {
            arguments = Bundle().apply {
                putInt("INTENT_EXTRA_REQUEST_CODE", requestCode)
            }
        }
    }
}
