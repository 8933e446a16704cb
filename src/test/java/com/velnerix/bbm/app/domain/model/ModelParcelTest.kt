/*
 * Writes models into a Parcel and reads them back through their CREATOR, expecting an equal
 * object, and checks how a contact's telephone number is formatted.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // The read has to start where the write began, so the position goes back to 0 first;
            // the parcel is recycled even when reading throws.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun filteringKeepsItsMenusFacetsAndPriceRange() {
        val facets = mutableListOf(
            Facet.createStandardFacet(3, "Red", "red", true, "colour", Range(1.0, null), 1),
            Facet.createBreadCrumbFacet("Paint", "category", 2)
        )
        val menu = MeldaTro(facets, "Colour", "colour", "GBP", true, 7, FloatRange(9.5f, null))
        val empty = MeldaTro(mutableListOf(), "Brand", "brand", null, false, 0, null)
        val filtering = Filtering(12, listOf(menu, empty), "state")

        val copy = roundTrip(filtering, Filtering.CREATOR)

        assertEquals(filtering, copy)
        // The menu built with an empty facet list must come back with an empty list too.
        assertEquals(emptyList<Facet>(), copy.facetMenus!![1].facets)
    }

    @Test
    fun contactItemSurvivesAParcel() {
        val contact = ContactItem("Garden centre", "01234 567", "BQ-UK")

        assertEquals(contact, roundTrip(contact, ContactItem.CREATOR))
    }

    @Test
    fun contactItemDialsWithTheStoresDialingCode() {
        // Expected formatting: spaces are dropped. For BQ-UK the leading 0 becomes 0044. A number
        // starting with + keeps it, and an unknown store code only loses the leading 0.
        assertEquals("00441234567", ContactItem("Desk", "01234 567", "BQ-UK").formattedTelephone)
        assertEquals("+48123", ContactItem("Desk", "+48 123", "CA-PL").formattedTelephone)
        assertEquals("555", ContactItem("Desk", "0555", "unknown").formattedTelephone)
    }
}
