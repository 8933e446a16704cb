/*
 * Lists the order statuses, covering orders, returns and quotes, each paired with the exact text
 * that toInternalOrderStatus compares against.
 */
package com.velnerix.bbm.app.domain.model

enum class InternalOrderStatus(val statusName: String) {
    CREATED_IN_OMS("CreatedInOms"),
    SUBMITTED("Submitted"),
    PROCESSING("Processing"),
    NO_PENDING_ACTION("NoPendingAction"),
    SENT_TO_OMS("SentToOms"),
    FAIL_SENT_TO_OMS("FailSentToOms"),
    PENDING_ACTION("PendingAction"),
    ORDER_PROCESSING("OrderProcessing"),
    DISPATCHED("Dispatched"),
    CANCELLED("Cancelled"),
    REMOVED("Removed"),
    PENDING_MERCHANT_ACTION("PendingMerchantAction"),
    TEST_ORDER("TestOrder"),
    RETURN_SUBMITTED("ReturnSubmitted"),
    RETURN_SENT_TO_OMS("ReturnSentToOms"),
    RSO_CREATED("RsoCreated"),
    FAIL_RETURN_SENT_TO_OMS("FailReturnSentToOms"),
    COMPLETE("Complete"),
    PENDING_CUSTOMER_ACTION("PendingCustomerAction"),
    FULL_RETURN("FullReturn"),
    /**
     * The stored text is RDispatched, not ReturnDispatched, so only that exact string maps here.
     */
    RETURN_DISPATCHED("RDispatched"),
    RETURN_CREATED_IN_OMS("ReturnCreatedInOms"),
    ACTIVE_ESTIMATE("ActiveEstimate"),
    ACTIVE_QUOTE("ActiveQuote"),
    CONVERTED("Converted"),
    EXPIRED("Expired"),
    QUOTED("Quoted"),
    /**
     * This has empty text and is given to orElse in toInternalOrderStatus as the alternative when
     * find matches no status.
     */
    NOT_USED("")
}
