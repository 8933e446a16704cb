/*
 * Contract for screens that show progress and server or network errors.
 */
package com.velnerix.bbm.app.base

interface ErrorView {
    fun showServerError()
    fun showNetworkError()
    fun showProgress()
    fun hideProgress()
}
