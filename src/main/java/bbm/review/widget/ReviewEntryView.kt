package bbm.review.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import bbm.review.R
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setHighlightedText
import app.review.binding.CheckableReviewBinding
import design.AnalyticsEventFactory
import design.Colors

/**
 * A view for adding the title and text of a review entry.
 */
internal class ReviewEntryView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @VisibleForTesting
    val binding = CheckableReviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * Toggles the container between controlled animation or not.
     */
    private val layoutTransition: LayoutTransition

    init {
        with(this.context) {
            val reviewLabel = getString(R.string.review_label)
            val reviewPrefix = getString(R.string.review_prefix)
            val highlightedColour = ContextCompat.getColor(this, Colors.reviewHeader)

            binding.hintText.setHighlightedText(
                    fullText = reviewLabel,
                    subText = reviewPrefix,
                    color = highlightedColour
            )
        }

        // LayoutTransition leaves CHANGING off by default, so it is enabled to animate size
        // changes of the row as well.
        binding.checkableRow.layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)

        // Kept apart from detailsLayout and only attached in hideErrorAnimated, so hiding the
        // error animates while setError shows it at once.
        layoutTransition = LayoutTransition().apply {
            setDuration(
                    resources.getInteger(AnalyticsEventFactory.transitionDuration).toLong()
            )
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Clean up the error UI when the title or text changes after an error has been displayed.
        binding.nameInput.addOnTextChangedListener {
            // Runs on every edit, even when no error is showing; hideError only sets values, so
            // repeated calls are harmless.
            hideErrorAnimated()
        }

        binding.noteInput.addOnTextChangedListener {
            hideErrorAnimated()
        }
    }

    /**
     * Removes the error message row and uncheck the error row.
     * This is animated by a custom [LayoutTransition] that hides the error message row.
     */
    private fun hideErrorAnimated() = with(binding) {
        // Attached before the visibility change so the change to GONE is the one that animates.
        detailsLayout.layoutTransition = layoutTransition

        hideError()
    }

    /**
     * Removes the error message row and uncheck the error row.
     * This is NOT animated.
     */
    fun hideError() = with(binding) {
        titleText.visibility = View.GONE
        checkableRow.isChecked = false
    }

    /**
     * Trims both inputs fields of spaces.
     */
    fun trimInputs() = with(binding) {
        // trim() removes all leading and trailing whitespace, not just spaces, so a field holding
        // only blanks becomes empty.
        nameInput.setText(nameInput.text.trim())
        noteInput.setText(noteInput.text.trim())
    }

    /**
     * @return text currently shown in the error message
     */
    val errorText: String
        get() = binding.titleText.text.toString()

    /**
     * Returns the root view of this layout.
     */
    val layoutRootView: View
        get() = binding.root

    /**
     * @return the text of the review entry
     */
    val reviewEntryText: String
        get() = binding.noteInput.text.toString()

    /**
     * @return the title of the review entry
     */
    val reviewEntryTitle: String
        get() = binding.nameInput.text.toString()

    /**
     * Displays the error message row and checks the error row.
     * This is NOT animated.
     */
    fun setError(errorText: String) = with(binding) {
        // Detached first so a transition left by an earlier animated hide does not animate the
        // error appearing.
        detailsLayout.layoutTransition = null

        titleText.text = errorText
        titleText.visibility = View.VISIBLE

        checkableRow.isChecked = true
    }
}
