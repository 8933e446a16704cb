/*
 * Describes the JSON shape of an item lookup reply so Gson can turn it into Kotlin objects, with
 * each property bound to its JSON key by @SerializedName. The outer body wraps one
 * ItemLookupResponse, which holds an optional list of Item records and an optional Header. Each
 * Item nests its selling rules, type, hierarchy group, price list, stock data and unit of measure
 * as the nested classes below. No logic runs here: values flow only from the parser into these
 * read-only properties. Gson fills fields by reflection and does not apply Kotlin's null checks,
 * so a key missing from the JSON leaves even a non-null property null.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Price

/**
 * Single root key: the reply JSON must be an object whose ItemLookupResponse member holds the
 * payload.
 */
data class ItemLookupResponseBody(@SerializedName("ItemLookupResponse") val itemLookup: ItemLookupResponse){

  /**
   * Both members are nullable, so a reply may carry items, a header, both or neither, and callers
   * must check each before use.
   */
  data class ItemLookupResponse(
    @SerializedName("Items") val items: List<Item>?,
    @SerializedName("Header") val header: Header?
  )

  /**
   * Key names are matched case-sensitively, so ErrorMessage and Code are read only with this exact
   * spelling.
   */
  data class Header(
    @SerializedName("ErrorMessage") val errorMessage: String,
    @SerializedName("Code") val code: String
  )

    /**
     * BehindTheCounterFlag appears both here and inside ItemSellingRules, and the two are separate
     * JSON keys read independently. RelatedItemAssociationForItemID is List<Any>, so Gson maps
     * each element by its JSON kind: objects become maps and numbers become Double.
     */
    data class Item(
        @SerializedName("BehindTheCounterFlag") val behindTheCounterFlag: Boolean,
        @SerializedName("Description") val description: String,
        @SerializedName("ItemID") val itemID: String,
        @SerializedName("ItemRestrictions") val itemRestrictions: ItemRestrictions,
        @SerializedName("ItemSellingRules") val itemSellingRules: ItemSellingRules,
        @SerializedName("ItemType") val itemType: ItemType,
        @SerializedName("LongDescription") val longDescription: String,
        @SerializedName("MerchandiseHierarchyGroup") val merchandiseHierarchyGroup: MerchandiseHierarchyGroup,
        @SerializedName("Name") val name: String,
        @SerializedName("POSItemId") val pOSItemId: String,
        @SerializedName("PosItemPriceList") val posItemPriceList: List<PosItemPrice>,
        @SerializedName("RelatedItemAssociationForItemID") val relatedItemAssociationForItemID: List<Any>,
        @SerializedName("SalePrompt") val salePrompt: String,
        @SerializedName("SellingPrice") val sellingPrice: Price,
        @SerializedName("StockItem") val stockItem: StockItem,
        @SerializedName("UnitOfMeasure") val unitOfMeasure: UnitOfMeasure,
        @SerializedName("Units") val units: Int
     )

    /**
     * Has no properties, so Gson creates an empty instance and drops whatever keys the
     * ItemRestrictions object holds.
     */
    class ItemRestrictions

