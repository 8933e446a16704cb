/*
 * Builds the Gson body that adds one item to a transaction, under the RTSLineItemAddRequest key.
 * create fills the same store, workstation, operator and date fields as the resume request, then
 * adds a single LineItem built from an ItemLookup. Four private helpers each branch on the item's
 * ProductRestriction to set one part of that line: the cashier bypass flag, the required age, the
 * operator interventions and the price modifier, which carries the looked-up selling price.
 * Because all four read the same restriction values, a new restriction case has to be handled in
 * each of them.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.net.model.fendemex.FendeMexConstants.OPERATOR_TYPE_SCAN_AND_GO_APP
import com.velnerix.bbm.app.net.model.fendemex.FendeMexConstants.TYPE_CODE_RETAIL_STORE
import com.velnerix.bbm.app.net.model.fendemex.FendeMexConstants.TYPE_CODE_RETAIL_TRANSACTION_VALUE
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.CustomerOrderTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.LineItem
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorIntervention
import com.velnerix.bbm.app.net.model.fendemex.atomic.POSIdentity
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Quantity
import com.velnerix.bbm.app.net.model.fendemex.atomic.RetailPriceModifier
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Sale
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

import java.util.ArrayList

/**
 * Gson writes the single property under RTSLineItemAddRequest, so the Kotlin name can change
 * without altering the body.
 */
