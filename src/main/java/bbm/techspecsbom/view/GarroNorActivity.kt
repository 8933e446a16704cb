/*
 * Shows a swipeable pager of GarroNorPagerItem pages under a toolbar with an up button.
 * createIntent packs the item list into the intent under the extra key that onCreate reads back,
 * so both sides must use the same key. onCreate then sets the content view, the toolbar and the
 * pager, in that order.
 */
package bbm.techspecsbom.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import bbm.techspecsbom.R
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import app.res.BasketActivityContract
import app.res.DrawableIds
import app.res.ProductActivityContract
import garronor.ViewIds
import app.ui.binding.CarouselBinding

class GarroNorActivity : BaseActivity(), ProductActivityContract {
    lateinit var presenter: BasketActivityContract
    val binding by lazy { CarouselBinding.inflate(layoutInflater) }

    override fun createPresenter(): BasketActivityContract = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()

        // A missing extra gives an empty list, so the pager shows no pages instead of crashing.
        val products = intent.getParcelableArrayListExtra<GarroNorPagerItem>("INTENT_BOM_TECH_SPECS") ?: emptyList()

        showGarroNor(products)
    }

    private fun showGarroNor(products: List<GarroNorPagerItem>) {
        binding.pager.adapter = GarroNorPagerAdapter(supportFragmentManager, products)
        binding.indicator.apply {
            setSnap(true)
            setViewPager(binding.pager)
        }
    }

    private fun setupToolbar() {
        // This lookup works only after setContentView, because the toolbar is part of the inflated
        // binding root.
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.basketIcon)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.tech_specs_title)
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context, childProducts: List<GarroNorPagerItem>): Intent = Intent(context, GarroNorActivity::class.java).apply {
            // The list is copied into an ArrayList because the parcelable-list extra API accepts
            // only an ArrayList.
            putParcelableArrayListExtra("INTENT_BOM_TECH_SPECS", ArrayList(childProducts))
        }
    }
}
