package com.velnerix.bbm.app.di

import app.base.injection.InjectingApplication
import app.onboarding.navigation.NavigationModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application's injection root. DaggerAppComponent is its generated implementation (written
 * out by hand here, as the build runs no annotation processor): it injects the Application and
 * holds the android injectors of the activities and fragments.
 *
 * CoreModule2 and AppModule4 (they bind the screens, trackers and repositories) are not on the
 * list: DaggerAppComponent makes them itself and wires their bindings the same way those modules do.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApiModule::class,
        AppModule::class,
        AppModule2::class,
        FeatureFlagRepositoryModule::class,
        NetworkModule::class,
        NetworkModule2::class,
        NavigationModule::class,
        UriFacetsModule::class,
    ]
)
interface AppComponent : AndroidInjector<InjectingApplication> {

    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<InjectingApplication>()
}
