package com.velnerix.bbm.login.presenter

import com.velnerix.bbm.app.base.injection.BaseContract

/**
 * What the sign-in screen asks of its presenter: sign in with the typed e-mail and password, open
 * registration ([close]) or the forgotten-password screen ([reload]), and [onSuccess] when the
 * screen pauses (the presenter drops the sign-in in flight).
 */
interface BrowseActions : BaseContract.Presenter {
    fun navigate(username: String, password: String)
    fun close()
    fun reload()
    fun onSuccess()
}
