/*
 * Turns backend store items into domain Store objects for a ListMapper, leaving only the
 * click-and-collect section to subclasses. map hands each item to toStoreOrNull, which runs
 * Item.toStore inside runCatching. Item.toStore walks the nested attributes and passes each
 * section to small extension converters for opening hours, holidays, contacts, stock, coordinates
 * and Base64-encoded page HTML. An exception thrown while building is logged and turns the item
 * into null, and so does an empty store name. The date formatter is used only for holiday dates
 * and the decoder only for page content.
 */
package com.velnerix.bbm.app.mapper.store

import com.velnerix.bbm.app.domain.model.ContactItem
import com.velnerix.bbm.app.domain.model.OpeningTimes
import com.velnerix.bbm.app.domain.model.StockProduct
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.StoreBreak
import com.velnerix.bbm.app.domain.model.storeOpening.DayOfWeek
import com.velnerix.bbm.app.domain.model.storeOpening.RegularStoreOpeningHour
import com.velnerix.bbm.app.domain.model.storeOpening.SeasonalStoreOpeningHour
import com.velnerix.bbm.app.mapper.ListMapper
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.store.AdditionalContact
import com.velnerix.bbm.app.net.model.store.AdditionalOpeningHoursSpecifications
import com.velnerix.bbm.app.net.model.store.Attributes
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectProduct
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectSummary
import com.velnerix.bbm.app.net.model.store.BackendOpeningTimes
import com.velnerix.bbm.app.net.model.store.BackendStockProduct
import com.velnerix.bbm.app.net.model.store.Break
import com.velnerix.bbm.app.net.model.store.DepartmentContact
import com.velnerix.bbm.app.net.model.store.GeoCoordinates
import com.velnerix.bbm.app.net.model.store.Item
import com.velnerix.bbm.app.net.model.store.OpeningHoursSpecification
import com.velnerix.bbm.app.net.model.store.PublicHolidays
import com.velnerix.bbm.app.net.model.store.StoreAddress
import com.velnerix.bbm.app.net.model.store.StoreCoordinates
import com.velnerix.bbm.app.net.model.store.WcmsPage
import com.velnerix.bbm.app.utils.Base64Decoder
import com.velnerix.bbm.app.utils.DateFormatter2
import timber.log.Timber
import java.text.ParseException

/**
 * Subclasses must implement toClickAndCollect. The open converters can be overridden to change one
 * section without touching the assembly in toStore.
 */
