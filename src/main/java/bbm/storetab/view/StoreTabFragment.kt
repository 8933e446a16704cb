package bbm.storetab.view

import android.os.Bundle
import android.view.View
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.storefinder.R
import bbm.storefinder.databinding.FragmentStoreTabBinding
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.fragmentViewBinding
import storelayout.LayoutIds
import storepresenter.StorePresenter
import storepresenter.StoreView

class StoreTabFragment : StatefulFragment(), StoreView { lateinit var presenter: StorePresenter

    /**
     * Fragment attachment is assumed here, since getString needs a Context; the lazy delegate
     * defers the lookup until first read.
     */
    private val titleType = ToolbarMode.TOP_LEVEL_TITLE
    override val title by lazy { getString(R.string.store_tab_title) }
    override val toolbarConfig = titleType
    override val layoutResId = LayoutIds.fragmentStoreTab

    val binding by fragmentViewBinding(FragmentStoreTabBinding::bind)

    /**
     * mainToolbarSet must be assigned before this is read, or the lateinit access throws.
     */
    override val toolbar: MainToolbarSet get() = mainToolbarSet

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // When binding is null, no click listeners are attached.
        binding?.let { binding ->
            binding.dividerBottom.setOnClickListener { presenter.onPrimaryClicked() }
            binding.dividerTop.setOnClickListener { presenter.onSecondaryClicked() }
        }
    }

    lateinit var mainToolbarSet: MainToolbarSet
}
