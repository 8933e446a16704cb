/*
 * Shows the store tab screen, giving the StatefulFragment base its title, toolbar mode and layout,
 * and passing user taps to a StorePresenter. Both presenter and mainToolbarSet are lateinit, so
 * they must be assigned before the fragment resumes, is tapped or is asked for its toolbar.
 */
package bbm.storetab.view

import android.os.Bundle
import android.view.View
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.storefinder.R
import bbm.storefinder.databinding.FragmentStoreTabBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import storelayout.LayoutIds
import storecontract.StorePresenter
import storecontract.StoreView

class StoreTabFragment : StatefulFragment(), StoreView { lateinit var presenter: StorePresenter

    private val titleType = ToolbarMode.TOP_LEVEL_TITLE
    override fun getTitle(): String? = getString(R.string.store_tab_title)
    override fun getToolbarConfig() = titleType
    override val layoutResId = LayoutIds.fragmentStoreTab

    val binding by viewBinding(FragmentStoreTabBinding::bind)

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the tab tracks the screen again.
        presenter.trackStoreScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The two dividers act as buttons: the bottom one opens the store locator and the top one
        // opens the store tab.
        binding?.let { binding ->
            binding.dividerBottom.setOnClickListener { presenter.openStoreLocator() }
            binding.dividerTop.setOnClickListener { presenter.openStoreTab() }
        }
    }

    lateinit var mainToolbarSet: MainToolbarSet
}
