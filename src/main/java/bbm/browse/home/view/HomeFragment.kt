/*
 * Shows the home screen on top of SiteBuilderFragment, pointed at content under a base URL with
 * the title toolbar off, and acts as the HomeView that an injected presenter drives. When the view
 * is created, it calls showFendeMex on the presenter, sets the title and the action list, and
 * wires the modal buttons to presenter calls. The presenter then pushes state back through
 * renderState, setSngVisible and setStoreInfoState. Action taps, modal buttons, dismissal and
 * navigation results from another activity all go back to the presenter.
 */
package bbm.browse.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import bbm.browse.R
import app.productdetails.binding.FragmentHomeBinding
import bbm.browse.home.adapter.HomeActionsAdapter
import bbm.browse.sitebuilder.view.SiteBuilderFragment
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.setOnTransitionCompletedListener
import app.home.contract.HomePresenterContract as HomePresenter
import app.home.contract.HomeView
import app.navigation3.Destination
import home.HomeViewState
import javax.inject.Inject

class HomeFragment : SiteBuilderFragment(), HomeView {

    companion object {
        fun newInstance(contentBaseUrl: String) = HomeFragment()
            .apply {
                // A trailing slash is appended, so "content/home" becomes "content/home/" as
                // htmlContentPath.
                arguments = createArguments(
                    htmlContentPath = contentBaseUrl.plus("/"),
                    showTitleToolbar = false
                )
            }
    }

    @Inject
    lateinit var searchHeaderAdapterDelegate: StatusView

    @Inject
    lateinit var homePresenter: HomePresenter

    val homeBinding by viewBinding(FragmentHomeBinding::bind)

    private val presenter: HomePresenter by lazy { homePresenter }

    override val layoutResId: Int = R.layout.fragment_home

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.SEARCH_BAR

    private lateinit var homeActionsAdapter: HomeActionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homePresenter.showFendeMex()
        setupTitle()
        // This must run before any renderState call, because renderState uses the lateinit adapter
        // created here.
        setupActionsList()
        bindModalListeners()
    }

    private fun bindModalListeners() {
        homeBinding?.run {
            // Once the modal's transition completes, the home container is asked to lay out again
            // so it measures against the modal's final state.
            homeModal.setOnTransitionCompletedListener {
                fragmentHome.requestLayout()
            }

            homeModalFindStore.setOnClickListener { homePresenter.goHome() }
            homeModalChangeStore.setOnClickListener { homePresenter.onHomeTabSelected() }
            homeModalControlMSng.setOnClickListener { homePresenter.openDefaultDestination() }
        }
    }

    private fun setupActionsList() {
        homeActionsAdapter = HomeActionsAdapter { actionType ->
            homePresenter.onActionClicked(actionType)
        }
        // The adapter is created even if the binding is null, so later submitList calls still have
        // an adapter.
        homeBinding?.homeActions?.adapter = homeActionsAdapter
    }

    private fun setupTitle() {
        homeBinding?.homeTitle?.text = StringFormatter.fromHtmlText(getString(R.string.home_title))
    }

    override fun setSngVisible(enable: Boolean) {
        homeBinding?.homeModalSngGroup?.isVisible = enable
    }

    override fun onDismiss2() {
        super.onDismiss2()
        // Reset the keyword selection
        searchHeaderAdapterDelegate.setText("")
        // The presenter is notified only after the search text has been cleared.
        homePresenter.onViewReady()
    }

    override fun setStoreInfoState(showStoreInfo: Boolean) {
        homeBinding?.run {
            // Exactly one of the two is shown: true shows the change-store group and hides the
            // find-store button, and false does the reverse.
            homeModalFindStore.isVisible = !showStoreInfo
            homeModalChangeStoreGroup.isVisible = showStoreInfo
        }
    }

    override fun renderState(homeViewState: HomeViewState) {
        // An empty action list is skipped, so the rows already shown stay instead of being
        // cleared, while the store name is set on every call.
        if (homeViewState.actions.isNotEmpty()) homeActionsAdapter.submitList(homeViewState.actions)
        homeBinding?.homeModalStoreName?.text = homeViewState.storeName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results for request code 70 are handled, and all others are ignored.
            if (requestCode == 70) {
                val path = data?.getParcelableArrayListExtra<Parcelable>("INTENT_NEXT_NAVIGATION_DESTINATION")
                // Parcelables that are not Destination are dropped, and if the intent or the extra
                // is missing, the presenter is not called.
                path?.let { homePresenter.onDestinationsReceived(ArrayList(it.filterIsInstance<Destination>())) }
            }
        }
    }
}
