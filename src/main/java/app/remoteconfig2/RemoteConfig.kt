/*
 * Extension property that exposes the shared FirebaseRemoteConfig instance through the Firebase
 * entry object.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.ktx.Firebase as PlatformServices

val PlatformServices.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
