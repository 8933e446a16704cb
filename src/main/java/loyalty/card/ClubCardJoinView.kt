package loyalty.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import databinding.ClubCardJoinBinding
import connection.ClickTracer

/**
 * Join prompt for the Club Card.
 */
class ClubCardJoinView(context: Context, attributeSet: AttributeSet?) :
  FrameLayout(context, attributeSet) {

  @VisibleForTesting
  val binding: ClubCardJoinBinding =
    ClubCardJoinBinding.inflate(LayoutInflater.from(context), this)

  /** Callback for actions on the join prompt for the Club Card. */
  var callback: ClubCardJoinCallback? = null

  init {
    bindListeners()
  }

  /**
   * Callback for interactions on the join prompt for the Club Card.
   */
  interface ClubCardJoinCallback {
    fun onLinkClicked(link: String)
    fun onJoinClicked()
  }

  private fun bindListeners() {
    // The finally block makes onClickExit run even if the callback throws, so each enter stays
    // paired with an exit.
    binding.joinButton.setOnClickListener { view ->
      ClickTracer.onClickEnter(view)
      try {
        callback?.onJoinClicked()
      } finally {
        ClickTracer.onClickExit()
      }
    }
    // Links are forwarded as they are; nothing happens when no callback is set.
    binding.linkView.onLinkClickedListener = {
      callback?.onLinkClicked(it)
    }
  }
}
