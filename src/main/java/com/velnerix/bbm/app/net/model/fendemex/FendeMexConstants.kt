/*
 * Holds the string and flag values shared by this package's request builders: the type codes and
 * operator name that both builders place in their requests, error code strings, barcode types, and
 * reason and approval values for operator interventions.
 */
package com.velnerix.bbm.app.net.model.fendemex

object FendeMexConstants {
    const val EMPTY_STRING = ""

    /**
     * Sent as the typeCode of the store id in both the header and the transaction of each request
     * built here.
     */
    const val TYPE_CODE_RETAIL_STORE = "RetailStore"
    const val TYPE_CODE_RETAIL_TRANSACTION_VALUE = "RetailTransaction"
    const val TYPE_CODE_LOGIN = "Login"
    const val OPERATOR_TYPE_SCAN_AND_GO_APP = "FendeMex App"

    const val BARCODE_HAS_BEEN_SCANNED_ERROR_CODE = "ERR_SR_0576"
    const val TRANSACTION_ALREADY_IN_PROGRESS = "ERR_SR_0581"
    const val TRANSACTION_HAS_EXPIRED_ERROR_CODE = "ERR_0028"
    const val SEARCH_ITEM_NOT_FOUND_ERROR_CODE = "ERR_SR_0002"
    const val VALIDATE_BARCODE_ITEM_NOT_FOUND = "ERR_IV_005"

    const val LOOKUP_FOR_TRADE = true

    const val BARCODE_TYPE_EAN5 = "EAN5"
    const val BARCODE_TYPE_EAN8 = "EAN8"
    const val BARCODE_TYPE_EAN13 = "EAN13"

    const val OPERATOR_INTERVENTION_BASKET_RESCAN_REASON = "BasketReScan"
    const val OPERATOR_INTERVENTION_BASKET_RESCAN_PRIORITY = "1"
    const val LINE_APPROVAL_CODE_DEFERRED = "Deferred"

    const val TOTAL_TYPE_TRANSACTION_NET_AMOUNT = "TransactionNetAmount"
    const val BASKET_PRODUCT_ITEM_KEY = "BASKET_PRODUCT_ITEM_KEY"

    const val REASON_GROUP_CODE = "02"
}