abstract class StoreMapper(
    private val localizedDateFormatter: DateFormatter2,
    private val decoder: Base64Decoder
) : ListMapper() {

    /**
     * Called once per store from toStore with the full attributes. A null result leaves the store
     * without click-and-collect data, and an exception thrown here drops the whole store through
     * toStoreOrNull.
     */
    protected abstract fun toClickAndCollect(attributes: Attributes): Store.ClickAndCollect?

    override fun map(item: Any?): Store? {
        // The cast runs outside the runCatching in toStoreOrNull, so a null or non-Item argument
        // throws to the caller instead of producing null.
        return toStoreOrNull(item as Item)
    }

    /**
     * Returns null, without throwing, when attributes, store or name is null. Missing geo
     * coordinates or a missing sales organization make checkNotNull throw IllegalStateException,
     * which toStoreOrNull catches. Optional sections stay null when absent, except wcmsContent,
     * which falls back to an empty list, and the click-and-collect product list, which is treated
     * as empty.
     */
    protected open fun Item.toStore(): Store? {
        return this.attributes?.let { attributes ->
            attributes.store?.let { store ->
                store.name?.let { name ->
                    Store(
                        id = this.id,
                        name = name,
                        distance = store.geoSearchResults?.distance,
                        storeCoordinates = checkNotNull(store.geoCoordinates?.toStoreCoordinates(), {
                            "Geo coordinates were null: ${store.geoCoordinates}"
                        }),
                        telephoneNumber = store.contactPoint?.telephone,
                        additionalContacts = store.contactPoint?.additionalContacts?.toAdditionalContactItems(
                            salesOrganization = store.salesOrganization
                        ),
                        departmentContacts = store.contactPoint?.departmentContacts?.toDepartmentContactItems(
                            salesOrganization = store.salesOrganization
                        ),
                        openingHours = store.openingHoursSpecifications?.toRegularStoreOpeningHours(),
                        facilities = store.facilities?.filterNonEmpty(),
                        salesOrganization = checkNotNull(store.salesOrganization, {
                            "Sales organization was null: ${store.geoCoordinates}"
                        }),
                        stockProducts = attributes.stock?.products?.toStockProducts(
                            clickAndCollectProducts = attributes.clickAndCollect?.products ?: emptyList(),
                            attributes.clickAndCollect?.summary?.clickAndCollectType
                        ),
                        openingTimes = attributes.openingTimes?.toOpeningTimes(),
                        clickAndCollect = toClickAndCollect(attributes),
                        seasonalOpeningHours = store.publicHolidays?.toSeasonalStoreOpeningHours(),
                        additionalOpeningHours = store.additionalOpeningHoursSpecifications.toTradeYardHours(),
                        wcmsContent = attributes.wcmsContent?.toWcmsContents() ?: emptyList(),
                        emergencyMessageTitle = store.emergencyMessageTitle,
                        emergencyMessageText = store.emergencyMessageText,
                        storeOpeningHoursTitle = store.storeOpeningHoursTitle
                    )
                }
            }
        }
    }

    /**
     * A store whose build throws, or whose name is empty, comes back as null. Only failures are
     * logged; a store dropped by hasName is not.
     */
    fun toStoreOrNull(item: Item): Store? {
        return runCatching { item.toStore() }.onFailure { thr ->
            Timber.e(thr)
        }.getOrNull()?.takeIf(::hasName)
    }

    /**
     * Copies the six today and tomorrow fields one to one, with no conversion or defaults.
     */
    protected open fun BackendOpeningTimes.toOpeningTimes(): OpeningTimes {
        return OpeningTimes(
            isOpenToday = isOpenToday,
            isOpenTomorrow = isOpenTomorrow,
            openingTimeToday = openingTimeToday,
            closingTimeToday = closingTimeToday,
            openingTimeTomorrow = openingTimeTomorrow,
            closingTimeTomorrow = closingTimeTomorrow
        )
    }

    /**
     * Drops only zero-length entries, so a facility made of whitespace is kept.
     */
    protected open fun Iterable<String>.filterNonEmpty(): List<String> {
        return this.filter { facility -> facility.isNotEmpty() }
    }

    /**
     * Pages without fullHtml are skipped, not kept as empty content. The remaining pages are
     * decoded in their original order.
     */
    protected open fun Iterable<WcmsPage>.toWcmsContents(): List<Store.WcmsContent> {
        return this
            .mapNotNull(WcmsPage::fullHtml)
            .map(decoder::decodeBase64)
            .map { html -> Store.WcmsContent(html) }
    }

    /**
     * A product counts as available if either the store itself or its fulfilment centre reports
     * Availability.Available. If the fulfilment centre is null, only the store's own value
     * decides.
     */
    protected fun BackendClickAndCollectProduct.isAvailableForClickAndCollect(): Boolean {
        return availability == Availability.Available
                || clickCollectFulfilmentCenter?.availability == Availability.Available
    }

    /**
     * Unlike toRegularStoreOpeningHours, this keeps every specification, including those with an
     * empty dayOfWeek. It is used only for the trade yard hours.
     */
    private fun Iterable<OpeningHoursSpecification>.mapRegularStoreOpeningHours(): List<RegularStoreOpeningHour> {
        return this.map { spec -> spec.toRegularStoreOpeningHour() }
    }

    // Only the opening hours of the trade yard are taken from the additional specifications
    private fun Collection<AdditionalOpeningHoursSpecifications>?.toTradeYardHours(): List<RegularStoreOpeningHour>? {
        // A null collection gives null, not an empty list. Every TRADE_YARD entry contributes all
        // of its specifications, flattened into one list in source order.
        return this?.asSequence()
            ?.filter { spec -> spec.identifier == TRADE_YARD_IDENTIFIER }
            ?.map { spec -> spec.openingHoursSpecifications.mapRegularStoreOpeningHours() }
            ?.flatten()
            ?.toList()
    }

    /**
     * A missing address is replaced by an empty line list, so StoreAddress always receives a list.
     */
    protected open fun GeoCoordinates.toStoreCoordinates(): StoreCoordinates {
        return StoreCoordinates(
            latitude = latitude.toDouble(),
            longitude = longitude.toDouble(),
            countryCode = countryCode,
            postalCode = postalCode,
            address = StoreAddress(address?.lines ?: arrayListOf())
        )
    }

    /**
     * An absent breakHours gives null storeBreaks, and an empty list stays an empty list.
     */
    protected open fun OpeningHoursSpecification.toRegularStoreOpeningHour(): RegularStoreOpeningHour {
        return RegularStoreOpeningHour(
            day = DayOfWeek.fromDayName(dayOfWeek),
            opens = opens,
            closes = closes,
            storeBreaks = breakHours?.toStoreBreaks()
        )
    }

    protected open fun Iterable<Break>.toStoreBreaks(): List<StoreBreak> {
        return this.map { storeBreak ->
            StoreBreak(
                breakBegins = storeBreak.breakBegins,
                breakEnds = storeBreak.breakEnds
            )
        }
    }

    /**
     * Entries with an empty dayOfWeek are skipped before DayOfWeek.fromDayName is called. The
     * fields are built the same way as in toRegularStoreOpeningHour.
     */
    protected open fun Iterable<OpeningHoursSpecification>.toRegularStoreOpeningHours(): List<RegularStoreOpeningHour> {
        return this.asSequence()
            .filter { spec -> spec.dayOfWeek.isNotEmpty() }
            .map { spec ->
                RegularStoreOpeningHour(
                    day = DayOfWeek.fromDayName(spec.dayOfWeek),
                    opens = spec.opens,
                    closes = spec.closes,
                    storeBreaks = spec.breakHours?.toStoreBreaks()
                )
            }
            .toList()
    }

    /**
     * The holiday date is parsed and then reformatted as a long weekday name, so day holds a
     * weekday name, not the date itself. An empty breakHours list becomes null, unlike in the
     * regular hours.
     */
    @Throws(ParseException::class)
    protected open fun PublicHolidays.toSeasonalStoreOpeningHour(): SeasonalStoreOpeningHour {
        return SeasonalStoreOpeningHour(
            day = localizedDateFormatter.parseOpeningTime(date).let(localizedDateFormatter::formatWeekdayLong),
            opens = opens,
            closes = closes,
            storeBreaks = breakHours?.takeIf(List<Break>::isNotEmpty)?.toStoreBreaks()
        )
    }

    /**
     * Holidays with an empty date are skipped. Any holiday whose conversion throws, such as on a
     * ParseException, is dropped without logging, so one bad date never removes the other
     * holidays.
     */
    protected open fun Iterable<PublicHolidays>.toSeasonalStoreOpeningHours(): List<SeasonalStoreOpeningHour> {
        return this.asSequence()
            .filter { holiday -> holiday.date.isNotEmpty() }
            .mapNotNull { item -> runCatching { item.toSeasonalStoreOpeningHour() }.getOrNull() }
            .toList()
    }

    /**
     * Returns the names of products that are unavailable both in the store and at the fulfilment
     * centre, following isAvailableForClickAndCollect.
     */
    protected fun Iterable<BackendClickAndCollectProduct>.toUnavailableProductNames(): List<String> {
        return this.filter { product -> !product.isAvailableForClickAndCollect() }
            .map(BackendClickAndCollectProduct::name)
    }

    /**
     * A null sales organization becomes an empty string, and the same value is applied to every
     * contact.
     */
    protected fun Iterable<AdditionalContact>.toAdditionalContactItems(salesOrganization: String?): List<ContactItem> {
        return this.map { contact ->
            ContactItem(
                name = contact.description,
                phoneNumber = contact.telephone,
                salesOrganization = salesOrganization ?: ""
            )
        }
    }

    /**
     * Uses the same empty-string fallback for the sales organization as toAdditionalContactItems,
     * with the department name as the contact name.
     */
    protected fun Iterable<DepartmentContact>.toDepartmentContactItems(salesOrganization: String?): List<ContactItem> {
        return this.map { contact ->
            ContactItem(
                name = contact.departmentName,
                phoneNumber = contact.telephone,
                salesOrganization = salesOrganization ?: ""
            )
        }
    }

    // Falls back to the fulfilment centre's availability when the store itself has nothing available
    fun BackendClickAndCollectSummary.toAvailability(): Store.ClickAndCollect.Availability {
        // The store's own value is looked up first. No match counts as ALL_NOT_AVAILABLE. For
        // example, a store value that matches no entry, or one that matches ALL_NOT_AVAILABLE,
        // leads to a lookup of the fulfilment centre's value. If that also fails, the result is
        // ALL_NOT_AVAILABLE.
        return (Store.ClickAndCollect.Availability.values()
            .firstOrNull { availability -> availability.value == this.availability }
            ?: Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE)
            .let { availability ->
                if (availability == Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE) {
                    // Fallback path: the fulfilment centre's value decides.
                    Store.ClickAndCollect.Availability.values()
                        .firstOrNull { it.value == this.fulfilmentCenterAvailability }
                        ?: Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE
                } else {
                    // The store's value matched an entry other than ALL_NOT_AVAILABLE, so that
                    // entry is returned.
                    Store.ClickAndCollect.Availability.values()
                        .firstOrNull { it.value == this.availability }
                        ?: Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE
                }
            }
    }

    /**
     * One StockProduct is built per stock entry, in order. The click-and-collect data is joined by
     * EAN, and the single summary type is applied to every product.
     */
    private fun Iterable<BackendStockProduct>.toStockProducts(
        clickAndCollectProducts: List<BackendClickAndCollectProduct>,
        type: BackendClickAndCollectProduct.ClickCollectType?
    ): List<StockProduct> {
        return this.map { product ->
            val candCProduct = clickAndCollectProducts.firstOrNull {
                it.ean == product.ean
            }
            StockProduct(
                availability = candCProduct?.availability,
                fulfilmentCenterAvailability = candCProduct?.clickCollectFulfilmentCenter?.availability,
                description = candCProduct?.name ?: product.description,
                stockLevel = product.stockLevel,
                ean = product.ean,
                quantity = product.quantity,
                clickAndCollectType = type
            )
        }
    }

    /**
     * Used by toStoreOrNull to drop stores whose name is an empty string.
     */
    fun hasName(store: Store): Boolean {
        return store.name.isNotEmpty()
    }

    private companion object {
        /**
         * The identifier compared in toTradeYardHours. It must match exactly, including case.
         */
        private const val TRADE_YARD_IDENTIFIER = "TRADE_YARD"
    }

}
