/*
 * Shows one row of a rating breakdown. The row has a label for its star count, read from the
 * rating XML attribute, the number of ratings for that star, and a progress bar animated to the
 * row's share of the total.
 */
package bbm.browse.product.details.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import bbm.browse.R
import com.velnerix.bbm.app.utils.StringFormatter
import app.productdetails.binding.LoadingStatusBinding
import res.IntegerResources
import res.RatingStyleable

internal class RatingDistributionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @VisibleForTesting
    val binding: LoadingStatusBinding = LoadingStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to 1 and is replaced by applyAttributes during init.
     */
    private var rating: Int = 1

    val titleView: TextView by lazy { binding.messageText }
    val countView: TextView by lazy { binding.statusText }

    init {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs, RatingStyleable.rating_distribution, 0, 0
        ).apply {
            try {
                rating = getInt(RatingStyleable.rating_distribution_rating, 1)
            } finally {
                recycle()
            }
        }

        // A rating of 1 selects the singular string, and any other value selects the plural.
        binding.messageText.text = if (rating == 1)
            resources.getString(R.string.rating_star, rating.toString())
        else
            resources.getString(R.string.rating_stars, rating.toString())
    }

    fun setDistribution(totalCount: Int, count: Int) {
        binding.statusText.text = resources.getString(R.string.rating_count, StringFormatter.formatInteger(count))

        // Multiplying before dividing keeps integer precision: count 3 of total 12 gives 300 / 12
        // = 25, while 3 / 12 first would give 0. totalCount must be non-zero, or the integer
        // division throws ArithmeticException.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100 * count / totalCount).apply {
            duration = context.resources.getInteger(IntegerResources.animation_duration_short).toLong()
            interpolator = DecelerateInterpolator()
        }.start()
    }
}
