package bbm.review.widget

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import app.review.binding.RatingStarsBinding
import design.AnalyticsEventFactory
import design.Animations
import design.ChannelStoreApi
import logging.Logger2

/**
 * A view that display a row of 5 stars that can be selected by the user.
 * It supports a single hint text which can be set through a styled attribute.
 * A listener can be set to detect when the first star has been selected.
 */
internal class TapToRateView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        @VisibleForTesting
        internal const val transmission: Int = 20

        @VisibleForTesting
        internal const val defaultRatingDuration: Long = 100L
    }

    @VisibleForTesting
    val binding = RatingStarsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * The rating chosen by the user which is represented by the number of stars selected. This is represented by an Integer
     * that contains a value from 0 to 4. For a selection of 1 star, this is 0. 4 Stars is 3 etc.
     */
    private var ratingIndex: Int? = null

    /**
     * Gives haptic feedback when a rating star is selected
     */
    private val vibrator: Vibrator

    /**
     * Toggles the container between controlled animation or not.
     */
    private val layoutTransition: LayoutTransition

    /**
     * Animation played on the checked stars.
     */
    private val animation: Animation

    /**
     * Collection list of the stars
     */
    private val ratingStarViews: List<RatingStarView>

    /**
     * Event listener for when the first star has been selected.
     */
    private var onFirstSelectionListener: (() -> (Unit))? = null

    init {
        // apply returns the TypedArray itself, so recycle runs after the hint is read. A missing
        // hint attribute gives null, which leaves the text empty.
        this.context.obtainStyledAttributes(attrs, ChannelStoreApi.tapToRateAttrs).apply {
            binding.valueText.text = getString(ChannelStoreApi.hintAttr)
        }.recycle()

        vibrator = this.context.getSystemService(
                Context.VIBRATOR_SERVICE
        ) as Vibrator

        layoutTransition = LayoutTransition().apply {
            setDuration(
                    resources.getInteger(AnalyticsEventFactory.transitionDuration).toLong()
            )
            enableTransitionType(LayoutTransition.CHANGING)
        }

        animation = AnimationUtils.loadAnimation(
                this.context,
                /* id = */ Animations.shake
        )

        // List order defines the rating: index 0 is one star, index 4 is five stars.
        ratingStarViews = listOf(
                binding.ratingStar1,
                binding.ratingStar2,
                binding.ratingStar3,
                binding.ratingStar4,
                binding.ratingStar5
        )

        ratingStarViews.forEach { view ->
            view.setOnSelectionListener {
                selectStar(selectedView = it)
            }
        }
    }

    /**
     * Animates all the checked stars
     */
    private fun animateCheckedStars() = ratingStarViews
            .filter { it.isChecked }
            .forEach { it.startAnimation(animation) }

    /**
     * Updates the rating state for the view.
     *
     * @param selectedView the star that has been selected by the user.
     */
    private fun selectStar(selectedView: RatingStarView) {
        // Attached so hiding the hint animates; showHint detaches it so the hint comes back
        // without animation.
        binding.starsLayout.layoutTransition = layoutTransition
        hideHint()

        // The previous rating is captured before the loop so a first selection and a repeated tap
        // on the same star can be told apart.
        val ratingHistory = ratingIndex
        var rating: Int? = null
        var checked = true

        // All stars up to and including the selected star are checked, all following stars are unchecked.
        for (index in 0..ratingStarViews.lastIndex) {
            val starView = ratingStarViews[index]
            starView.isChecked = checked

            // The star is checked before this comparison, so the selected star stays checked and
            // only later stars are unchecked. Tapping the third star checks indices 0 to 2 and
            // gives rating 2.
            if (selectedView == starView) {
                rating = index
                checked = false
            }
        }

        // Tapping the star that is already selected triggers no listener, animation or vibration.
        if (ratingHistory != rating) {
            // The listener fires only on the first rating, never on later changes.
            if (ratingHistory == null) {
                onFirstSelectionListener?.invoke()
            }

            ratingIndex = rating

            animateCheckedStars()

            // rating stays null only when selectedView is not one of the five stars.
            rating?.let {
                // Converts to the 1-based rating for amplitude: three stars give 3 * 20 = 60.
                vibrate(it + 1)
            }
        }
    }

    /**
     * Makes a vibration.
     */
    @Suppress("DEPRECATION")
    private fun vibrate(rating: Int) {
        // Amplitude control needs API 26. Older devices vibrate for the same duration at a fixed
        // strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                    VibrationEffect.createOneShot(
                            /* milliseconds = */ defaultRatingDuration,
                            /* amplitude = */ rating * transmission
                    )
            )
        } else {
            vibrator.vibrate(
                    /* milliseconds = */ defaultRatingDuration
            )
        }
    }

    /**
     * Hide the hint from the view
     */
    fun hideHint() = with(binding) {
        labelText.visibility = View.GONE
    }

    /**
     * Show/revert back hints.
     */
    fun showHint() = with(binding) {
        starsLayout.layoutTransition = null
        labelText.visibility = View.VISIBLE
    }

    /**
     * A value from 1 to 5 where 1 is the lowest score and 5 is the highest score OR null when no rating has been given.
     *
     * @return rating value
     */
    val rating: Int? get() = ratingIndex?.plus(1)

    /**
     * Sets a rating to the view.
     */
    @VisibleForTesting
    fun setRating(rating: Int) = try {
        // Ratings outside 1 to 5 throw from the list lookup (0 gives index -1) and are only
        // logged, leaving the current rating unchanged.
        selectStar(
                selectedView = ratingStarViews[rating - 1]
        )
    } catch (exception: IndexOutOfBoundsException) {
        Logger2.logger.e(
                exception,
                "%d rating is outside range. Please use a rating from 1 to %d",
                rating,
                ratingStarViews.size
        )
    }

    /**
     * Marks the row as unanswered: the view takes its error state and the stars shake.
     */
    fun showError() {
        isActivated = true
        binding.starsLayout.startAnimation(animation)
    }

    /**
     * Leaves the error state.
     */
    fun hideError() {
        isActivated = false
    }

    /**
     * Sets a listener for when the user selects the first rating star.
     */
    fun setOnFirstSelectionListener(listener: () -> (Unit)) {
        onFirstSelectionListener = listener
    }
}
