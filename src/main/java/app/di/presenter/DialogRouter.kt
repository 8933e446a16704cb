/*
 * Shows dialog fragments for DialogEvent values. show builds the fragment for the event, attaches
 * the caller's dismiss callback, then shows the fragment on the injected FragmentManager.
 */
package app.di.presenter

import androidx.fragment.app.FragmentManager
import app.navigation2.FragmentFactory
import com.velnerix.bbm.router.dialog.DialogEvent
import com.velnerix.bbm.router.dialog.DialogLauncher

class DialogRouter(
    private val fragmentManager: FragmentManager,
    private val fragmentNewInstanceProvider: FragmentFactory
) : DialogLauncher {

    override fun show(
        dialogDestination: DialogEvent,
        onDismiss: () -> Unit
    ) = with(fragmentNewInstanceProvider) {
        val fragment = when (dialogDestination) {
            is DialogEvent.AddToBasketSuccessful -> getAddToBasketFragment(dialogDestination.model)
        }
        fragment.run {
            setDismissCallback(onDismiss)
            // Tagged with the event's simple class name, for example AddToBasketSuccessful.
            show(this@DialogRouter.fragmentManager, dialogDestination.javaClass.simpleName)
        }
    }
}
