/*
 * Presenter that hands its injector to the base activity presenter and is itself a
 * BaseActivityInjector.
 */
package app.presenter

import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import app.injection.activity.ActivityScopedInjector
import app.injection.activity.BaseActivityInjector

class ViewPresenter(
    private val screenView: ActivityScopedInjector
) : BaseActivityPresenter(screenView), BaseActivityInjector
