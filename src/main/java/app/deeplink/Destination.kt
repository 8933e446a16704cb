/*
 * Models the places a deep link can route to as one sealed hierarchy of data classes, most of them
 * holding an originUrl string plus the keys needed to open that target. The ParcelableDestination
 * branch can be written to and rebuilt from an Android Parcel. In that branch each writeToParcel
 * emits fields in a fixed order, and the matching CREATOR must read them back in exactly that
 * order. The account destinations and the remaining top-level ones are plain data classes with no
 * parcel support. The id passed up by each parcelable subtype lets callers read its main key
 * without matching on the concrete type.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.Facet
import java.net.URI

/**
 * Because the class is sealed, every subtype is declared in this file, so a when over a
 * Destination can be exhaustive without an else branch.
 */
sealed class Destination {

    /**
     * [id] holds the SKU, path, category id or search query of the destination.
     */
    sealed class ParcelableDestination(val id: String?) : Destination(), Parcelable {

        /**
         * Passes sku up as the shared id. The uri goes into the parcel through Java serialization,
         * because URI is Serializable but not Parcelable.
         */
        data class Product(
            val sku: String, val uri: URI
        ) : ParcelableDestination(sku) {

            /**
             * Computed once at construction from uri. Being declared in the body, it is left out
             * of the equals, hashCode, toString and copy that the data class generates.
             */
            val url = uri.toString()

            /**
             * Returns 0 because no file descriptors are written, so no special content flags are
             * reported.
             */
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(sku)
                writeSerializable(uri)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
                    // Reads sku, then uri, in the order writeToParcel wrote them. The !! throws if
                    // the parcel holds a null string, and the cast throws ClassCastException if
                    // the serialized object is not a URI.
                    override fun createFromParcel(parcel: Parcel) = Product(
                            sku = parcel.readString()!!,
                            uri = parcel.readSerializable() as URI
                    )

                    override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * query is nullable, so a Search can carry a null id. Every filter field defaults to null,
         * so an originUrl and a query are enough to build one.
         */
        data class Search (
            val originUrl: String,
            val query: String?,
            val sort: String? = null,
            val filterFacetToggle: String? = null,
            val facetList: MutableSet<Facet>? = null,
            val page: Int? = null
        ) : ParcelableDestination(query) {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(originUrl)
                writeString(query)
                writeString(sort)
                writeString(filterFacetToggle)

                // The nullable set is written with a presence flag: 0 for null, otherwise 1, then
                // the size, then each facet in iteration order. For example, two facets give 1, 2,
                // first facet, second facet, while null gives just 0.
                when (facetList) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(facetList.size)
                        facetList.forEach { it.writeToParcel(out, flags) }
                    }
                }

                // page uses the same flag scheme. Null writes 0 and page 3 writes 1 then 3, so a
                // page of 0 is still told apart from no page.
                when (page) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(page)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Search> = object : Parcelable.Creator<Search> {
                    // originUrl is the only one of these strings that is non-null, so only it is
                    // read with !!. The other strings may come back null, just as they were
                    // written.
                    override fun createFromParcel(parcel: Parcel) = Search(
                        originUrl = parcel.readString()!!,
                        query = parcel.readString(),
                        sort = parcel.readString(),
                        filterFacetToggle = parcel.readString(),
                        facetList = when (parcel.readInt()) {
                            // Any nonzero flag counts as present, which matches the 1 written by
                            // writeToParcel.
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                // The size is used only as the initial capacity. LinkedHashSet
                                // keeps the order in which facets were read, so a round trip
                                // through the parcel preserves the set's iteration order.
                                LinkedHashSet<Facet>(size).apply {
                                    repeat(size) { add(Facet.CREATOR.createFromParcel(parcel)) }
                                }
                            }
                        },
                        page = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        }
                    )

