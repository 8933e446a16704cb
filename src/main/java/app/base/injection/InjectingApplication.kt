/*
 * Supplies the generated Dagger app component, built from this application, as the injector, and
 * installs the click tracer before the base class's onCreate runs.
 */
package app.base.injection

import com.velnerix.bbm.app.base.BaseApp
import com.velnerix.bbm.app.di.DaggerAppComponent
import connection.ClickTracer
import dagger.android.AndroidInjector

abstract class InjectingApplication : BaseApp() {

    override fun provideInjector(): AndroidInjector<*> {
        val component = DaggerAppComponent.builder().create(this)
        return component
    }

    override fun onCreate() {
        ClickTracer.install(this)
        super.onCreate()
    }
}
