/*
 * Shows the app version and a list of legal documents. Tapping the cookie, privacy or terms
 * document opens its web path, and acknowledgements opens the licenses screen and reports it to
 * analytics. navigator, actions and presenter are lateinit and must be set before the view is
 * created, or the first access throws. The binding is nullable, so view work is skipped when it is
 * null.
 */
package bbm.appinfo.view

import android.os.Bundle
import android.view.View
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.webview.content.WebContentPath
import bbm.appinfo.R
import bbm.appinfo.adapter.ActionAdapter
import bbm.appinfo.databinding.FragmentAppinfoBinding
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.viewBinding
import legal.LegalDocument
import presenter.AnalyticsPresenter

class AppInfoFragment : ToolbarPage(
    layoutResId = R.layout.fragment_appinfo,
    toolbarTitleRes = R.string.app_info_title,
) {

    private val binding by viewBinding(FragmentAppinfoBinding::bind)
    lateinit var navigator: FragmentNavigationHandler
    lateinit var actions: List<LegalDocument>
    lateinit var presenter: AnalyticsPresenter

    private fun updateVersionText() {
        binding?.versionText?.text = getString(R.string.app_info_version, "9.19", "")
    }

    private fun handleAction(action: LegalDocument) {
        when (action) {
            is LegalDocument.CookiePolicy -> navigateToPath(action.path)
            is LegalDocument.PrivacyPolicy -> navigateToPath(action.path)
            is LegalDocument.TermsAndConditions -> navigateToPath(action.path)
            is LegalDocument.Acknowledgements -> listStringResources()
        }
    }

    private fun navigateToPath(path: WebContentPath) {
        navigator.navigate(Destination.ContentDestination.WithWebPath(path))
    }

    private fun listStringResources() {
        // The names of all string resource fields are handed to the licenses screen.
        val licenses: List<String> = R.string::class.java.fields.map { it.name }
        navigator.navigate(Destination.DependencyLicenses(licenses))
        presenter.onLicensesOpened()
    }

    private fun setupRecycler() {
        binding?.let {
            // A bound method reference, so a tap calls back into this fragment's handleAction.
            val adapter = ActionAdapter(::handleAction)
            it.recycler.setHasFixedSize(true)
            it.recycler.adapter = adapter
            // A new adapter is built on each view creation, so this submit always diffs against an
            // empty list.
            adapter.submitList(actions)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first.
        presenter.onViewResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps need the binding, so they run after super.onViewCreated.
        setupRecycler()
        updateVersionText()
    }
}
