package com.velnerix.bbm.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.base.injection.InjectingApplication

/**
 * DaggerAppComponent made and injected as the app's start makes it, on the test's context, with
 * the stored preferences cleared first; [beforeStart] sets stored values the start should find.
 */
internal object TestComponents {

    /** The application the component is made for, on the test's context. */
    private class App(base: Context) : InjectingApplication() {
        init {
            attachBaseContext(base)
        }
    }

    fun create(beforeStart: (Context) -> Unit = {}): DaggerAppComponent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().commit()
        beforeStart(context)
        val app = App(context)
        val component = DaggerAppComponent.builder().create(app) as DaggerAppComponent
        // What the app's start does first: inject the application and load the feature flags.
        component.inject(app)
        app.featureFlagsRepository.resetFlags()
        return component
    }
}
