package com.velnerix.bbm.app.repository.config.rooted

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.bbm.IsolatedService2
import java.io.File

/**
 * Runs in an isolated process (see AndroidManifest.xml), where root-hiding tools that patch the
 * app's own process do not reach. Answers true from isServiceReady when it finds signs of root:
 * an su binary, or su or Magisk paths in this process's mount table.
 */
class IsolatedService : Service() {

    private val binder = object : IsolatedService2.Stub() {
        override fun isServiceReady(): Boolean = SU_PATHS.any { File(it).exists() } || mountsShowRoot()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    private fun mountsShowRoot(): Boolean = try {
        File("/proc/self/mounts").readLines().any { line -> MOUNT_MARKERS.any { line.contains(it) } }
    } catch (e: Exception) {
        false
    }

    private companion object {
        val SU_PATHS = listOf("/sbin/su", "/system/bin/su", "/system/xbin/su", "/su/bin/su", "/data/local/xbin/su")
        val MOUNT_MARKERS = listOf("magisk", "/sbin/.core", " /su ")
    }
}
