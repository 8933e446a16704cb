/*
 * Defines the two sides of an app-info screen: a view that shows and hides progress, and a
 * presenter with start, stop and a web content path setter.
 */
package bbm.appinfo

import com.velnerix.bbm.app.webcontent.WebContentPath

interface AppInfoContract {

    interface View2 {

        fun showProgress3()

        fun hideProgress3()
    }

    interface Presenter {

        fun start()

        fun setAppInfo(webContentPath: WebContentPath)

        fun stop()
    }
}
