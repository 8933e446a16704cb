package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Model class for CustomerOrderTransaction
 *
 * @constructor Create empty Customer order transaction
 */
data class CustomerOrderTransaction(
    @SerializedName("LineItem")
    val lineItem: ArrayList<LineItem>? = null,
    @SerializedName("PedMode")
    val pedMode: String? = null,
    @SerializedName("PromotionSavingsSummary")
    val promotionSavingsSummary: PromotionSavingsSummary?  = null,
    @SerializedName("ItemCount")
    val itemCount: Int? = null,
    @SerializedName("Totals")
    val totals: MutableList<Price>? = null,
    @SerializedName("TransactionDiscountApplied")
    val transactionDiscountApplied: Boolean? = null,
    @SerializedName("EmployeeDiscountApplied")
    val employeeDiscountApplied: Boolean? = null,
    @SerializedName("TransactionPromotionApplied")
    val transactionPromotionApplied: Boolean? = null,
    @SerializedName("DiscountCardApplied")
    val discountCardApplied: Boolean? = null,
    @SerializedName("UniqueItemCount")
    val uniqueItemCount: Int? = null,
    @SerializedName("ReturnItemCount")
    val returnItemCount: Int? = null,
    @SerializedName("TotalItemCount")
    val totalItemCount: Int? = null,
    @SerializedName("TaxSummary")
    val taxSummary: TaxSummary? = null,
    @SerializedName("MixedBasketFlag")
    val mixedBasketFlag: Boolean? = null,
    @SerializedName("PartialPaymentFlag")
    val partialPaymentFlag: Boolean? = null,
    @SerializedName("PartialRefundFlag")
    val partialRefundFlag: Boolean? = null,
    @SerializedName("GiftCardSaleFlag")
    val giftCardSaleFlag: Boolean? = null,
    @SerializedName("TypeCode")
    val typeCode: String? = null,
    @SerializedName("TransactionStatus")
    val transactionStatus: String? = null,
    @SerializedName("AgeRestrictionByPassByCashier")
    val ageRestrictionByPassByCashier: Boolean? = null,
    @SerializedName("SalesRestrictionTypeCodeList")
    val salesRestrictionTypeCodeList: ArrayList<String>? = null,
    @SerializedName("MinimumPurchaserAge")
    val minimumPurchaserAge: Double? = null,
    @SerializedName("AgeRestrictedItemDeclinedByCashier")
    val ageRestrictedItemDeclinedByCashier: Boolean? = null,
    @SerializedName("TenderManagerApproval")
    val tenderManagerApproval: Boolean? = null,
    @SerializedName("Reason")
    val reason: Reason? = null,
    @SerializedName("CartIdentifier")
    val cartIdentifier: String? = null,
    @SerializedName("OperatorInterventions")
    val operatorInterventions: ArrayList<OperatorIntervention>? = null
)
