/*
 * Hosts the privacy notice screen. It builds its toolbar, then asks the injected presenter to
 * start loading, and carries out the presenter's view calls by toggling a progress view, rendering
 * the notice in a WebView, showing a toast or finishing. Each lifecycle override calls a_2 first
 * and the framework method after.
 */
package bbm.privacypolicy.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import bbm.browse.view.MainToolbarSetter
import bbm.privacypolicy.PrivacyPolicyContract
import bbm.privacypolicy.R
import com.b.a.c.a_2
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.base.injection.BaseContract
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyActivity : BaseActivity(), MainToolbarSetter.Callback, PrivacyPolicyContract.View2 {

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, PrivacyPolicyActivity::class.java)
    }

    @Inject
    lateinit var presenter: PrivacyPolicyContract.Presenter

    override fun createPresenter(): BaseContract.Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it precedes the base activity's own creation work.
        a_2.a(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        setupToolbar()
        // Loading starts only after the layout and toolbar exist, because the view callbacks touch
        // the loader and the WebView.
        presenter.onSuccess4()
    }

    override fun showPrivacyNotice(privacyNotice: String) {
        // The notice string is rendered as an HTML document encoded as UTF-8.
        privacyPolicyWebView.loadData(privacyNotice, "text/html", Charsets.UTF_8.name())
    }

    override fun showLoading() {
        privacyPolicyLoader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE rather than INVISIBLE, so the loader also gives up its layout space.
        privacyPolicyLoader.visibility = View.GONE
    }

    override fun showError() {
        Toast.makeText(this, getString(R.string.privacy_failed), Toast.LENGTH_LONG).show()
    }

    override fun closeScreen4() {
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Skipped when no action bar has been set.
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.privacy_policy)
        }
    }

    // Lifecycle events are reported to the instrumentation library before the framework handles them
    override fun onDestroy() {
        a_2.i(this)
        super.onDestroy()
    }

    override fun onPause() {
        a_2.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        a_2.b(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        a_2.f(this)
        super.onPostResume()
    }

    override fun onRestart() {
        a_2.d(this)
        super.onRestart()
    }

    override fun onResume() {
        a_2.e(this)
        super.onResume()
    }

    override fun onStart() {
        a_2.c(this)
        super.onStart()
    }

    override fun onStop() {
        a_2.h(this)
        super.onStop()
    }
}
