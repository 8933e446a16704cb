/*
 * Pairs each return mode with the string resource used as its title; RETURN_TO_STORE and DEFAULT
 * share one.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.R as AppResources

enum class ReturnMode(val title: Int) {
  REFUND_ONLY(AppResources.string.order_details_returned_refund_only),
  COLLECT_FROM_CUSTOMER(AppResources.string.order_details_returned_collect_customer),
  RETURN_TO_STORE(AppResources.string.order_details_returned),
  DEFAULT(AppResources.string.order_details_returned), ;
}
