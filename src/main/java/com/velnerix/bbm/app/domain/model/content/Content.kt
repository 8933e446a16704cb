/*
 * Carries a content page's HTML, categories and identifiers through an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must use the same field order: fullHtml, the category
 * count, each category, then pageName, pageId, title and basicPageId.
 */
package com.velnerix.bbm.app.domain.model.content

import android.os.Parcel
import android.os.Parcelable

import com.velnerix.bbm.app.domain.model.categories.Category

data class Content(
    val fullHtml: String?,
    val categories: List<Category>,
    val pageName: String?,
    val pageId: String?,
    val title: String?,
    val basicPageId: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(fullHtml)
            // The count written first tells the reader how many categories to rebuild; an empty
            // list writes 0 and reads back as an empty list.
            writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(pageName)
            writeString(pageId)
            writeString(title)
            writeString(basicPageId)
        }
    }

    class Creator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                fullHtml = parcel.readString(),
                categories = parcel.readInt().let { size ->
                    ArrayList<Category>(size).apply {
                        repeat(size) {
                            // Each category is decoded by Category.CREATOR, so its format must
                            // match Category.writeToParcel.
                            add(Category.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                pageName = parcel.readString(),
                pageId = parcel.readString(),
                title = parcel.readString(),
                basicPageId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
