package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.domain.model.PromotionType

/**
 * Applies a promotion (voucher, discount card or club card) to the current basket and reports the
 * outcome to the callback.
 */
interface ApplyDiscountUseCase {

    fun applyDiscount(
        promotionType: PromotionType,
        code: String,
        voucherId: String?,
        callback: ApplyDiscountCallback,
        nameOnCard: String? = null,
        expiryDateMonth: String? = null,
        expiryDateYear: String? = null
    )

    interface ApplyDiscountCallback {
        fun onDiscountApplied(promotionType: PromotionType, code: String?)

        fun onDiscountError(errorType: ApplyDiscountErrorType, promotionType: PromotionType, code: String?)
    }

    enum class ApplyDiscountErrorType {
        NETWORK,
        HTTP,
        SERVER
    }
}
