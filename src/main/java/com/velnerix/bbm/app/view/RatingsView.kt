/*
 * Shows a star rating with a review count, or hides itself. updateRating picks one of three
 * outcomes: gone when the rating is null or has zero count and hiding is requested; zero stars
 * with a tinted background and an invisible label when the rating is null and hiding is off;
 * otherwise stars at the value plus the count label. setContent keeps the default of hiding empty
 * ratings.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import binding.RatingRowBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import app.bbm.ColorRes

class RatingsView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs){

    @VisibleForTesting
    val binding: RatingRowBinding = RatingRowBinding.inflate(LayoutInflater.from(context), this, true)

    // star ratings are hidden when there are no reviews and hiding is requested
    private fun shouldHideRating(productRating: ProductAverageRating?, hideIfEmpty: Boolean): Boolean {
         return (productRating == null || productRating.count == 0) && hideIfEmpty
    }

    fun updateRating(productRating: ProductAverageRating?, hideOnEmptyRating: Boolean = true) {
        if (shouldHideRating(productRating,hideOnEmptyRating)) {
            this.visibility = View.GONE
        } else {
            // A null rating only gets here when hiding is off, and then draws as 0 stars.
            binding.ratingBar.rating = (productRating?.value ?: 0.0).toFloat()
            // A zero-count rating with hiding off takes the else branch and shows a count of 0.
            if (productRating == null){
                binding.labelText.visibility = View.INVISIBLE

                binding.ratingBar.progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
                    ColorRes.ratingProgressBackground
                ))
            } else {
                binding.labelText.visibility = VISIBLE

                binding.labelText.text = context.getString(R.string.rating_count,productRating.count.toString())
            }
            // Set again here because an earlier call may have made the view GONE.
            this.visibility = VISIBLE
        }
    }

    fun setContent(rating: ProductAverageRating?) {
       updateRating(rating)
    }
}
