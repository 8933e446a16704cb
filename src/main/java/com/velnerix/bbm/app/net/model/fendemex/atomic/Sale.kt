/*
 * Describes one sale line item as exchanged in JSON, with Gson mapping each wire key named in
 * @SerializedName to a Kotlin property. The class only holds data: prices, quantities, taxes, item
 * references and per-item flags, each in its own nested model type. Nothing is computed or checked
 * here, so any rules linking these values, such as unit price against extended amount, live in the
 * code that reads them. Because Gson matches the annotation strings exactly, a Kotlin property can
 * be renamed freely, but changing an annotation string changes which JSON key is read and written.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Only ageRestrictionByPassByCashier lacks a default, so Kotlin generates no no-argument
 * constructor, and Gson then builds instances without calling the constructor. The Kotlin defaults
 * are therefore not applied during parsing: a missing key leaves an object field null and the
 * primitive Boolean false. Most fields are nullable, so callers must handle null for any key the
 * payload leaves out. Several amounts share the Price type, and longDescription reuses
 * Description. Fields of type ArrayList stay mutable after parsing, even though the properties are
 * declared with val.
 */
data class Sale(
    @SerializedName("AgeRestrictionByPassByCashier")
    val ageRestrictionByPassByCashier: Boolean,
    @SerializedName("ItemID")
    val itemId: ItemId? = null,
    @SerializedName("ChainOfCustody")
    val chainOfCustody: ChainOfCustody? = null,
    @SerializedName("POSIdentity")
    val posIdentity: POSIdentity? = null,
    @SerializedName("MerchandiseHierarchy")
    val merchandiseHierarchy: MerchandiseHierarchy? = null,
    @SerializedName("Description")
    val description: Description? = null,
    @SerializedName("LongDescription")
    val longDescription: Description? = null,
    @SerializedName("RegularSalesUnitPrice")
    val regularSalesUnitPrice: Price? = null,
    @SerializedName("ActualSalesUnitPrice")
    val actualSalesUnitPrice: Price? = null,
    @SerializedName("ActualSalesUnitPriceWithoutTax")
    val actualSalesUnitPriceWithoutTax: Price? = null,
    @SerializedName("ExtendedAmount")
    val extendedAmount: Price? = null,
    @SerializedName("ExtendedAmountWithoutTax")
    val extendedAmountWithoutTax: Price? = null,
    @SerializedName("DiscountUnitPrice")
    val discountUnitPrice: Price? = null,
    @SerializedName("TransactionDiscountProratedAmount")
    val transactionDiscountProratedAmount: Price? = null,
    @SerializedName("Quantity")
    val quantity: Quantity? = null,
    @SerializedName("Tax")
    val tax: ArrayList<com.velnerix.bbm.app.net.model.fendemex.atomic.Tax>? = null,
    @SerializedName("TotalTaxAmount")
    val totalTaxAmount: Price? = null,
    @SerializedName("ItemType")
    val itemType: String? = null,
    @SerializedName("NonDiscountableFlag")
    val nonDiscountableFlag: Boolean? = null,
    @SerializedName("RelatedItem")
    val relatedItem: RelatedItem? = null,
    @SerializedName("WeightEntryRequiredFlag")
    val weightEntryRequiredFlag: Boolean? = null,
    @SerializedName("WeightEntryDoneFlag")
    val weightEntryDoneFlag: Boolean? = null,
    @SerializedName("QuantityEntryRequiredFlag")
    val quantityEntryRequiredFlag: Boolean? = null,
    @SerializedName("IsUomItem")
    val isUomItem: Boolean? = null,
    @SerializedName("QuantityEntryDoneFlag")
    val quantityEntryDoneFlag: Boolean? = null,
    @SerializedName("Amounts")
    val amounts: ArrayList<Price>? = null,
    @SerializedName("DiscountCardProratedAmount")
    val discountCardProratedAmount: Price? = null,
    @SerializedName("AgeRestrictedItemDeclinedByCashier")
    val ageRestrictedItemDeclinedByCashier: Boolean? = null,
    @SerializedName("ReturnValue")
    val returnValue: ArrayList<ReturnValue>? = null,
    @SerializedName("FlatTaxes")
    val flatTaxes: ArrayList<String>? = null,
    @SerializedName("TaxExemptionEligibility")
    val taxExemptionEligibility: Boolean? = null,
    @SerializedName("ItemWarranty")
    val itemWarranty: ItemWarranty? = null,
    @SerializedName("LoyaltyVoucherProratedAmount")
    val loyaltyVoucherProratedAmount: Price? = null,
    @SerializedName("NetUnitPrice")
    val netUnitPrice: Price? = null,
    @SerializedName("EmployeeDiscountAllowedFag")
    val employeeDiscountAllowedFag: Boolean? = null,
    @SerializedName("LoyaltyDiscountVoucherRestrictionFag")
    val loyaltyDiscountVoucherRestrictionFag: Boolean? = null,
    @SerializedName("ItemNotOnFileFlag")
    val itemNotOnFileFlag: Boolean? = null,
    @SerializedName("DepartmentSaleFlag")
    val departmentSaleFlag: Boolean? = null,
    @SerializedName("TaxIncludedInPriceFlag")
    val taxIncludedInPriceFlag: Boolean? = null,
    @SerializedName("ReturnFlag")
    val returnFlag: Boolean? = null,
    @SerializedName("TransactionNotFoundFlag")
    val transactionNotFoundFlag: Boolean? = null,
    @SerializedName("MerchandiseHierarchyGroupID")
    val merchandiseHierarchyGroupId: Double? = null,
    @SerializedName("RetailPriceModifier")
    val retailPriceModifier: List<RetailPriceModifier>? = null
)
