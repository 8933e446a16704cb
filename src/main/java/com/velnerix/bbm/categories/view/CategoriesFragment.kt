/*
 * Shows one level of the category tree and forwards user actions to CategoriesPresenter, which
 * drives the screen back through the CategoriesView methods. The category id comes from the
 * fragment arguments. When it is absent, the screen is the root level: the toolbar becomes a
 * search bar and the adapter shows its header section. A view flipper switches between a loader
 * and error page (child 0) and the list (child 1). Loading starts in onViewCreated after the click
 * listeners and the adapter are set, and a retry repeats the load with the same id.
 */
package com.velnerix.bbm.categories.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarMode
import categoriesui.CategoriesLayout
import categoriesui.CategoriesPresenter
import categoriesui.CategoriesView
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.base.withArgs
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.categories.R
import javax.inject.Inject

class CategoriesFragment : StatefulFragment(), CategoriesView {

    @Inject internal lateinit var toolbarSetter: MainToolbarSet
    @Inject internal lateinit var presenter: CategoriesPresenter
    @Inject internal lateinit var categoriesListAdapter: CategoryAdapter
    @Inject internal lateinit var searchHeaderAdapterDelegate: StatusView

    /**
     * The view binding is nullable and every use is guarded by a null check, so calls made while
     * there is no view are silently ignored.
     */
    val binding by viewBinding(BindingViewFunction)

    /**
     * Read once from the arguments. A missing or non-String value yields null, which marks the
     * root level.
     */
    private val categoryIdExtra by lazy<String?> {
        val value = arguments?.get(INTENT_EXTRA_CATEGORY_ID)
        if (value is String) value else null
    }

    @get:LayoutRes override val layoutResId: Int get() = CategoriesLayout.fragmentCategories

    override fun getToolbar(): MainToolbarSet = toolbarSetter

    override fun getToolbarConfig(): ToolbarMode = when {
        isRootCategory() -> ToolbarMode.SEARCH_BAR
        else -> ToolbarMode.TITLE
    }

    private fun isRootCategory() = categoryIdExtra == null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupRecyclerView()

        // Tells the presenter whether the device runs API 28 or newer before the first load is
        // requested.
        presenter.setAtLeastApi28(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        presenter.loadCategories(categoryIdExtra)
    }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = categoriesListAdapter
    }

    private fun bindClickListeners() {
        // Each header control routes to a presenter call; nothing is wired if the binding is
        // absent.
        binding?.let { binding ->
            binding.loaderBinding.errorRetryButton.setOnClickListener { retryLoad() }
            binding.navigateBackBinding.root.setOnClickListener { onNavigateBack() }
            binding.clearSearchBinding.root.setOnClickListener { clearSearch() }
            binding.filterBinding.root.setOnClickListener { applyFilter() }
            binding.sortBinding.root.setOnClickListener { applySort() }
        }
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun clearSearchQuery() {
        searchHeaderAdapterDelegate.clearStatus()
    }

    override fun showTitle(title: String) {
        searchHeaderAdapterDelegate.setText(title)
    }

    override fun setFilterVisible(isVisible: Boolean) {
        binding?.filterBinding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setSortVisible(isVisible: Boolean) {
        binding?.sortBinding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setNavigateBackVisible(isVisible: Boolean) {
        binding?.navigateBackBinding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setClearSearchVisible(isVisible: Boolean) {
        binding?.clearSearchBinding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCategoryClicked(category: Category) = presenter.onCategoryClicked(category)

    override fun showSubcategories(subcategories: List<Category>) {
        // Flips to the list page and passes whether this is the root level, which makes the
        // adapter add its titles and static categories.
        binding?.flipper?.displayedChild = 1
        categoriesListAdapter.setItems(subcategories, isRootCategory())
    }

    override fun showLoading() {
        // Resets the loader page to show the spinner only, hiding the error texts and retry button
        // left by an earlier failure.
        binding?.let { binding ->
            binding.flipper.displayedChild = 0

            binding.loaderBinding.loader.visibility = View.VISIBLE
            binding.loaderBinding.errorRetryButton.visibility = View.GONE
            binding.loaderBinding.errorHeadingTextView.visibility = View.GONE
            binding.loaderBinding.errorSubHeadingTextView.visibility = View.GONE
        }
    }

    override fun showLoadingError() {
        showError(getString(R.string.categories_error_heading), getString(R.string.categories_error_subheading))
    }

    override fun hideLoader() {
        binding?.loaderBinding?.loader?.visibility = View.GONE
    }

    override fun onDismiss2() {
        // The presenter is told the view is gone only after the superclass has handled the
        // dismissal.
        super.onDismiss2()
        presenter.onViewDismissed()
    }

    private fun retryLoad() {
        presenter.loadCategories(categoryIdExtra)
    }

    private fun onNavigateBack() {
        presenter.onNavigateBackClicked()
    }

    private fun applyFilter() {
        presenter.onFilterClicked()
    }

    private fun applySort() {
        presenter.onSortClicked()
    }

    private fun clearSearch() {
        presenter.onClearSearchClicked()
    }

    private fun showError(heading: String, subHeading: String) {
        // Reuses the loader page: hides the spinner and shows the retry button and both error
        // texts.
        binding?.let { binding ->
            binding.flipper.displayedChild = 0

            binding.loaderBinding.loader.visibility = View.GONE
            binding.loaderBinding.errorRetryButton.visibility = View.VISIBLE

            binding.loaderBinding.errorHeadingTextView.visibility = View.VISIBLE
            binding.loaderBinding.errorHeadingTextView.text = heading

            binding.loaderBinding.errorSubHeadingTextView.visibility = View.VISIBLE
            binding.loaderBinding.errorSubHeadingTextView.text = subHeading
        }
    }

    companion object {

        /**
         * Bundle key under which newInstance stores the id that categoryIdExtra reads back.
         */
        private const val INTENT_EXTRA_CATEGORY_ID = "INTENT_EXTRA_CATEGORY_ID"

        /**
         * A null id produces the root-level screen; the cast restores the fragment type after
         * withArgs.
         */
        fun newInstance(categoryId: String?): CategoriesFragment =
            CategoriesFragment().withArgs(INTENT_EXTRA_CATEGORY_ID to categoryId) as CategoriesFragment

        /**
         * Has no arguments, so categoryIdExtra is null and the fragment behaves as the root level.
         */
        fun createEmpty(): CategoriesFragment = CategoriesFragment()

    }

}
