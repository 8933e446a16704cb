/*
 * Combines feature flags with model data to decide whether the price filter and ratings are shown.
 */
package com.velnerix.bbm.app.repository.featureFlags

import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag

fun FeatureFlagRepository.isPriceFilterEnabled(meldaTro: MeldaTro): Boolean =
    meldaTro.isPricing && isEnabled(FeatureFlag.CustomAmountPriceFilter)

/**
 * A product without valspar attributes always shows its rating; with them, it shows only while the
 * hide flag is off.
 */
fun FeatureFlagRepository.isRatingVisible(product: Product): Boolean =
    product.valsparAttributes == null || !isEnabled(FeatureFlag.ValsparHideRatingAndReviewFlag)
