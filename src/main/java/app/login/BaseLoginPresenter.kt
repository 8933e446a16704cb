package app.login

/**
 * The credential checks of [LoginPresenter] for a presenter whose view is more than the credential
 * form: the subclass reaches its own view type through [view].
 */
abstract class BaseLoginPresenter<V : SessionCallbacks>(protected val view: V) : LoginPresenter(view)
