/*
 * Gson model for a retail transaction: a link to its transaction plus flags for discounts,
 * promotions, mixed baskets, partial payments and refunds, gift card sales and age checks. Each
 * property is bound to its JSON key by @SerializedName, so Kotlin names can be renamed but the
 * annotation strings must match the payload.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class RetailTransaction(
    @SerializedName("TransactionLink")
    val transactionLink: TransactionLink,
    @SerializedName("TransactionDiscountApplied")
    val transactionDiscountApplied: Boolean,
    @SerializedName("EmployeeDiscountApplied")
    val employeeDiscountApplied: Boolean,
    @SerializedName("TransactionPromotionApplied")
    val transactionPromotionApplied: Boolean,
    @SerializedName("DiscountCardApplied")
    val discountCardApplied: Boolean,
    @SerializedName("MixedBasketFlag")
    val mixedBasketFlag: Boolean,
    @SerializedName("PartialPaymentFlag")
    val partialPaymentFlag: Boolean,
    @SerializedName("PartialRefundFlag")
    val partialRefundFlag: Boolean,
    @SerializedName("GiftCardSaleFlag")
    val giftCardSaleFlag: Boolean,
    @SerializedName("AgeRestrictionByPassByCashier")
    val ageRestrictionByPassByCashier: Boolean,
    @SerializedName("SalesRestrictionTypeCodeList")
    val salesRestrictionTypeCodeList: List<Any>,
    @SerializedName("MinimumPurchaserAge")
    val minimumPurchaserAge: Int,
    @SerializedName("AgeRestrictedItemDeclinedByCashier")
    val ageRestrictedItemDeclinedByCashier: Boolean,
    @SerializedName("TenderManagerApproval")
    val tenderManagerApproval: Boolean
)
