/*
 * Mirrors the order JSON as nested Gson data classes in which most objects wrap their fields in an
 * "attributes" object. Reading a return total therefore walks data, attributes, returnOrder,
 * attributes, totals and attributes in turn. Money comes in two shapes: the local Amount, whose
 * amount is a String, is used for payments, balance and deposit, and the imported TotalValue is
 * used for return totals. Several Kotlin names differ from their keys (basket, outstandingBalance,
 * basketLineIds, productDetails, address, returnItemIds). The @SerializedName text, not the
 * property name, decides which key is read.
 */
package com.velnerix.bbm.app.net.model.orderhistory

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.basket.BasketAttributes
import com.velnerix.bbm.app.net.model.basket.TotalValue
import com.velnerix.bbm.app.net.model.product.ProductItem

/**
 * One order (or return) as GET orders/{orderNumber} answers it: its basket, fulfilment and payment
 * groups, a return order with its shipping groups, deposit figures and the invoice links.
 */
data class OrderDetailsResponse(
    @SerializedName("data")
    val data: Data
) {
    /**
     * attributes is required while relationships is nullable, so invoice links can be reached only
     * after a null check on relationships.
     */
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("relationships")
        val relationships: Relationships?
    ) {
        /**
         * Every parameter has a default, so Kotlin gives this class a no-arg constructor that Gson
         * builds through. An absent key keeps its default ("" for internalOrderStatus, empty lists
         * for the groups), but an explicit JSON null is still written over it.
         * returnShippingGroups defaults to null rather than empty, so an absent key and an empty
         * list can be told apart.
         */
        data class Attributes(
            @SerializedName("orderType")
            val orderType: String? = null,
            @SerializedName("paymentUrl")
            val paymentUrl: String? = null,
            @SerializedName("internalOrderStatus")
            val internalOrderStatus: String = "",
            @SerializedName("basket")
            val basketResponse: BasketResponse? = null,
            @SerializedName("returnOrder")
            val returnOrder: ReturnOrderResponse? = null,
            @SerializedName("fulfilmentGroups")
            val fulfilmentGroups: List<FulfilmentGroup> = emptyList(),
            @SerializedName("paymentGroups")
            val paymentGroups: List<PaymentGroup> = emptyList(),
            @SerializedName("returnShippingGroups")
            val returnShippingGroups: List<ReturnShippingGroup>? = null,
            @SerializedName("outstandingBalance")
            val outStandingBalanceResponse: Amount? = null,
            @SerializedName("depositOrder")
            val depositOrder: DepositOrder? = null
        ) {
            /**
             * Read from the "basket" key; the basket's own fields sit one level down under
             * attributes.
             */
            data class BasketResponse(
                @SerializedName("attributes")
                val attributes: BasketAttributes
            )

            /**
             * Null unless the "returnOrder" key is sent; its id, totals and items sit under its
             * attributes.
             */
            data class ReturnOrderResponse(
                @SerializedName("attributes")
                val attributes: ReturnOrderAttributes
            ) {
                /**
                 * id is the return order's own id; returnItems holds one entry per returned line.
                 */
                data class ReturnOrderAttributes(
                    @SerializedName("id")
                    val id: String,
                    @SerializedName("totals")
                    val totals: ReturnTotals,
                    @SerializedName("returnItems")
                    val returnItems: List<ReturnItem> = emptyList()
                )

                /**
                 * The totals repeat the attributes wrapping, so the figures sit one level below
                 * this object.
                 */
                data class ReturnTotals(
                    @SerializedName("attributes")
                    val attributes: Attributes
                ) {
                    /**
                     * Holds three TotalValue figures: the whole return, its gross product subtotal
                     * and delivery. totalProductsQuantity reads as 0 when the key is absent,
                     * because Gson leaves primitives at zero in a class without a no-arg
                     * constructor.
                     */
                    data class Attributes(
                        @SerializedName("totalProductsQuantity")
                        val totalProductsQuantity: Int,
                        @SerializedName("totalValue")
                        val totalValue: TotalValue,
                        @SerializedName("subTotalGrossValue")
                        val subTotalGrossValue: TotalValue,
                        @SerializedName("delivery")
                        val delivery: TotalValue
                    )
                }

                /**
                 * One returned line, again wrapped in attributes.
                 */
                data class ReturnItem(
                    @SerializedName("attributes")
                    val attributes: Attributes
                ) {
                    /**
                     * lineQty is the quantity on this line and totalValue is its value; the
                     * product is read from the "productDetails" key.
                     */
                    data class Attributes(
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("totalValue")
                        val totalValue: TotalValue,
                        @SerializedName("lineQty")
                        val lineQty: Int,
                        @SerializedName("productDetails")
                        val productItem: ProductItem
                    )
                }
            }

            /**
             * One fulfilment group. Its delivery fields (address, date window), collection fields
             * (collectionStore, collectionDate) and lockerId are all nullable, and basketLineId
             * holds the ids from the "basketLineIds" key. Dates stay as unparsed strings.
             * minDeliveryDay and maxDeliveryDay are Ints that read as 0 when missing, since the
             * class has no no-arg constructor and Gson leaves primitives at zero.
             */
            data class FulfilmentGroup(
                @SerializedName("logisticalOrderId")
                val logisticalOrderId: String?,
                @SerializedName("shippingMethodType")
                val shippingMethodType: String?,
                @SerializedName("fulfilmentSource")
                val fulfilmentSource: String = "",
                @SerializedName("deliveryProvider")
                val deliveryProvider: String?,
                @SerializedName("deliveryMessage")
                val deliveryMessage: String?,
                @SerializedName("deliveryDate")
                val deliveryDate: String?,
                @SerializedName("startDateTime")
                val startDateTime: String?,
                @SerializedName("endDateTime")
                val endDateTime: String?,
                @SerializedName("earliestDeliveryDate")
                val earliestDeliveryDate: String?,
                @SerializedName("latestDeliveryDate")
                val latestDeliveryDate: String?,
                @SerializedName("deliveryAddress")
                val deliveryAddress: DeliveryAddress?,
                @SerializedName("collectionDate")
                val collectionDate: String?,
                @SerializedName("leadTime")
                val leadTime: String?,
                @SerializedName("minDeliveryDay")
                val minDeliveryDay: Int,
                @SerializedName("maxDeliveryDay")
                val maxDeliveryDay: Int,
                @SerializedName("basketLineIds")
                val basketLineId: List<String> = emptyList(),
                @SerializedName("collectionStore")
                val collectionStore: CollectionStore?,
                @SerializedName("lockerId")
                val lockerId: String?
            ) {
                // The key here is "postalCode", not the "postCode" used by the address lookup
                // models; every part is nullable.
                data class DeliveryAddress(
                    @SerializedName("houseNumber")
                    val houseNumber: String?,
                    @SerializedName("houseName")
                    val houseName: String?,
                    @SerializedName("apartmentNumber")
                    val apartmentNumber: String?,
                    @SerializedName("addressLine1")
                    val addressLine1: String?,
                    @SerializedName("city")
                    val city: String?,
                    @SerializedName("postalCode")
                    val postalCode: String?
                )

                // Reaching the store name takes collectionStore?.attributes?.store?.name, since
                // each level may be null.
                data class CollectionStore(
                    @SerializedName("attributes")
                    val attributes: Attributes?
                ) {
                    data class Attributes(
                        @SerializedName("store")
                        val store: Store?
                    )

                    /**
                     * Only the name is mapped; Gson skips any other keys in the store object.
                     */
                    data class Store(
                        @SerializedName("name")
                        val name: String?
                    )
                }
            }

            /**
             * value is an Amount holding text. Card details sit under cardPayment and gift card
             * details sit under giftCardPayment.
             */
            data class PaymentGroup(
                @SerializedName("paymentMethod")
                val paymentMethod: String,
                @SerializedName("paymentStatus")
                val paymentStatus: String?,
                @SerializedName("value")
                val value: Amount,
                @SerializedName("cardPayment")
                val cardPayment: CardPayment?,
                @SerializedName("giftCardPayment")
                val giftCardPayment: GiftCardPayment
            ) {
                /**
                 * paymentCard may be null even when the card payment object itself is sent.
                 */
                data class CardPayment(
                    @SerializedName("paymentCard")
                    val paymentCard: PaymentCard?
                ) {
                    data class PaymentCard(
                        @SerializedName("attributes")
                        val attributes: Attributes
                    ) {
                        /**
                         * number, cardType and the expiry month and year are all strings; the
                         * billing address is required.
                         */
                        data class Attributes(
                            @SerializedName("number")
                            val number: String,
                            @SerializedName("cardType")
                            val cardType: String?,
                            @SerializedName("expiryMonth")
                            val expiryMonth: String?,
                            @SerializedName("expiryYear")
                            val expiryYear: String?,
                            @SerializedName("billingAddress")
                            val billingAddress: BillingAddress
                        )

                        /**
                         * The billing contact sits three levels down: attributes, then
                         * contactDetails, then data.attributes.
                         */
                        data class BillingAddress(
                            @SerializedName("attributes")
                            val attributes: Attributes
                        ) {
                            data class Attributes(
                                @SerializedName("contactDetails")
                                val contactDetails: ContactDetails
                            )
                        }

                        /**
                         * Inside Data, the name Attributes resolves to ContactDetails.Attributes
                         * below, since Data declares no Attributes of its own.
                         */
                        data class ContactDetails(
                            @SerializedName("data")
                            val data: Data
                        ) {
                            data class Data(
                                @SerializedName("attributes")
                                val attributes: Attributes
                            )

                            /**
                             * The postal address is read from the "address" key; the name parts
                             * are all nullable.
                             */
                            data class Attributes(
                                @SerializedName("honorificPrefix")
                                val honorificPrefix: String?,
                                @SerializedName("givenName")
                                val givenName: String?,
                                @SerializedName("familyName")
                                val familyName: String?,
                                @SerializedName("address")
                                val rawAddress: RawAddress
                            )

                            /**
                             * Unlike DeliveryAddress, this address carries a country and no
                             * apartment number.
                             */
                            data class RawAddress(
                                @SerializedName("houseName")
                                val houseName: String?,
                                @SerializedName("houseNumber")
                                val houseNumber: String?,
                                @SerializedName("addressLine1")
                                val addressLine1: String?,
                                @SerializedName("city")
                                val city: String?,
                                @SerializedName("postalCode")
                                val postalCode: String?,
                                @SerializedName("country")
                                val country: String?
                            )
                        }
                    }
                }

                /**
                 * cardNumber is the only attribute mapped; type sits beside attributes.
                 */
                data class GiftCardPayment(
                    @SerializedName("type")
                    val type: String?,
                    @SerializedName("attributes")
                    val attributes: Attributes
                ) {
                    data class Attributes(
                        @SerializedName("cardNumber")
                        val cardNumber: String
                    )
                }
            }

            /**
             * modeOfReturn is free text, and the "returnItemIds" key maps to returnItemId.
             */
            data class ReturnShippingGroup(
                @SerializedName("modeOfReturn")
                val modeOfReturn: String?,
                @SerializedName("returnItemIds")
                val returnItemId: List<String> = emptyList()
            )

            /**
             * Both amounts hold text, so comparing depositToPay with depositPaid means parsing
             * them first. isDepositOrder reads as false when the key is missing.
             */
            data class DepositOrder(
                @SerializedName("isDepositOrder")
                val isDepositOrder: Boolean,
                @SerializedName("depositToPay")
                val depositToPay: Amount,
                @SerializedName("depositPaid")
                val depositPaid: Amount
            )

            /** Amounts as the order service writes them: text. */
            data class Amount(
                @SerializedName("amount")
                val amount: String,
                @SerializedName("currencyCode")
                val currencyCode: String
            )
        }

        /**
         * Only invoices are mapped from the relationships object.
         */
        data class Relationships(
            @SerializedName("invoices")
            val invoices: Invoices?
        ) {
            /**
             * meta and data are both nullable, so an empty or partial invoices block still parses.
             */
            data class Invoices(
                @SerializedName("meta")
                val meta: Meta?,
                @SerializedName("data")
                val data: List<InvoiceLink>?
            )

            /**
             * allInvoicesCreated reads as false when the key is missing.
             */
            data class Meta(
                @SerializedName("allInvoicesCreated")
                val allInvoicesCreated: Boolean
            )

            /**
             * One invoice: its id, its type and a links object whose self string points at the
             * invoice.
             */
            data class InvoiceLink(
                @SerializedName("id")
                val id: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("links")
                val links: Links
            )

            data class Links(
                @SerializedName("self")
                val self: String
            )
        }
    }
}