  /**
   * The sale unit counts use different numeric types. MaximumSaleUnitCount is an Int, so a
   * fractional value such as 2.5 fails parsing, while MinimumSaleUnitCount is a Double and accepts
   * it.
   */
  data class ItemSellingRules(
    @SerializedName("AgeRestrictionFlag") val ageRestrictionFlag: Boolean,
    @SerializedName("AllowCouponMultiplyFlag") val allowCouponMultiplyFlag: Boolean,
    @SerializedName("AllowFoodStampFlag") val allowFoodStampFlag: Boolean,
    @SerializedName("AuthorizedForSaleFlag") val authorizedForSaleFlag: Boolean,
    @SerializedName("BehindTheCounterFlag") val behindTheCounterFlag: Boolean,
    @SerializedName("CouponRestrictedFlag") val couponRestrictedFlag: Boolean,
    @SerializedName("DiscountFlag") val discountFlag: Boolean,
    @SerializedName("ElectronicCouponFlag") val electronicCouponFlag: Boolean,
    @SerializedName("EmployeeDiscountAllowedFlag") val employeeDiscountAllowedFlag: Boolean,
    @SerializedName("FrequentShopperPointsCount") val frequentShopperPointsCount: Int,
    @SerializedName("FrequentShopperPointsEligibilityFlag") val frequentShopperPointsEligibilityFlag: Boolean,
    @SerializedName("GiveawayFlag") val giveawayFlag: Boolean,
    @SerializedName("ItemVoidAllowedFlag") val itemVoidAllowedFlag: Boolean,
    @SerializedName("LicenseRestrictionFlag") val licenseRestrictionFlag: Boolean,
    @SerializedName("MaximumSaleUnitCount") val maximumSaleUnitCount: Int,
    @SerializedName("MinimumSaleUnitCount") val minimumSaleUnitCount: Double,
    @SerializedName("PriceOverrideAllowedFlag") val priceOverrideAllowedFlag: Boolean,
    @SerializedName("PriceRequiredSaleFlag") val priceRequiredSaleFlag: Boolean,
    @SerializedName("ProhibitRepeatKeyFlag") val prohibitRepeatKeyFlag: Boolean,
    @SerializedName("ProhibitReturnFlag") val prohibitReturnFlag: Boolean,
    @SerializedName("QuantityChangeAllowedFlag") val quantityChangeAllowedFlag: Boolean,
    @SerializedName("QuantityEntryRequiredFlag") val quantityEntryRequiredFlag: Boolean,
    @SerializedName("QuantityRestrictedFlag") val quantityRestrictedFlag: Boolean,
    @SerializedName("ReturnableFlag") val returnableFlag: Boolean,
    @SerializedName("ReturnableToVendorFlag") val returnableToVendorFlag: Boolean,
    @SerializedName("TaxExemptCode") val taxExemptCode: String,
    @SerializedName("TimePeriodRestrictionFlag") val timePeriodRestrictionFlag: Boolean,
    @SerializedName("VisualVerifyPriceFlag") val visualVerifyPriceFlag: Boolean,
    @SerializedName("WeightEntryRequiredFlag") val weightEntryRequiredFlag: Boolean
  )

    /**
     * Wraps a single code string as its own object, matching the nested ItemType member in the
     * JSON.
     */
    data class ItemType(
        @SerializedName("ItemTypeCode") val itemTypeCode: String
     )

    /**
     * ID is an Int, unlike the string identifiers elsewhere, so the JSON must give it as a whole
     * value.
     */
    data class MerchandiseHierarchyGroup(
        @SerializedName("Description") val description: String,
        @SerializedName("ID") val iD: Int,
        @SerializedName("Name") val name: String
     )

    /**
     * One entry of PosItemPriceList. Only the amount and threshold are numeric, while
     * IncludesSalesTaxFlag is kept as a string rather than a Boolean, so callers compare its text.
     */
    data class PosItemPrice(
        @SerializedName("CurrentSaleUnitRetailPriceAmount") val currentSaleUnitRetailPriceAmount: Double,
        @SerializedName("CustomerSegmentID") val customerSegmentID: String,
        @SerializedName("ISOCurrencyCode") val iSOCurrencyCode: String,
        @SerializedName("IncludesSalesTaxFlag") val includesSalesTaxFlag: String,
        @SerializedName("L10nAmount") val l10nAmount: String,
        @SerializedName("PriceCode") val priceCode: String,
        @SerializedName("ScaleMinThresholdValue") val scaleMinThresholdValue: Int
     )

    /**
     * Both date fields are read as Long, so a date sent as formatted text instead of a number
     * fails parsing. UnitOfMeasure here reuses the same type as Item's.
     */
    data class StockItem(
        @SerializedName("AvailableForSaleDate") val availableForSaleDate: Long,
        @SerializedName("Color") val color: String,
        @SerializedName("InventoryAccountingMethodCode") val inventoryAccountingMethodCode: String,
        @SerializedName("ItemID") val itemID: String,
        @SerializedName("SaleWeightOrUnitCountCode") val saleWeightOrUnitCountCode: String,
        @SerializedName("SellUnitLastReceivedCostsEstablishedDate") val sellUnitLastReceivedCostsEstablishedDate: Long,
        @SerializedName("ShrinkFlag") val shrinkFlag: String,
        @SerializedName("StockItemTypeCode") val stockItemTypeCode: String,
        @SerializedName("SwellFlag") val swellFlag: String,
        @SerializedName("UnitOfMeasure") val unitOfMeasure: UnitOfMeasure,
        @SerializedName("UnitPriceFactor") val unitPriceFactor: Int
     )

    /**
     * IsMetric and metric are distinct keys filled separately, so the two Booleans can disagree.
     * Item and StockItem share this type.
     */
    data class UnitOfMeasure(
        @SerializedName("Code") val code: String,
        @SerializedName("Description") val description: String,
        @SerializedName("IsMetric") val isMetric: Boolean,
        @SerializedName("metric") val metric: Boolean,
        @SerializedName("Name") val name: String,
        @SerializedName("TypeCode") val typeCode: String
     )
}
