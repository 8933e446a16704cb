/*
 * Shows a fixed list of FbtItem rows in a RecyclerView. It picks a view holder for each row from
 * the item's view type and binds every row from one shared FbtUiState. The item list is submitted
 * once at construction. Later, updateState stores the state, the check-change callback and the
 * product listener, then rebinds all rows. Callbacks are handed to holders when the holders are
 * created, so any holder built before the first updateState keeps null callbacks.
 */
package com.velnerix.bbm.app.view.fbt

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.channelDataScience.FbtItem
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.PriceFormatter
import energylabel.EnergyLabelNavigator
import com.velnerix.bbm.app.net.image.ImageLoader
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import base.BindingViewHolder

class FbtAdapter(
    private val imageLoader: ImageLoader,
    private val appConfig: AccountSettings,
    private val prefixSuffixResolver: PriceFormatter,
    private val chevronNavigator: EnergyLabelNavigator,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository,
    fbtItems: List<FbtItem>
) : ListAdapter<FbtItem, BindingViewHolder<*>>(FbtItemDiffCallback) {

    init {
        submitList(fbtItems)
    }

    private var currentState: FbtUiState? = null
    private var onModelStateUpdate: ((FbtUiState) -> Unit)? = null
    private var listener: FrequentlyBoughtTogetherView.Callback2? = null

    /**
     * The enum ordinal is the view type. onCreateViewHolder compares against the same ordinals, so
     * both sides stay consistent if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(
            position
        ).itemViewType.ordinal
    }

    fun updateState(
        state: FbtUiState,
        onUpdateModelState: (FbtUiState) -> Unit,
        listener: FrequentlyBoughtTogetherView.Callback2?
    ) {
        currentState = state
        onModelStateUpdate = onUpdateModelState
        this.listener = listener
        // The state is not tied to any single item, so every visible row is rebound. Holders that
        // already exist keep the callbacks they were given when created.
        notifyDataSetChanged()
    }

    /**
     * Rows are left unbound while currentState is null. Position 1 is the only position bound as
     * the primary product. For example, a product info row at position 1 shows products[0], and
     * one at position 2 shows products[1].
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        when (holder) {
            is FbtImageContainerViewHolder -> currentState?.let {
                holder.bind(
                    it
                )
            }
            is FbtProductInfoViewHolder -> currentState?.let {
                holder.bind(
                    position == 1,
                    it
                )
            }
            is FbtDetailedViewHolder -> currentState?.let {
                holder.bindState(
                    it, position == 1
                )
            }
            is FbtCompactViewHolder ->
                currentState?.let {
                    holder.bindState(
                        it, position == 1
                    )
                }
            is FbtProductViewHolder -> currentState?.let { holder.bind(it) }
        }
    }

    /**
     * Each branch passes the listener and onModelStateUpdate values current at that moment, so a
     * holder keeps whatever they were when it was built. The repairability flag is likewise read
     * once for each detailed holder created. A view type outside the five enum values throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {
        return when {
            viewType == FbtItem.FbtItemViewType.IMAGE_CONTAINER.ordinal -> FbtImageContainerViewHolder.create(
                parent, imageLoader, listener
            )
            viewType == FbtItem.FbtItemViewType.PRODUCT_INFO.ordinal -> FbtProductInfoViewHolder.create(
                parent, appConfig, prefixSuffixResolver, onModelStateUpdate
            )
            // Both product-info variants route a PDF URL passed back from the row to
            // Destination.PDF through the navigation handler.
            viewType == FbtItem.FbtItemViewType.CAFR_PRODUCT_INFO.ordinal -> FbtDetailedViewHolder.create(
                parent,
                appConfig,
                prefixSuffixResolver,
                onModelStateUpdate,
                chevronNavigator,
                { pdfUrl ->
                    fragmentNavigationHandler.navigate(
                        Destination.PDF(
                            pdfUrl
                        )
                    )
                },
                featureFlagsRepository.isEnabled(FeatureFlag.RepairabilityIndexScore),
                imageLoader
            )
            viewType == FbtItem.FbtItemViewType.CAPL_PRODUCT_INFO.ordinal -> FbtCompactViewHolder.create(
                parent,
                prefixSuffixResolver,
                onModelStateUpdate,
                chevronNavigator,
                { pdfUrl ->
                    fragmentNavigationHandler.navigate(
                        Destination.PDF(
                            pdfUrl
                        )
                    )
                }
            )
            viewType == FbtItem.FbtItemViewType.ADD_TO_BASKET.ordinal -> FbtProductViewHolder.create(
                parent,
                listener
            )
            else -> error("Unknown FBTSectionItemViewType")
        }
    }

    private companion object
}
