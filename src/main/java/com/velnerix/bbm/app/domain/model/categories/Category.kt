/*
 * Describes one category node, with its child ids, content path and external link, and flattens it
 * into a Parcel. The Parcel constructor must read fields in the exact order and encoding that
 * writeToParcel writes them. Helper predicates classify a node as root, leaf, without content or
 * parent with content. The companion builds display copies and static entries, and a nested
 * comparator sorts by content path length.
 */
package com.velnerix.bbm.app.domain.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.extension.isNull
import java.util.Comparator

data class Category(
    val type: String?,
    val id: String,
    val displayName: String,
    val canonicalParentCategoryId: String? = null,
    val htmlContentPath: String?,
    val subcategoryIds: List<String>?,
    val isExternalUrl: Boolean? = false,
    val isProductListerCategory: Boolean,
    val isCopyOfParentForDisplayingContent: Boolean = false,
    val externalUrl: String? = null,
    val categoryRef: String?
) : Parcelable {

    /**
     * Non-null id and displayName are asserted with !!, so a parcel holding null in either slot
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        // A leading 0 marks a null value; otherwise the flag follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(canonicalParentCategoryId)
        parcel.writeString(htmlContentPath)
        parcel.writeStringList(subcategoryIds)
        // The nullable flag takes two ints when set and one when null: true is written as 1, 1 and
        // null as a single 0.
        if (isExternalUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExternalUrl) 1 else 0)
        }
        parcel.writeInt(if (isProductListerCategory) 1 else 0)
        parcel.writeInt(if (isCopyOfParentForDisplayingContent) 1 else 0)
        parcel.writeString(externalUrl)
        parcel.writeString(categoryRef)
    }

    override fun describeContents(): Int = 0

    val url: String?
        get() = if (isExternalUrl == true && !externalUrl.isNullOrEmpty()) {
            externalUrl
        } else {
            htmlContentPath
        }

    fun isRoot() = id == ROOT_ID

    fun isLeaf() = subcategoryIds.isNullOrEmpty()

    fun isCategoryWithoutContent() = htmlContentPath.isNull() && subcategoryIds.isNullOrEmpty() && externalUrl.isNull()

    fun isParentCategoryWithContent() = !subcategoryIds.isNullOrEmpty() && !htmlContentPath.isNullOrEmpty()

    fun isWCMSType() = type == WCMS_CATEGORY_TYPE

    /**
     * Prefers categoryRef, then the last segment of externalUrl without its extension, then id;
     * for example, externalUrl "a/b/garden.html" gives "garden".
     */
    fun getAnalyticsIdentifier() = categoryRef ?: getCategoryId(externalUrl) ?: id

    /**
     * With no '/' the whole string is taken, and with no '.' the whole segment.
     */
    private fun getCategoryId(urlPath: String?) = urlPath?.substringAfterLast('/')?.substringBefore('.')

    companion object {

        @JvmStatic
        fun createParentCopyForDisplayingContent(parentCategory: Category): Category =
            parentCategory.copy(subcategoryIds = emptyList(), isCopyOfParentForDisplayingContent = true)

        @JvmStatic
        fun createStatic(displayName: String, url: String?, isExternalUrl: Boolean = false) =
            Category("", "", displayName, htmlContentPath = url, subcategoryIds = emptyList(), isExternalUrl = isExternalUrl, isProductListerCategory = false, externalUrl = url, categoryRef = null)

        const val ROOT_ID = "__DIY__"
        private const val WCMS_CATEGORY_TYPE = "WCMSOutputCategory"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Orders categories by the length of their content path, longest first, so that
     * categories linking to a content page come before those without one.
     */
    object CategoriesComparator : Comparator<Category> {

        override fun compare(firstCategory: Category?, secondCategory: Category?): Int {
            // Null categories or paths count as length 0; comparing second to first gives
            // descending order.
            val firstLength = firstCategory?.htmlContentPath?.length ?: 0
            val secondLength = secondCategory?.htmlContentPath?.length ?: 0
            return secondLength.compareTo(firstLength)
        }
    }
}
