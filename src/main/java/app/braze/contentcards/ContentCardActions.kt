/*
 * Exposes static hooks for content card actions and dismissals that ignore every argument:
 * handleCardAction always reports false and onCardDismissed does nothing.
 */
package app.braze.contentcards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

abstract class ContentCardActions {

    companion object {

        @JvmStatic
        fun handleCardAction(
            listener: IContentCardsActionListener?,
            context: Context,
            card: Card,
            action: IAction?,
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onCardDismissed(
            listener: IContentCardsActionListener?,
            context: Context,
            card: Card,
        ) {
            // no-op
        }
    }
}
