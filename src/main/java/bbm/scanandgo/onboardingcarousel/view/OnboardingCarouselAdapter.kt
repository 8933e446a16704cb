/*
 * Shows a three-page onboarding carousel in a ViewPager. Each page inflates the same layout and
 * fills its image, subtitle and description from three parallel resource arrays, using the page
 * position as the index. The page view itself is the key object that ViewPager passes back to
 * isViewFromObject and destroyItem.
 */
package bbm.scanandgo.onboardingcarousel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import bbm.scanandgo.R

class OnboardingCarouselAdapter: PagerAdapter() {

    companion object

    /**
     * imageIds, subtitleIds and descriptionIds are read with the same index, so all three must
     * stay the same length and order; getCount uses only imageIds.size.
     */
    private val imageIds = arrayOf(
        R.drawable.pic_onboarding_scan_barcode,
        R.drawable.pic_onboarding_collect_barcode,
        R.drawable.pic_onboarding_show_at_till
    )

    private val subtitleIds = arrayOf(
        R.string.fendemex_onboarding_scan,
        R.string.fendemex_onboarding_collect,
        R.string.fendemex_onboarding_showattill
    )
    private val descriptionIds = arrayOf(
        R.string.fendemex_onboarding_scan_guide,
        R.string.fendemex_onboarding_collect_guide,
        R.string.fendemex_onboarding_showattill_guide
    )

    /**
     * These are reassigned on every instantiateItem call, so after several pages are created they
     * refer to the views of the most recently inflated page, not the visible one.
     */
    lateinit var onboardingCarouselViewPagerImage: ImageView
    lateinit var onboardingCarouselViewPagerSubtitle: TextView
    lateinit var onboardingCarouselViewPagerDescription: TextView

    // Creates the layout for each of the three initial screens
    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_onboarding_carousel, parent, false)
        // The position is stored as text, so the second page gets the content description "1".
        view.contentDescription = "$position"
        onboardingCarouselViewPagerImage = view.findViewById<ImageView>(R.id.carouselImage)!!
        onboardingCarouselViewPagerSubtitle = view.findViewById<TextView>(R.id.carouselSubtitle)!!
        onboardingCarouselViewPagerDescription = view.findViewById<TextView>(R.id.carouselDescription)!!

        // Position is 0 to getCount() minus 1, so a shorter subtitle or description array would
        // throw ArrayIndexOutOfBoundsException here.
        onboardingCarouselViewPagerImage.setImageResource(imageIds[position])
        onboardingCarouselViewPagerSubtitle.setText(subtitleIds[position])
        onboardingCarouselViewPagerDescription.setText(descriptionIds[position])

        (parent as ViewPager).addView(view)
        return view
    }

    /**
     * instantiateItem returns the inflated view as the key, so a page matches only when it is that
     * same view.
     */
    override fun isViewFromObject(view: View, entity: Any): Boolean {
        return view == entity
    }

    override fun getCount(): Int {
        return imageIds.size
    }

    /**
     * Casting entity to View relies on instantiateItem having returned the page view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, entity: Any) {
        (container as ViewPager).removeView(entity as View)
    }
}
