package loyalty.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import databinding.ClubCardContentBinding
import loyalty.card.ClubCardJoinView.ClubCardJoinCallback
import loyalty.card.ClubCardLoadingView.LoadingListener as ClubCardLoadingCallback

/**
 * General layout for the Club Card content.
 *
 * Provides the overall content layout for the Club Card view such that callbacks from the join or loading
 * views can be handled and the flipper can be animated when content needs to be shown.
 */
class ClubCardContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ClubCardLoadingCallback, ClubCardJoinCallback {

  /** Callback for actions on the Club Card content. */
  var clubCardCallback: ClubCardCallback? = null

  /**
   * Receives join and link actions forwarded from the join view.
   */
  var clubCardActionCallback: ClubCardActionCallback? = null

  /** Operations callback; it is not retained and always reads as null. */
  var clubCardOperationsCallback: ClubCardOperationsCallback?
    get() = null
    set(value) {}

  @VisibleForTesting
  val binding: ClubCardContentBinding =
    ClubCardContentBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Indexes of the flipper children: the initial join view, the loaded content and the loading
   * progress.
   */
  companion object {
    private const val CHILD_INITIAL = 0
    private const val CHILD_CONTENT = 1
    private const val CHILD_PROGRESS = 2
  }

  /**
   * Join and loading actions are routed through this view, which forwards them to the callbacks
   * set on it.
   */
  init {
    binding.joinView.callback = this
    binding.loadingView.setCallback(this)
  }

  /**
   * Callback for actions on the Club Card.
   */
  interface ClubCardCallback {
    fun onCardNumberSubmitted(cardNumber: String?)
    fun onPrimaryAction()
  }

  interface ClubCardOperationsCallback

  interface ClubCardActionCallback {
    fun onLinkClicked(link: String)
    fun onActionClicked()
  }

  /**
   * With both animations cleared, the next displayedChild change happens instantly.
   */
  private fun clearAnimations() {
    binding.flipper.inAnimation = null
    binding.flipper.outAnimation = null
  }

  private fun animateToProgress() {
    binding.flipper.setInAnimation(context, R.anim.fade_in)
    binding.flipper.setOutAnimation(context, R.anim.slide_out)
  }

  fun animateToContent() {
    binding.flipper.setInAnimation(context, R.anim.fade_in)
    binding.flipper.setOutAnimation(context, R.anim.fade_out)
  }

  override fun onLinkClicked(link: String) {
    clubCardActionCallback?.onLinkClicked(link)
  }

  override fun onJoinClicked() {
    clubCardActionCallback?.onActionClicked()
  }

  /**
   * Retry from the loading view is ignored here.
   */
  override fun onRetry() {
  }

  fun resetAnimations() {
    clearAnimations()
  }

  /**
   * Shows the loaded Club Card content view and animates it in from the join view.
   */
  fun showContent() {
    // Showing content while content is already displayed does nothing.
    when (binding.flipper.displayedChild) {
      CHILD_INITIAL -> {
        animateToContent()
        binding.flipper.displayedChild = CHILD_CONTENT
      }

      CHILD_PROGRESS -> {
        // The loading progress view never animates straight back to the content view.
        clearAnimations()
        binding.flipper.displayedChild = CHILD_CONTENT
      }
    }
  }

  fun notifyPrimaryAction() {
    clubCardCallback?.onPrimaryAction()
  }

  /**
   * Animates the current view out to the loading progress view and passes the specified card
   * number on to the callback.
   */
  fun showProgressForCard(cardNumber: String): Unit? {
    // When progress is already showing, the flipper is left alone, but the card number is still
    // passed on.
    when (binding.flipper.displayedChild) {
      CHILD_INITIAL, CHILD_CONTENT -> {
        // The join view CAN animate to the loading progress view.
        animateToProgress()
        binding.flipper.displayedChild = CHILD_PROGRESS
      }
    }
    // Gives null when no callback is set, otherwise Unit.
    return clubCardCallback?.onCardNumberSubmitted(cardNumber)
  }

}
