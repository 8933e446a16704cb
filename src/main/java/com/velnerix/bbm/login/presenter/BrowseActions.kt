package com.velnerix.bbm.login.presenter

/**
 * What the sign-in screen asks of its presenter: sign in with the typed e-mail and password, open
 * registration ([close]) or the forgotten-password screen ([reload]), and [onSuccess] when the
 * screen pauses (the presenter drops the sign-in in flight).
 */
interface BrowseActions {
    fun navigate(username: String, password: String)
    fun close()
    fun reload()
    fun onSuccess()
}
