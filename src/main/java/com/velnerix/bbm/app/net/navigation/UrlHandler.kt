/*
 * Single-method contract where an implementation takes a URL string and returns a Boolean outcome.
 */
package com.velnerix.bbm.app.net.navigation

interface UrlHandler {

    fun handleUrl(url: String): Boolean

}
