/*
 * Holds a product's name, id, optional review list and optional rating summary, and copies them
 * into a Parcel and back by hand. The writer and the CREATOR must keep the same field order: two
 * strings, then a 0/1 flag for reviews followed by the count and each review, then a 0/1 flag
 * followed by the summary. If either side changes alone, every later field is read from the wrong
 * place.
 */
package com.velnerix.bbm.product.details.review.model

import android.os.Parcel
import android.os.Parcelable
import rating.ProductRatingSummary

public data class ProductReviewResult(
    val productName: String?,
    val productId: String?,
    val reviews: List<ProductReview>?,
    val summary: ProductRatingSummary?,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(productName)
    writeString(productId)
    // A null list writes only 0. An empty list writes 1 and then a size of 0, so reading it back
    // gives an empty list rather than null.
    reviews.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(it.size)
        it.forEach { c ->
          c.writeToParcel(this, flags)
        }
      }
    }
    summary.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        it.writeToParcel(this, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<ProductReviewResult> {
    override fun createFromParcel(parcel: Parcel): ProductReviewResult {
      return ProductReviewResult(
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().let {
            if (it == 0) {
              null
            } else {
              // The count is read only after a nonzero flag, matching the writer, which writes the
              // size only for a non-null list.
              val size = parcel.readInt()
              val list = ArrayList<ProductReview>(size)
              for (i in 0 until size) {
                val child = kotlinx.parcelize.parcelableCreator<ProductReview>().createFromParcel(parcel)
                list.add(child)
              }
              list
            }
          },
          if (parcel.readInt() == 0) {
            null
          } else {
            ProductRatingSummary.CREATOR.createFromParcel(parcel)
          },
      )
    }

    override fun newArray(size: Int): Array<ProductReviewResult?> {
      return arrayOfNulls(size)
    }
  }
}
