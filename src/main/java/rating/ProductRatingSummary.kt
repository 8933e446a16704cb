package rating

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.ProductAverageRating

/**
 * The rating statistics of a product: its average rating, the number of all ratings and how many
 * ratings gave each number of stars.
 */
data class ProductRatingSummary(
    val overallRating: ProductAverageRating?,
    val total: RatingBreakdown,
    val breakdowns: List<RatingBreakdown>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (overallRating == null) writeInt(0) else {
            writeInt(1)
            overallRating.writeToParcel(this, flags)
        }
        total.writeToParcel(this, flags)
        writeInt(breakdowns.size)
        breakdowns.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ProductRatingSummary> {
        override fun createFromParcel(parcel: Parcel) = ProductRatingSummary(
            if (parcel.readInt() == 0) null else ProductAverageRating.Creator().createFromParcel(parcel),
            RatingBreakdown.createFromParcel(parcel),
            List(parcel.readInt()) { RatingBreakdown.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ProductRatingSummary?> = arrayOfNulls(size)
    }
}

/** The number of ratings that gave [stars] stars (for the total, [stars] is 0). */
data class RatingBreakdown(val stars: Int, val count: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stars)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<RatingBreakdown> {
        override fun createFromParcel(parcel: Parcel) = RatingBreakdown(parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<RatingBreakdown?> = arrayOfNulls(size)
    }
}
