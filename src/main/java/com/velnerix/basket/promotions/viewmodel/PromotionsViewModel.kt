/*
 * Holds the form state for applying one promotion (coupon code, discount card or loyalty card) to
 * a basket, and exposes it to the UI as a StateFlow. At start a coroutine reads the basket id
 * once; setters then fill in the form fields, and applyPromotion picks a private apply method
 * based on promotionType. That method calls its use case and turns the ApiResult into either an
 * added flag or a UI error state. All methods read and replace one shared State through the
 * private state property. applyPromotion does nothing until the basket id has arrived.
 */
package com.velnerix.basket.promotions.viewmodel

import com.velnerix.basket.composables.CouponErrorState
import com.velnerix.basket.composables.DiscountCardErrorState
import com.velnerix.basket.composables.LoyaltyCardErrorState
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import com.mindera.lodge.Logger
import errors.CouponError
import errors.DiscountCardError
import errors.LoyaltyCardError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import promotion.PromotionType
import result.ApiResult
import usecases.BasketId
import usecases.CouponApplier
import usecases.DiscountCardApplier
import usecases.LoyaltyCardApplier

/**
 * The dependencies are called as functions: basketId returns a flow that is read once, and each
 * applier returns an ApiResult that the private apply methods branch on.
 */
class PromotionsViewModel(
    private val basketId: BasketId,
    private val applyCoupon: CouponApplier,
    private val applyDiscountCard: DiscountCardApplier,
    private val applyLoyaltyCard: LoyaltyCardApplier
) : ViewModel() {

    /**
     * A single snapshot the UI renders: the typed form values plus an error and an added flag for
     * each promotion kind. basketId stays null until the init coroutine gets the first emitted
     * value.
     */
    data class State(
        val basketId: String? = null,
        val promotionType: PromotionType = PromotionType.CouponCode,
        val coupon: String = "",
        val isLoading: Boolean = false,
        val couponError: CouponErrorState? = null,
        val discountCardError: DiscountCardErrorState? = null,
        val loyaltyCardError: LoyaltyCardErrorState? = null,
        val couponAdded: Boolean = false,
        val discountCardAdded: Boolean = false,
        val loyaltyCardAdded: Boolean = false,
        val discountCardNumber: String = "",
        val discountCardName: String? = null,
        val discountCardMonth: String? = null,
        val discountCardYear: String? = null,
        val loyaltyCardNumber: String = ""
    )

    private val mutableStateFlow = MutableStateFlow(State())
    /**
     * The UI gets only this read-only view; writes go through the private state property.
     */
    val stateFlow: StateFlow<State> = mutableStateFlow

    /**
     * The getter and setter both use the flow's value, so each copy() below starts from the latest
     * emitted State and each assignment emits a new one.
     */
    private var state: State
        get() = mutableStateFlow.value
        set(value) {
            mutableStateFlow.value = value
        }

    init {
        launchInScope {
            // first() suspends until the flow emits once and then stops collecting, so later
            // basket id emissions are not picked up.
            state = state.copy(basketId = basketId().first())
        }
    }

    fun setPromotionType(promotionType: PromotionType) {
        state = state.copy(promotionType = promotionType)
    }

    fun setCouponText(couponText: String) {
        state = state.copy(coupon = couponText)
    }

    fun setDiscountCardNumber(cardNumber: String) {
        state = state.copy(discountCardNumber = cardNumber)
    }

    fun setCardName(cardName: String) {
        state = state.copy(discountCardName = cardName)
    }

    fun setCardMonth(cardMonth: String) {
        state = state.copy(discountCardMonth = cardMonth)
    }

    fun setCardYear(cardYear: String) {
        state = state.copy(discountCardYear = cardYear)
    }

    fun setLoyaltyCardNumber(cardNumber: String) {
        state = state.copy(loyaltyCardNumber = cardNumber)
    }

    /**
     * Resets loading, errors and added flags, but keeps the typed values, promotionType and
     * basketId.
     */
    fun clearState() {
        state = state.copy(
            isLoading = false,
            couponError = null,
            discountCardError = null,
            loyaltyCardError = null,
            couponAdded = false,
            discountCardAdded = false,
            loyaltyCardAdded = false
        )
    }

    /**
     * Does the same reset as clearState and also empties every typed value; promotionType and
     * basketId are kept.
     */
    fun clearForm() {
        state = state.copy(
            isLoading = false,
            couponError = null,
            discountCardError = null,
            loyaltyCardError = null,
            couponAdded = false,
            discountCardAdded = false,
            loyaltyCardAdded = false,
            coupon = "",
            discountCardNumber = "",
            discountCardName = null,
            discountCardMonth = null,
            discountCardYear = null,
            loyaltyCardNumber = ""
        )
    }

    fun clearErrors() {
        state = state.copy(
            isLoading = false,
            couponError = null,
            discountCardError = null,
            loyaltyCardError = null,
            couponAdded = false,
            discountCardAdded = false,
            loyaltyCardAdded = false
        )
    }

    /**
     * Returns the launched Job so callers can wait for it or cancel it. isLoading is set here and
     * set back to false by the chosen apply method once its result arrives.
     */
    fun applyPromotion(): Job = launchInScope {
        val basketId = state.basketId ?: return@launchInScope
        state = state.copy(
            isLoading = true,
            couponError = null,
            discountCardError = null
        )
        // The promotion type and form values are read inside the coroutine, not when
        // applyPromotion is called. Any type not listed makes no request.
        when (state.promotionType) {
            PromotionType.CouponCode -> applyCoupon(basketId, state.coupon)
            PromotionType.DiscountCard -> applyDiscountCard(
                basketId,
                state.discountCardNumber,
                state.discountCardName,
                state.discountCardMonth,
                state.discountCardYear
            )

            PromotionType.ClubCard -> applyLoyaltyCard(basketId, state.loyaltyCardNumber)
            else -> {}
        }
    }

    private suspend fun applyLoyaltyCard(basketId: String, cardNumber: String) {

        // A blank or whitespace-only number such as "  " is rejected here with EmptyCardNumber,
        // and the use case is not called.
        if (state.loyaltyCardNumber.trim().isEmpty()) {
            state = state.copy(isLoading = false, loyaltyCardError = LoyaltyCardErrorState.EmptyCardNumber)
            return
        }
        val operationResult = applyLoyaltyCard.invoke(basketId, cardNumber)
        // Success and Failure are checked separately, and each sets isLoading to false together
        // with its outcome.
        if (operationResult is ApiResult.Success) {
            Logger.debug(tag, "Loyalty card successfully applied")
            state = state.copy(isLoading = false, loyaltyCardError = null, loyaltyCardAdded = true)
        }
        if (operationResult is ApiResult.Failure) {
            val loyaltyCardError = operationResult.error
            Logger.error(tag, "Error applying loyalty card: $loyaltyCardError")

            // This when has no else branch, so adding a LoyaltyCardError subtype stops it
            // compiling until the new subtype is mapped here.
            val errorState = when (loyaltyCardError) {
                is LoyaltyCardError.InvalidCard -> LoyaltyCardErrorState.InvalidCard
                is LoyaltyCardError.EmptyCardNumber -> LoyaltyCardErrorState.EmptyCardNumber
                is LoyaltyCardError.AlreadyApplied -> LoyaltyCardErrorState.AlreadyApplied
                is LoyaltyCardError.NotEligible -> LoyaltyCardErrorState.NotEligible
                is LoyaltyCardError.Generic -> LoyaltyCardErrorState.Generic
            }
            state = state.copy(
                isLoading = false, loyaltyCardError = errorState, loyaltyCardAdded = false
            )
        }
    }

    /**
     * Unlike the loyalty card path, there is no blank check, so an empty coupon is sent straight
     * to the applier.
     */
    private suspend fun applyCoupon(basketId: String, coupon: String) {
        val operationResult = applyCoupon.invoke(basketId, coupon)
        if (operationResult is ApiResult.Success) {
            Logger.debug(tag, "Coupon successfully applied: ${operationResult.value}")
            state = state.copy(isLoading = false, couponError = null, couponAdded = true)
        }
        if (operationResult is ApiResult.Failure) {
            val couponError = operationResult.error
            Logger.debug(tag, "Error applying coupon: $couponError")

            // Each of the six coupon errors maps one to one onto the CouponErrorState of the same
            // name.
            val errorState = when (couponError) {
                is CouponError.InvalidCode -> CouponErrorState.InvalidCode
                is CouponError.Expired -> CouponErrorState.Expired
                is CouponError.NotEligible -> CouponErrorState.NotEligible
                is CouponError.AlreadyApplied -> CouponErrorState.AlreadyApplied
                is CouponError.NotFound -> CouponErrorState.NotFound
                is CouponError.Generic -> CouponErrorState.Generic
            }
            state =
                state.copy(isLoading = false, couponError = errorState, couponAdded = false)
        }
    }

    /**
     * cardName, cardMonth and cardYear stay null if their setters were never called or clearForm
     * ran, and they are passed to the applier unchanged.
     */
    private suspend fun applyDiscountCard(
        basketId: String,
        cardNumber: String,
        cardName: String?,
        cardMonth: String?,
        cardYear: String?
    ) {

        val operationResult =
            applyDiscountCard.invoke(basketId, cardNumber, cardName, cardMonth, cardYear)
        if (operationResult is ApiResult.Success) {
            Logger.debug(tag, "Discount card successfully applied")
            state = state.copy(isLoading = false, discountCardError = null, discountCardAdded = true)
        }
        if (operationResult is ApiResult.Failure) {
            val discountCardError = operationResult.error
            Logger.error(tag, "Error applying discount card: $discountCardError")

            // Each of the four discount card errors maps onto the DiscountCardErrorState of the
            // same name; a new subtype must be added here for this to compile.
            val errorState = when (discountCardError) {
                is DiscountCardError.InvalidCard -> DiscountCardErrorState.InvalidCard
                is DiscountCardError.Expired -> DiscountCardErrorState.Expired
                is DiscountCardError.AlreadyApplied -> DiscountCardErrorState.AlreadyApplied
                is DiscountCardError.Generic -> DiscountCardErrorState.Generic
            }
            state = state.copy(
                isLoading = false, discountCardError = errorState, discountCardAdded = false
            )
        }
    }

    companion object {
        /**
         * Used as the log tag for every Logger call in this class.
         */
        private const val tag = "PromotionsViewModel"
    }
}
