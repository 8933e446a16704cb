/*
 * Drives the discount entry screen. User input is first checked by the injected validators, and
 * only input that passes is sent to the apply-discount use case, with this presenter as the
 * callback. The use case answers through onDiscountApplied or onDiscountError, which record
 * analytics, update the view and hide loading. Each path that shows loading before an apply or a
 * voucher check ends in one of those callbacks or in handleVoucherError, which hides it again.
 * Input rejected locally tracks an analytics error and shows a form error, without showing
 * loading.
 */
package com.velnerix.bbm.meltalor.presenter

import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase
import com.velnerix.bbm.app.utils.CheckDigitValidator
import com.velnerix.bbm.meltalor.utils.DiscountRule
import com.velnerix.bbm.meltalor.utils.FeatureFlags
import contract.MeltaLorPresenterContract
import app.promo.MeltaLorView
import app.promo.PromoCodeAnalytics
import app.promo.PromoCodeAnalytics.DiscountType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import model.BasketDiscountType
import model.ValidationResult

open class MeltaLorPresenter(
    private val view: MeltaLorView,
    private val discountApplyUseCase: ApplyDiscountUseCase,
    private val discountCardValidator: DiscountRule,
    private val voucherValidator: FeatureFlags,
    private val clubCardValidator: CheckDigitValidator,
    private val analytics: PromoCodeAnalytics
) : BaseActivityPresenter(view),
    MeltaLorPresenterContract,
    ApplyDiscountUseCase.ApplyDiscountCallback {


    /**
     * Applies a voucher that passed the remote check. The typed text is sent as voucherId and the
     * checked code is sent as code, with a null code sent as an empty string.
     */
    private fun applyVoucher(voucherId: String, code: String?) {
        discountApplyUseCase.applyDiscount(
            promotionType = PromotionType.VOUCHER,
            code = code.orEmpty(),
            voucherId = voucherId,
            callback = this
        )
    }


    /**
     * Applies a voucher without a remote check. The typed text is sent as the code, and voucherId
     * is null.
     */
    private fun applyVoucherCode(voucherId: String) {
        discountApplyUseCase.applyDiscount(
            promotionType = PromotionType.VOUCHER,
            code = voucherId,
            voucherId = null,
            callback = this
        )
    }

    /**
     * hideLoading is needed here because the use case is never called on this path, so its
     * callbacks never run.
     */
    private fun handleVoucherError(voucherId: String, errorMessageRes: Int) {
        analytics.trackPromoCodeError(DiscountType.VOUCHER_CODE, voucherId)
        view.hideLoading()
        view.showMessage(errorMessageRes)
    }

    override fun onClubCardEntered(clubCard: String) {
        // A null result means the number passed the check and is sent to the use case. Each
        // non-null result tracks a loyalty-card error and shows the club number error without
        // showing loading.
        when (clubCardValidator.validate(clubCard)) {
            null -> {
                view.showLoading()
                discountApplyUseCase.applyDiscount(
                    promotionType = PromotionType.CLUB_CARD,
                    code = clubCard,
                    voucherId = null,
                    callback = this
                )
            }

            CheckDigitValidator.ValidationResult.WRONG_LENGTH,
            CheckDigitValidator.ValidationResult.WRONG_SUM -> {
                analytics.trackPromoCodeError(DiscountType.LOYALTY_CARD)
                view.showClubNumberError()
            }

            CheckDigitValidator.ValidationResult.WRONG_PREFIX -> {
                analytics.trackPromoCodeError(DiscountType.LOYALTY_CARD)
                view.showClubNumberError()
            }
        }
    }

    override fun onDiscountCardEntered(
        cardNumber: String,
        nameOnCard: String,
        expiryDateMonth: String,
        expiryDateYear: String
    ) {
        if (discountCardValidator.isDiscountApplicable(
                cardNumber,
                nameOnCard,
                expiryDateMonth,
                expiryDateYear
            )
        ) {
            view.showLoading()
            discountApplyUseCase.applyDiscount(
                promotionType = PromotionType.DISCOUNT,
                code = cardNumber,
                voucherId = null,
                callback = this,
                nameOnCard = nameOnCard,
                expiryDateMonth = expiryDateMonth,
                expiryDateYear = expiryDateYear
            )
        } else {
            analytics.trackPromoCodeError(DiscountType.DISCOUNT_CARD)
            view.showCardDetailsError()
        }
    }

    /**
     * Shows the matching form. Any other value is only logged.
     */
    override fun onBasketDiscountTypeSelected(basketDiscountType: BasketDiscountType) {
        when (basketDiscountType) {
            BasketDiscountType.CARD -> view.showCardForm()
            BasketDiscountType.VOUCHER -> view.showVoucherForm()
            BasketDiscountType.CLUB -> view.showClubForm()
            else -> Logger2.error("Unknown Basket Discount Type: $basketDiscountType")
        }
    }

    /**
     * Success tracks the added code only for promotion types that toAnalyticsType maps. The screen
     * closes for any type.
     */
    override fun onDiscountApplied(promotionType: PromotionType, code: String?) {
        promotionType.toAnalyticsType()?.let { type ->
            analytics.trackPromoCodeAdded(type, code)
        }

        resetViewState()
    }

    override fun onVoucherEntered(voucher: String) {
        // Text that fails isFlagEnabled is rejected at once. Text that passes shows loading before
        // either the remote check or the direct apply starts.
        if (voucherValidator.isFlagEnabled(voucher)) {
            view.showLoading()

            // Ecrebo-format vouchers are validated first and applied only when valid
            if (appConfig.isVoucherValidationEnabled && voucherValidator.hasFlag(voucher)) {
                // The coroutine is launched on the main dispatcher, so the view calls made after
                // fetchFlagValue returns run on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    when (val result = voucherValidator.fetchFlagValue(voucher)) {
                        is ValidationResult.Invalid -> handleVoucherError(voucher, result.errorMessageRes)
                        is ValidationResult.Valid -> applyVoucher(voucher, result.code)
                    }
                }
            } else {
                applyVoucherCode(voucher)
            }
        } else {
            analytics.trackPromoCodeError(DiscountType.VOUCHER_CODE, voucher)
            view.showVoucherInvalid()
        }
    }

    private fun showPromotionError(promotionType: PromotionType) {
        when (promotionType) {
            PromotionType.VOUCHER -> view.showVoucherError()
            PromotionType.DISCOUNT -> view.showCardDetailsError()
            PromotionType.CLUB_CARD -> view.showClubNumberError()
            else -> {
                Logger2.error("Unknown Promotion Type: $promotionType")
            }
        }
    }

    /**
     * The error is tracked only for mapped promotion types. The message then depends on the error
     * type: NETWORK and SERVER show general messages, HTTP shows the promotion's form error, and
     * any other type shows nothing. Loading is hidden in every case.
     */
    override fun onDiscountError(
        errorType: ApplyDiscountUseCase.ApplyDiscountErrorType,
        promotionType: PromotionType,
        code: String?
    ) {
        promotionType.toAnalyticsType()?.let { type ->
            analytics.trackPromoCodeError(type, code)
        }
        when (errorType) {
            ApplyDiscountUseCase.ApplyDiscountErrorType.NETWORK -> view.showNoConnection()
            ApplyDiscountUseCase.ApplyDiscountErrorType.SERVER -> view.showGenericError()
            ApplyDiscountUseCase.ApplyDiscountErrorType.HTTP -> {
                showPromotionError(promotionType)
            }
            else -> Unit
        }

        view.hideLoading()
    }

    private fun resetViewState() {
        view.closeScreen()
        view.hideLoading()
    }

    /**
     * Maps the three handled promotion types. A null result lets callers skip analytics for any
     * other type while still updating the view.
     */
    private fun PromotionType.toAnalyticsType(): DiscountType? = when (this) {
        PromotionType.DISCOUNT -> DiscountType.DISCOUNT_CARD
        PromotionType.CLUB_CARD -> DiscountType.LOYALTY_CARD
        PromotionType.VOUCHER -> DiscountType.VOUCHER_CODE
        else -> null
    }
}
