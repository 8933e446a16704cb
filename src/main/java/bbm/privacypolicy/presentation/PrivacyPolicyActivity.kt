/*
 * Shows the privacy policy as HTML in a web view, driven by the view model's state flow. onCreate
 * sets the bound layout, then the toolbar, then starts collecting state. Each state shows or hides
 * the loader and loads any policy text; an error state shows a toast and closes the screen.
 */
package bbm.privacypolicy.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import bbm.privacypolicy.R
import bbm.privacypolicy.databinding.ActivityPrivacyPolicyBinding
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.base.ext.repeatOn
import dagger.android.support.DaggerAppCompatActivity
import app.contacts.di.ViewModelFactory
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.flow.collectLatest
import ui.R as UiR

class PrivacyPolicyActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The factory is injected during super.onCreate, so viewModel must not be read before that; it
     * is first read in observeUiState.
     */
    private val viewModel by viewModels<PrivacyPolicyViewModel> {
        viewModelFactory
    }

    private val binding by ActivityViewBindingDelegate(this, ActivityPrivacyPolicyBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupToolbar, because findViewById searches this layout and the !!
        // there throws if no toolbar is found.
        setContentView(binding.root)
        setupToolbar()
        observeUiState()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById<Toolbar>(UiR.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(UiR.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.privacy_policy_title)
        }
    }

    private fun showErrorToast() {
        Toast.makeText(this, getString(R.string.privacy_policy_error), Toast.LENGTH_LONG).show()
    }

    private fun observeUiState() {
        repeatOn(Lifecycle.State.STARTED) {
            // Every state that carries a policy reloads the web view, not just the first one;
            // collectLatest drops handling of an older state when a newer one arrives.
            viewModel.uiState.collectLatest { state ->
                binding.privacyPolicyLoader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                state.privacyPolicy?.let {
                    binding.privacyPolicyWebView.loadData(it, "text/html", Charsets.UTF_8.name())
                }
                if (state.hasError) {
                    showErrorToast()
                    finish()
                }
            }
        }
    }
}
