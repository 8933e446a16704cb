package app.menu

import home.HomeAction

/**
 * The quick actions the home screen lists.
 */
interface DataSource {
    fun getItems(): List<HomeAction>
}
