package app.menu

import home.HomeAction

/** The quick actions shown on the home screen, in display order. */
interface DataSource {
    fun getItems(): List<HomeAction>
}
