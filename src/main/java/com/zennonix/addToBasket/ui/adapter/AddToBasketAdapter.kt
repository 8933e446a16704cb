/*
 * Shows recommended products in a RecyclerView. setProducts empties the list, refills it only when
 * the recommendations feature flag is on, then redraws every row. Each row binds a name and an
 * image whose URL gets its size placeholders filled with the item image size in pixels. Tapping a
 * row passes its product to onProductClicked, which is read at click time, so it may be set before
 * or after setProducts.
 */
package com.zennonix.addToBasket.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentUtils

/**
 * The products recommended with the one just added to the basket, each with its image and name.
 * The list stays empty while the recommendations block is switched off.
 */
class AddToBasketAdapter(
    private val imageLoader: ImageLoader,
    private val featureFlagsRepository: FeatureFlagRepository,
) : RecyclerView.Adapter<AddToBasketAdapter.ProductViewHolder>() {

    /**
     * Filled by copying elements in setProducts, so later changes to the caller's list are not
     * seen here.
     */
    private val products = mutableListOf<Product>()

    /** Told the recommended product the customer tapped. */
    var onProductClicked: (Product) -> Unit = {}

    fun setProducts(recommendations: List<Product>) {
        products.clear()
        // The flag is read on each call; with it off, the list stays empty and getItemCount
        // returns 0.
        if (featureFlagsRepository.isEnabled(FeatureFlag.AddToBasketRecommendationsBlock)) {
            products.addAll(recommendations)
        }
        // Whole-list refresh, since old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_to_basket_product, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.name.text = product.name
        // The same pixel size goes in as width and height, so the requested image is square.
        val size = holder.itemView.resources.getDimensionPixelSize(R.dimen.add_to_basket_item_image_size)
        imageLoader.load(
            IntentUtils.replaceSizePlaceholders(holder.itemView.context, size, size, product.getPrimaryImage()),
            R.drawable.image_placeholder,
            R.drawable.image_error,
            holder.image
        )
        // Set on every bind, so a recycled holder always reports the product at its current
        // position.
        holder.itemView.setOnClickListener { onProductClicked(product) }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.add_to_basket_item_image)
        val name: TextView = ViewCompat.requireViewById(view, R.id.add_to_basket_item_name)
    }
}
