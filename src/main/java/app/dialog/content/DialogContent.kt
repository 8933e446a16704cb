/*
 * Carries a dialog's title, button texts, description and optional icon id across a Parcel.
 * writeToParcel writes the values in declared order, and the private constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package app.dialog.content

import android.os.Parcel
import android.os.Parcelable

data class DialogContent (
    val titleText: String,
    val commonButtonText: String,
    val optionalButtonText: String? = null,
    val descriptionText: String? = null,
    val descriptionIconResId: Int? = null
) : Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the optional icon id
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(commonButtonText)
        out.writeString(optionalButtonText)
        out.writeString(descriptionText)
        // The lambda runs before the outer writeInt, so a present id is written as flag 1 and then
        // the id (7 gives 1, 7), while null gives a single 0.
        out.writeInt(descriptionIconResId.let { int ->
            if (int == null) 0
            else {
                out.writeInt(1)
                int
            }
        })
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogContent> {
        override fun createFromParcel(parcel: Parcel): DialogContent = DialogContent(parcel)
        override fun newArray(size: Int): Array<DialogContent?> = arrayOfNulls(size)
    }
}