                    override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Has the same parcel layout as Search, except that categoryId sits in the second slot and
         * is non-null, so its reader uses !! there.
         */
        data class Category(
            val originUrl: String,
            val categoryId: String,
            val sort: String? = null,
            val filterFacetToggle: String? = null,
            val facetList: MutableSet<Facet>? = null,
            val page: Int? = null
        ) : ParcelableDestination(categoryId) {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(originUrl)
                writeString(categoryId)
                writeString(sort)
                writeString(filterFacetToggle)

                when (facetList) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(facetList.size)
                        facetList.forEach { it.writeToParcel(out, flags) }
                    }
                }

                when (page) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(page)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                    // Reads fields in the same sequence as Category.writeToParcel. A null in
                    // either of the first two strings makes the !! throw NullPointerException.
                    override fun createFromParcel(parcel: Parcel) = Category(
                        originUrl = parcel.readString()!!,
                        categoryId = parcel.readString()!!,
                        sort = parcel.readString(),
                        filterFacetToggle = parcel.readString(),
                        facetList = when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                LinkedHashSet<Facet>(size).apply {
                                    repeat(size) { add(Facet.CREATOR.createFromParcel(parcel)) }
                                }
                            }
                        },
                        page = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        }
                    )

                    override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * facets is required here, so unlike Search and Category it is written as a bare count
         * followed by the entries, with no presence flag. An empty set writes just 0.
         */
        data class CategoryContent(
                val originUrl: String,
                val path: String,
                val facets: MutableSet<Facet>
        ) : ParcelableDestination(path) {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(originUrl)
                writeString(path)
                writeInt(facets.size)
                facets.forEach { it.writeToParcel(out, flags) }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CategoryContent> = object : Parcelable.Creator<CategoryContent> {
                    // The count is read before any facet, and the facets are read before the
                    // object is built, so the parcel is consumed in the exact order it was
                    // written.
                    override fun createFromParcel(parcel: Parcel): CategoryContent {
                        val originUrl = parcel.readString()!!
                        val path = parcel.readString()!!
                        val size = parcel.readInt()
                        val facets = LinkedHashSet<Facet>(size)
                        repeat(size) { facets.add(Facet.CREATOR.createFromParcel(parcel)) }
                        return CategoryContent(
                                originUrl = originUrl,
                                path = path,
                                facets = facets
                        )
                    }

                    override fun newArray(size: Int): Array<CategoryContent?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The smallest layout: two non-null strings, originUrl then path, read back with !! on
         * both.
         */
        data class Content(
            val originUrl: String,
            val path: String
        ) : ParcelableDestination(path) {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(originUrl)
                writeString(path)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
                    override fun createFromParcel(parcel: Parcel): Content = Content(
                        originUrl = parcel.readString()!!,
                        path = parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the Product layout with storeId appended last. The reader must keep that position,
         * and a null storeId fails at the !!.
         */
        data class ProductWithNewStore (
            val sku: String,
            val uri: URI,
            val storeId : String
        ) : ParcelableDestination(sku) {

            /**
             * Like Product.url, it is derived from uri and left out of the generated equals and
             * copy.
             */
            val url = uri.toString()

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(sku)
                writeSerializable(uri)
                writeString(storeId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductWithNewStore> = object : Parcelable.Creator<ProductWithNewStore> {
                    override fun createFromParcel(parcel: Parcel) = ProductWithNewStore(
                            sku = parcel.readString()!!,
                            uri = parcel.readSerializable() as URI,
                            storeId = parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<ProductWithNewStore?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Parcels exactly like Content. The two differ only by their class, so the written bytes
         * alone do not tell them apart.
         */
        data class ValsparContent(
                val originUrl: String,
                val path: String
        ) : ParcelableDestination(path) {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(originUrl)
                writeString(path)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ValsparContent> = object : Parcelable.Creator<ValsparContent> {
                    override fun createFromParcel(parcel: Parcel): ValsparContent = ValsparContent(
                            originUrl = parcel.readString()!!,
                            path = parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<ValsparContent?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Has the same fields and parcel layout as Product but is a separate type, so a when over
         * Destination can tell the two apart.
         */
        data class WriteAReview (
            val sku: String,
            val uri: URI
        ) : ParcelableDestination(sku) {

            /**
             * Derived from uri at construction and excluded from data-class equality, as in
             * Product.
             */
            val url = uri.toString()

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(sku)
                writeSerializable(uri)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WriteAReview> = object : Parcelable.Creator<WriteAReview> {
                    override fun createFromParcel(parcel: Parcel) = WriteAReview(
                        sku = parcel.readString()!!,
                        uri = parcel.readSerializable() as URI
                    )

                    override fun newArray(size: Int): Array<WriteAReview?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Groups the account-related routes under one sealed parent so they can be matched together.
     * None of them implement Parcelable and none pass an id up.
     */
    sealed class AccountDestination : Destination() {

        data class Login(val originUrl: String) : AccountDestination()

        data class LoyaltyLanding(val originUrl: String) : AccountDestination()

        data class Register(val originUrl: String) : AccountDestination()

        data class QuaneTix(val originUrl: String) : AccountDestination()

        data class OrderHistory(val originUrl: String) : AccountDestination()

        /**
         * The empty companion object gives a receiver for extension functions on
         * ForgotPassword.Companion. It holds no members itself.
         */
        data class ForgotPassword(val originUrl: String, val token: String) : AccountDestination() {
            companion object
        }
    }

    /**
     * These top-level destinations sit outside the parcelable branch, so they have no shared id
     * and cannot be written to a Parcel as they are.
     */
    data class Store(val originUrl: String) : Destination()

    data class StoreDetails(
            val originUrl: String,
            val storeId: String
    ) : Destination()

    /**
     * Carries a path alongside originUrl, like Content, but without parcel support.
     */
    data class AppointmentBooking(
            val originUrl: String,
            val path: String
    ) : Destination()

    data class Basket(val originUrl: String) : Destination()

    data class PdfFile(val originUrl: String) : Destination()

    data class Home(val originUrl: String) : Destination()

    /**
     * Carries a token with the URL and, like ForgotPassword, declares an empty companion that
     * serves only as a receiver for extensions.
     */
    data class AccountActivation(val originUrl: String, val token: String) : Destination() {
        companion object
    }

    data class AddToBasket(val originUrl: String, val ean: String) : Destination()

    /**
     * Holds originUrl and path as plain strings with no parcel support.
     */
    data class Unsubscribe(val originUrl: String, val path: String) : Destination()
}
