/*
 * Shows one GarroNorPagerItem page, with a header for the BOM product's name, count and image and
 * a list of its garroNor entries fed to an injected adapter. newInstance stores the item in the
 * arguments bundle. onViewCreated sets up the recycler and then reads the item back, so
 * garroNorAdapter and imageLoader must be assigned before the view is created.
 */
package bbm.techspecsbom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.DimenIds
import app.res.DrawableIds
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem
import com.velnerix.bbm.app.utils.IntentUtils
import garronor.ProductAdapterContract
import com.velnerix.bbm.app.net.image.ImageLoader
import app.ui.binding.RecyclerBinding

class GarroNorPageFragment : BaseFragment() {
    lateinit var garroNorAdapter: ProductAdapterContract
    lateinit var imageLoader: ImageLoader

    /**
     * Set only between onCreateView and onDestroyView. It is cleared so the fragment does not keep
     * the destroyed view tree.
     */
    private var binding: RecyclerBinding? = null

    /**
     * This is lazy so resources are read only once the fragment is attached. The value is used as
     * both the width and the height of the requested image.
     */
    private val imageSize by lazy {
        resources.getDimension(DimenIds.basketSpacing).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // If there is no item argument, the list stays empty and the header is left unset.
        arguments
                ?.getParcelable<GarroNorPagerItem>("INTENT_BOM_TECH_SPECS")
                ?.let { bindItem(it) }
    }

    private fun setupRecyclerView() {
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = garroNorAdapter
        }
    }

    private fun bindItem(data: GarroNorPagerItem) {
        garroNorAdapter.setItems(data.garroNor)

        with(data.bomProduct) {
            binding?.headerBinding?.apply {
                subtitleText.text = name
                // The count is shown with an x prefix, so a count of 3 shows as "x 3".
                titleText.text = "x $count"
                imageLoader.load(
                        IntentUtils.replaceSizePlaceholders(context, imageSize, imageSize, productAsset?.url),
                        DrawableIds.errorIcon, DrawableIds.emptyIcon, icon
                )
            }
        }
    }

    companion object Factory {
        fun newInstance(data: GarroNorPagerItem): GarroNorPageFragment {
            val fragment = GarroNorPageFragment()

            val bundle = Bundle()
            bundle.putParcelable("INTENT_BOM_TECH_SPECS", data)
            fragment.arguments = bundle

            return fragment
        }
    }
}
