/*
 * Presenter that hands its FulfilmentMessageSubcomponent view to BaseActivityPresenter and
 * implements CheckoutActivitySubcomponent, adding no members.
 */
package activity.factories

import app.di.injection.CheckoutActivitySubcomponent
import app.di.injection.FulfilmentMessageSubcomponent
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter

class ViewPresenter(private val view: FulfilmentMessageSubcomponent) :
    BaseActivityPresenter(view),
    CheckoutActivitySubcomponent
