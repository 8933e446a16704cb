/*
 * Shows one pager page with a product's name, count and image above a list of its tech-spec rows.
 * The page item is put into a Parcelable argument by newInstance. In onViewCreated the recycler is
 * first wired to the injected adapter, then the item is read back and bound to the views.
 */
package bbm.techspecsbom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.techspecsbom.R
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.IntentUtils
import garronor.ProductAdapterContract as BaseTechSpecAdapter
import kotlinx.android.synthetic.main.item_tech_specs_pager.*
import javax.inject.Inject

/**
 * A fragment for displaying a viewpager page for single product inside a set with it's tech specs.
 */
class GarroNorFragment : BaseFragment() {

    /**
     * Typed by the adapter contract; the module provides the concrete product adapter.
     */
    @Inject
    lateinit var garroNorAdapter: BaseTechSpecAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Lazy so resources are read only once the fragment is attached, on first image load.
     */
    private val imageSize by lazy {
        resources.getDimension(R.dimen.bom_product_image_size).toInt()
    }

    companion object {
        /**
         * Creates a new instance of [GarroNorFragment]
         */
        fun newInstance(data: GarroNorPagerItem): GarroNorFragment {
            val fragment = GarroNorFragment()
            val bundle = Bundle()
            // This key must match the one read in onViewCreated, or no item is bound.
            bundle.putParcelable("INTENT_BOM_TECH_SPECS", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_tech_specs_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler gets its adapter before bindItem sets the adapter's items.
        setupRecycler()

        // If the arguments or the item are missing, the page stays unbound and no error is raised.
        val pagerItem = arguments?.getParcelable<GarroNorPagerItem>("INTENT_BOM_TECH_SPECS")
        pagerItem?.let {
            bindItem(it)
        }
    }

    private fun bindItem(item: GarroNorPagerItem) {
        garroNorAdapter.items = item.garroNor

        item.bomProduct.also {
            subProductName.text = it.name
            // A count of 3 shows as "x 3".
            subProductCount.text = "x ${it.count}"
            // The product asset URL, which may be null, gets the same pixel size for width and
            // height before loading, with loading and error drawables passed along.
            imageLoader.load(
                IntentUtils.replaceSizePlaceholders(
                    context,
                    imageSizePx,
                    imageSizePx,
                    it.productAsset?.url
                ),
                R.drawable.ic_image_loading,
                R.drawable.ic_image_error,
                subProductImage
            )
        }
    }

    private fun setupRecycler() {
        garroNorRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = garroNorAdapter
        }
    }

    private val imageSizePx: Int
        get() = imageSize

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
