/*
 * Hosts the onboarding carousel screen and passes page changes and the close action to an injected
 * presenter. onViewCreated sets up the button listener, attaches the adapter and page indicator,
 * and then reports the starting page. The presenter, adapter and toolbar setter are lateinit, so
 * they must be assigned before the view is created.
 */
package bbm.scanandgo.onboardingcarousel.view

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dialog.host.FendeMexBaseFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import bbm.scanandgo.databinding.FragmentScanAndGoOnboardingCarouselBinding
import app.onboarding.OnboardingCarouselPresenter
import app.onboarding.OnboardingCarouselView
import com.velnerix.bbm.app.base.viewBinding

class OnboardingCarouselFragment: FendeMexBaseFragment(), OnboardingCarouselView, ViewPager.OnPageChangeListener {
    companion object {
        fun newInstance() = OnboardingCarouselFragment()
    }

    /**
     * Lazy so that getString runs only after the fragment has a context, on the first getTitle
     * call.
     */
    private val titleText by lazy { getString(R.string.fendemex_onboarding_title) }
    val binding by viewBinding(FragmentScanAndGoOnboardingCarouselBinding::bind)
    private val toolbarType = ToolbarMode.SCAN_AND_GO_TOOLBAR

    /**
     * Must be injected before onViewCreated; the button listener and onPageSelected both call it.
     */
    override lateinit var presenter: OnboardingCarouselPresenter
    lateinit var viewPagerAdapter: OnboardingCarouselAdapter
    lateinit var mainToolbarSetter: MainToolbarSet

    override val layoutResId = R.layout.fragment_onboarding_carousel

    override fun getTitle(): String {
        return titleText
    }

    override fun getToolbarConfig(): ToolbarMode {
        return toolbarType
    }

    override fun getToolbar(): MainToolbarSet {
        return mainToolbarSetter
    }

    /**
     * Order matters: the adapter must be set before currentItem is read, or the presenter would be
     * told about a pager that has no pages yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
        setupViewPager()
        // A ViewPager page listener fires only when the page changes, so the starting page
        // (normally 0) is reported here by hand.
        binding?.viewPager?.currentItem?.let { presenter.onPageSelected(it) }
    }

    /**
     * Reached through the page indicator, which receives this fragment as its listener in
     * setupViewPager.
     */
    override fun onPageSelected(position: Int) = presenter.onPageSelected(position)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageScrollStateChanged(position: Int) { }

    private fun setupClickListener() {
        // The button always closes the carousel through the presenter, whichever page is shown.
        binding?.nextButton?.setOnClickListener { presenter.close() }
    }

    private fun setupViewPager() {
        binding?.viewPager?.adapter = viewPagerAdapter
        // The listener goes on the indicator rather than the pager, and the indicator is bound to
        // the same pager instance.
        binding?.pageIndicator?.run {
            setSnap(true)
            setViewPager(binding?.viewPager)
            setOnPageChangeListener(this@OnboardingCarouselFragment)
        }
    }
}