data class SaleLineItemRequestBody(
    @SerializedName("RTSLineItemAddRequest") val rtsLineItemAddRequest: Rts
) {
    companion object {
        private const val LINE_ITEM_ACTION = "Add"
        /**
         * create has no quantity parameter, so every line it builds has a quantity of one.
         */
        private const val LINE_ITEM_QUANTITY = 1
        /**
         * Used twice, as requiredAge on the line and as the value of the AgeRestriction
         * intervention, so changing it changes both.
         */
        private const val LINE_ITEM_AGE_RESTRICTED_VALUE = 21
        /**
         * The requiredAge sent for every restriction other than the two age-restricted ones, and
         * for null.
         */
        private const val LINE_ITEM_REQUIRED_AGE_DEFAULT = 0
        private const val LINE_ITEM_CANCEL_FLAG = false
        private const val LINE_ITEM_PRICE_PROMPT_REASON = "PricePrompt"
        private const val LINE_ITEM_AGE_RESTRICTION_REASON = "AgeRestriction"
        private const val LINE_ITEM_PRICE_METHOD_CODE = "PriceEntry"
        private const val LINE_ITEM_AGE_RESTRICTION_BY_PASS_BY_CASHIER_DEFAULT = false
        /**
         * Every line built by create reports this entry method, whatever the restriction.
         */
        private const val LINE_ITEM_ENTRY_METHOD = "keyed"
        /**
         * This has the same value as LINE_APPROVAL_CODE_DEFERRED in FendeMexConstants, which
         * keeps its own copy.
         */
        private const val LINE_ITEM_LINE_APPROVAL_CODE = "Deferred"

        /**
         * True only for AGE_RESTRICTION and AGE_RESTRICTION_AND_PRICE_PROMPT; PRICE_PROMPT, any
         * other value and null all fall to the false default. So an item with only a price prompt
         * gets false, while the combined case gets true.
         */
        private fun fetchAgeRestrictionByPassByCashier(restriction: ProductRestriction?): Boolean {
            return when (restriction) {
                ProductRestriction.AGE_RESTRICTION, ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> true
                else -> LINE_ITEM_AGE_RESTRICTION_BY_PASS_BY_CASHIER_DEFAULT
            }
        }

        /**
         * Returns an empty list, never null, when the restriction is null or matches none of the
         * three handled cases; otherwise every entry uses the Deferred approval code, and only the
         * age entry carries a value, 21.
         */
        private fun fetchOperatorInterventionList(restriction: ProductRestriction?): ArrayList<OperatorIntervention> {
            return arrayListOf<OperatorIntervention>().apply {
                // The labelled return leaves only the apply block, so the empty list is still the
                // function's result.
                if (restriction == null) return@apply
                when (restriction) {
                    ProductRestriction.AGE_RESTRICTION -> {
                        add(
                            OperatorIntervention(
                                reason = LINE_ITEM_AGE_RESTRICTION_REASON,
                                lineApprovalCode = LINE_ITEM_LINE_APPROVAL_CODE,
                                value = LINE_ITEM_AGE_RESTRICTED_VALUE
                            )
                        )
                    }
                    ProductRestriction.PRICE_PROMPT -> {
                        add(
                            OperatorIntervention(
                                reason = LINE_ITEM_PRICE_PROMPT_REASON,
                                lineApprovalCode = LINE_ITEM_LINE_APPROVAL_CODE
                            )
                        )
                    }
                    // The combined case adds the age entry first and the price entry second, so
                    // the list order is age then price.
                    ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
                        add(
                            OperatorIntervention(
                                reason = LINE_ITEM_AGE_RESTRICTION_REASON,
                                lineApprovalCode = LINE_ITEM_LINE_APPROVAL_CODE,
                                value = LINE_ITEM_AGE_RESTRICTED_VALUE
                            )
                        )
                        add(
                            OperatorIntervention(
                                reason = LINE_ITEM_PRICE_PROMPT_REASON,
                                lineApprovalCode = LINE_ITEM_LINE_APPROVAL_CODE
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        /**
         * Mirrors the cases of fetchAgeRestrictionByPassByCashier: 21 for the two age-restricted
         * values, 0 for everything else including null.
         */
        private fun fetchRequiredAge(restriction: ProductRestriction?): Int {
            return when (restriction) {
                ProductRestriction.AGE_RESTRICTION, ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> LINE_ITEM_AGE_RESTRICTED_VALUE
                else -> LINE_ITEM_REQUIRED_AGE_DEFAULT
            }
        }

        /**
         * Returns null, not an empty list, when no price prompt applies, unlike
         * fetchOperatorInterventionList; whether Gson then writes the field as null or leaves it
         * out depends on how its instance is configured.
         */
        private fun fetchRetailPriceModifierList(itemLookup: ItemLookup?): ArrayList<RetailPriceModifier>? {
            return when {
                itemLookup == null -> null
                // Both price-prompt cases produce one PriceEntry modifier whose amount is the
                // lookup's sellingPriceValue, passed through as it is.
                itemLookup.restriction == ProductRestriction.PRICE_PROMPT ||
                        itemLookup.restriction == ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
                    arrayListOf(
                        RetailPriceModifier(
                            amount = RetailPriceModifier.Amount(value = itemLookup.sellingPriceValue),
                            methodCode = LINE_ITEM_PRICE_METHOD_CODE
                        )
                    )
                }
                else -> null
            }
        }


        /**
         * Unlike the resume builder, workstationNumber is non-null here; only transactionId may be
         * null. Both date strings must already be formatted: dateTimeFormattedValue fills the
         * header DateTime and dateFormattedValue the businessDayDate, and the lookup's ean becomes
         * the posItemId. Example: a lookup with AGE_RESTRICTION_AND_PRICE_PROMPT yields bypass
         * true, requiredAge 21, one price modifier and two interventions, age then price, while a
         * null restriction yields false, 0, a null modifier list and an empty intervention list.
         */
        fun create(
            dateTimeFormattedValue: String,
            dateFormattedValue: String,
            sngStoreId: String,
            workstationId: String,
            workstationNumber: String,
            transactionId: String?,
            serialNumber: String,
            operatorId: String,
            itemLookup: ItemLookup,
        ): SaleLineItemRequestBody {
            // Header and transaction identity are built the same way as in the resume request; the
            // additions are the CustomerOrderTransaction holding one LineItem with action Add and
            // cancelFlag false, and the RetailTransaction typeCode.
            return SaleLineItemRequestBody(
                Rts(
                    ARTSHeader(
                        businessUnit = BusinessUnit(
                            value = sngStoreId, typeCode = TYPE_CODE_RETAIL_STORE
                        ), dateTime = DateTime(
                            value = dateTimeFormattedValue
                        ), tillId = workstationNumber, workstationId = WorkstationId(
                            value = workstationId, workstationNumber = workstationNumber
                        )
                    ), PosLog(
                        transaction = Transaction(
                            businessUnit = BusinessUnit(
                                unitId = UnitId(
                                    value = sngStoreId, typeCode = TYPE_CODE_RETAIL_STORE
                                )
                            ), workstationId = WorkstationId(
                                value = workstationId, serialNumber = serialNumber
                            ), businessDayDate = dateFormattedValue,
                            operatorId = OperatorId(
                                value = operatorId, operatorName = OPERATOR_TYPE_SCAN_AND_GO_APP
                            ),
                            lookupForTradeCustomerFlag = true,
                            tillId = workstationNumber,
                            customerOrderTransaction = CustomerOrderTransaction(
                                lineItem = arrayListOf(
                                    LineItem(
                                        action = LINE_ITEM_ACTION,
                                        sale = Sale(
                                            ageRestrictionByPassByCashier = fetchAgeRestrictionByPassByCashier(
                                                itemLookup.restriction
                                            ),
                                            posIdentity = POSIdentity(
                                                posItemId = itemLookup.ean
                                            ),
                                            quantity = Quantity(value = LINE_ITEM_QUANTITY),
                                            retailPriceModifier = fetchRetailPriceModifierList(
                                                itemLookup
                                            )
                                        ),
                                        requiredAge = fetchRequiredAge(itemLookup.restriction),
                                        cancelFlag = LINE_ITEM_CANCEL_FLAG,
                                        entryMethod = LINE_ITEM_ENTRY_METHOD,
                                        operatorInterventions = fetchOperatorInterventionList(itemLookup.restriction)
                                    )
                                )
                            ),
                            transactionId = transactionId,
                            typeCode = TYPE_CODE_RETAIL_TRANSACTION_VALUE
                        )
                    )
                )
            )
        }
    }
}
