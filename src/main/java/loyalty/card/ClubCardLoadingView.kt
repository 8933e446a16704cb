package loyalty.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import databinding.ClubCardLoadingBinding
import connection.ClickTracer

/**
 * The loading view for the Club Card component.
 *
 * Shows loading progress and offers retrying failed requests to load the Club Card.
 */
class ClubCardLoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

  @VisibleForTesting
  val binding: ClubCardLoadingBinding =
    ClubCardLoadingBinding.inflate(LayoutInflater.from(context), this)

  /** Callback for actions on the Club Card loading view.  */
  var callback: ClubCardLoadingCallback? = null

  /**
   * Callback for retry action on the Club Card loading view.
   */
  interface ClubCardLoadingCallback {
    fun onRetry()
  }

  init {
    bindListeners()
  }

  private fun bindListeners() {
    // The finally block makes onClickExit run even if the retry callback throws, so each enter
    // stays paired with an exit.
    binding.retryButton.setOnClickListener { view ->
      ClickTracer.onClickEnter(view)
      try {
        notifyRetry()
      } finally {
        ClickTracer.onClickExit()
      }
    }
  }

  /**
   * Public, so a retry can be triggered without a click; a retry started this way skips the click
   * tracer.
   */
  fun notifyRetry() {
    callback?.onRetry()
  }
}
