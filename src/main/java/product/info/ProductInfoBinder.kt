/*
 * Fills a product summary view from a ProductInfoParameters snapshot, covering the price, unit
 * price, saving, struck-through earlier prices, name, rating, promotion, eco taxes, local-pricing
 * notice, energy chevron and roundels. Both entry points go through bindParameters, which looks up
 * the child views and then runs each bind step in a fixed order. Price text comes from the
 * injected PriceFormatter. Visibility depends on AccountSettings state, feature flags and a stored
 * dismissal preference.
 */
package product.info

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.config2.AccountSettings
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductTax
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.isRatingVisible
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.EcoTaxesView
import com.velnerix.bbm.app.view.RatingsView
import com.velnerix.bbm.app.view.RoundelView
import com.velnerix.bbm.app.view.bindRoundel
import com.velnerix.bbm.app.view.chevron.ChevronView
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.setUnderlinedText
import com.velnerix.bbm.extension.setVisibleIf
import energylabel.EnergyLabelNavigator
import app.storage.PreferencesManager

class ProductInfoBinder(
    private val pricePrefixSuffixResolver: PriceFormatter,
    private val appConfig: AccountSettings,
    private val preferencesManager: PreferencesManager,
    private val featureFlags: FeatureFlagRepository
) : ProductInfoAdapter {

    /**
     * Fields declared lateinit are required views. Reading one before findViews has run throws
     * UninitializedPropertyAccessException, and findViews throws a NullPointerException if the
     * layout lacks one.
     */
    lateinit var productName: TextView
    lateinit var productPrice: TextView
    lateinit var productSaving: TextView
    lateinit var productPreviousPricesContainer: View
    lateinit var productWasPrice: TextView
    lateinit var productWasWasPrice: TextView
    lateinit var productRating: RatingsView
    private var unitPriceLabel: TextView? = null
    private var promotionLabel: TextView? = null
    private var ecoTaxesView: EcoTaxesView? = null
    lateinit var roundelView: RoundelView
    lateinit var environmentalRoundelView: RoundelView
    lateinit var chevronView: ChevronView
    lateinit var wasLabel: TextView
    private var localPricingMessage: TextView? = null
    private var localPricingDetail: TextView? = null
    private var wasPriceLabel: TextView? = null

    /**
     * Passes true for suppressMessage, so the local-pricing notice stays hidden. It then calls
     * hideLocalPricing last, so that method's hiding overrides what bindPrice and bindPrices just
     * set.
     */
    override fun bind(view: View, parameters: ProductInfoParameters) {
        bindParameters(
            view,
            parameters,
            null,
            true
        )
        hideLocalPricing()
    }

    /**
     * Unlike bind, this lets the local-pricing notice appear and leaves the price block as
     * bindParameters set it.
     */
    override fun bindWithNavigator(
        view: View,
        parameters: ProductInfoParameters,
        chevronNavigator: EnergyLabelNavigator
    ) {
        bindParameters(
            view,
            parameters,
            chevronNavigator,
            false
        )
    }

    private fun bindParameters(
        view: View,
        parameters: ProductInfoParameters,
        chevronNavigator: EnergyLabelNavigator?,
        suppressMessage: Boolean
    ) {
        // This step must come first, because every later step reads the view fields that findViews
        // assigns.
        findViews(view)
        roundelView.bindRoundel(parameters.roundel)
        bindPrice(parameters)
        bindProductName(parameters)
        bindRating(parameters)
        bindPrices(parameters)
        bindPromotion(parameters)
        bindEcoTaxes(parameters)
        bindLocalPricingMessage(suppressMessage)
        bindChevron(parameters.fullProduct, chevronNavigator)
        environmentalRoundelView.bindRoundel(parameters.fullProduct.environmentalLabel)
    }

    fun findViews(view: View) {
        wasLabel = view.findViewById<TextView>(R.id.product_was_label)!!
        chevronView = view.findViewById<ChevronView>(R.id.product_chevron)!!
        roundelView = view.findViewById<RoundelView>(R.id.product_roundel)!!
        ecoTaxesView = view.findViewById(R.id.ecotaxes_wrapper)
        promotionLabel = view.findViewById(R.id.promotion)
        unitPriceLabel = view.findViewById(R.id.product_unit_price)
        productRating = view.findViewById<RatingsView>(R.id.product_rating)!!
        productWasWasPrice = view.findViewById<TextView>(R.id.product_was_was_price)!!
        productWasPrice = view.findViewById<TextView>(R.id.product_was_price)!!
        productPreviousPricesContainer = view.findViewById<View>(R.id.previous_prices)!!
        productSaving = view.findViewById<TextView>(R.id.product_saving_price)!!
        productPrice = view.findViewById<TextView>(R.id.product_price)!!
        productName = view.findViewById<TextView>(R.id.product_name)!!
        environmentalRoundelView = view.findViewById<RoundelView>(R.id.product_environmental_roundel)!!
        localPricingMessage = view.findViewById(R.id.local_pricing_message)
        localPricingDetail = view.findViewById(R.id.local_pricing_detail)
        wasPriceLabel = view.findViewById(R.id.was_price_label)
    }

    private fun bindPromotion(parameters: ProductInfoParameters) {
        promotionLabel?.let {
            // A null promotion and an empty promotion both hide the label.
            if (!parameters.promotion.isNullOrEmpty()) {
                it.setVisibleIf(true)
                it.text = parameters.promotion
            } else {
                it.setVisibleIf(false)
            }
        }
    }

    private fun bindRating(parameters: ProductInfoParameters) {
        // When the feature flags reject ratings for this product, null is passed instead of the
        // product's average rating.
        val rating = if (featureFlags.isRatingVisible(parameters.fullProduct)) {
            parameters.averageRating
        } else {
            null
        }
        productRating.updateRating(rating)
    }

    private fun bindSaving(parameters: ProductInfoParameters) {
        // The unit saving is added as a secondary figure only when shouldShowUnitPrice holds. The
        // formatted result fills the placeholder of R.string.product_saving.
        val saving = pricePrefixSuffixResolver.formatPriceWithOptionalSecondary(
            parameters,
            parameters.saving,
            parameters.unitSaving,
            parameters.shouldShowUnitPrice()
        )
        productSaving.text = productSaving.resources.getString(R.string.product_saving, saving)
    }

    private fun bindPrices(parameters: ProductInfoParameters) {
        strikeThroughPrices()
        // Only null and exactly 0.0 count as no saving, so any other value, including a negative
        // one, shows the earlier-price block. For example, a saving of 1.5 shows it and a saving
        // of 0.0 hides it.
        if (parameters.saving != null && parameters.saving != 0.0) {
            productPreviousPricesContainer.setVisibleIf(true)
            // The was label, the saving text and the optional was-price label each follow a
            // different AccountSettings state check.
            wasLabel.setVisibleIf(appConfig.isBlocked())
            productSaving.setVisibleIf(appConfig.isActive())
            bindSaving(parameters)
            bindWasPrice(parameters)
            wasPriceLabel?.let {
                it.setVisibleIf(appConfig.isWaitlisted())
            }
            // Zero passes this check, so a was-was price of 0.0 is still shown; only null or
            // negative values hide it.
            if (parameters.wasWasPrice != null && parameters.wasWasPrice >= 0) {
                productWasWasPrice.setVisibleIf(true)
                bindWasWasPrice(parameters)
            } else {
                productWasWasPrice.setVisibleIf(false)
            }
        } else {
            wasPriceLabel?.let {
                it.setVisibleIf(false)
            }
            productPreviousPricesContainer.setVisibleIf(false)
            productSaving.setVisibleIf(false)
        }
    }

    private fun bindLocalPricingMessage(suppressMessage: Boolean) {
        // All three conditions must hold: the notice has not been dismissed, LocalPricingMessaging
        // is enabled, and the caller did not suppress it.
        val messageVisible = !preferencesManager.isLocalPricingDismissed()
                && featureFlags.isEnabled(FeatureFlag.LocalPricingMessaging)
                && !suppressMessage
        localPricingMessage?.let { it.setVisibleIf(messageVisible) }
        // The detail text and its underlined action part are set even when the notice ends up
        // hidden.
        localPricingDetail?.run {
            val text = resources.getString(R.string.local_pricing_detail)
            val actionText = resources.getString(R.string.local_pricing_detail_action)
            setUnderlinedText(text, actionText)
            this.setVisibleIf(messageVisible)
        }
    }

    private fun bindEcoTaxes(parameters: ProductInfoParameters) = ecoTaxesView?.let {
        // Only the ProductTax elements of the untyped taxes list are kept, and a null list gives
        // null content rather than an empty list.
        it.ecoTaxesViewContent = EcoTaxesView.EcoTaxesViewContent(parameters.taxes?.filterIsInstance<ProductTax>())
    }

    private fun bindWasPrice(parameters: ProductInfoParameters) {
        // The secondary unit figure is requested only when unit display is on and a was unit price
        // exists.
        productWasPrice.text = pricePrefixSuffixResolver.formatPriceWithOptionalSecondaryFallback(
            parameters,
            parameters.wasPrice,
            parameters.wasUnitPrice,
            parameters.shouldShowUnitPrice() && parameters.wasUnitPrice.isNotNull()
        )
    }

    private fun bindWasWasPrice(parameters: ProductInfoParameters) {
        productWasWasPrice.text = CurrencyFormatter.formatWithRounding(parameters.currencyCode, parameters.wasWasPrice)
    }

    private fun bindProductName(parameters: ProductInfoParameters) {
        productName.text = parameters.name
    }

    private fun bindPrice(parameters: ProductInfoParameters) {
        // unitPriceText must run before the branch below, because when there is no unit price it
        // has already hidden the unit label, which this method then leaves untouched.
        val unitPriceText = unitPriceText(parameters)
        val priceText = priceText(parameters)
        productPrice.setVisibleIf(true)
        // Worked case: with unitPrice 2.5, unitCode "kg", unitPriceDisplay true and the formatter
        // flag on, the unit price goes in the main view and the full price, with the secondary
        // prefix, goes in the label. If either flag is off, the two swap places.
        if (parameters.shouldShowUnitPrice() && unitPriceText.isNotNull()) {
            productPrice.text = unitPriceText
            unitPriceLabel?.let {
                it.setVisibleIf(true)
                it.text = pricePrefixSuffixResolver.withSecondaryPrefix(priceText)
            }
        } else {
            productPrice.text = priceText
            if (unitPriceText != null) {
                unitPriceLabel?.let {
                    it.setVisibleIf(true)
                    it.text = pricePrefixSuffixResolver.withSecondaryPrefix(unitPriceText)
                }
            }
        }
    }

    /**
     * OR-ing adds the strike-through flag and keeps the other paint flags, and repeating it on a
     * rebind changes nothing.
     */
    private fun strikeThroughPrices() {
        productWasPrice.paintFlags = productWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        productWasWasPrice.paintFlags = productWasWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun priceText(parameters: ProductInfoParameters) =
        pricePrefixSuffixResolver.formatWithContainer(parameters, parameters.price)

    private fun unitPriceText(parameters: ProductInfoParameters): String? {
        // Both a unit price and a non-empty unit code are required. Otherwise the unit label is
        // hidden as a side effect and null is returned.
        return if (!parameters.unitPrice.isNull() && !parameters.unitCode.isNullOrEmpty()) {
            pricePrefixSuffixResolver.formatWithUnit(parameters, parameters.unitPrice)
        } else {
            unitPriceLabel?.let { it.setVisibleIf(false) }
            null
        }
    }

    /**
     * This is true only when the product asks for unit-price display and the formatter's
     * app-config flag is on.
     */
    private fun ProductInfoParameters.shouldShowUnitPrice(): Boolean = unitPriceDisplay && pricePrefixSuffixResolver.isAppConfigFlagEnabled()

    /**
     * Hides price shown in product info when local pricing is enabled
     */
    private fun hideLocalPricing() {
        if (featureFlags.isEnabled(FeatureFlag.LocalPricing)) {
            productPreviousPricesContainer.setVisibleIf(false)
            productPrice.setVisibleIf(false)
            unitPriceLabel?.let { it.setVisibleIf(false) }
        }
    }

    private fun bindChevron(product: Product, navigator: EnergyLabelNavigator?) {
        // With no energy rating the chevron is hidden. Otherwise bindProduct receives the
        // navigator, which is null when reached through bind.
        if (product.energyRating.isNotNull()) {
            chevronView.bindProduct(product, navigator)
        } else {
            chevronView.setVisibleIf(false)
        }
    }
}
