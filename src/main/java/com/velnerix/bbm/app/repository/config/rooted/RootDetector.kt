/*
 * Decides whether the device looks rooted and reports the answer once through a callback.
 * checkRoot first runs quick synchronous probes (build tags, known su paths, a which su call and
 * hooking frames on the stack) and answers true at the first hit. Only if every probe passes does
 * it bind a separate service and answer from that service's reply on the connection callback. The
 * callback waits in a field between binding and connection, and the binding is dropped right after
 * the single answer. The companion also has a helper that tells whether the caller runs in a given
 * service's own process.
 */
package com.velnerix.bbm.app.repository.config.rooted

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import app.bbm.IsolatedService2 as IIsolatedService
import logging.Logger2 as Logger
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootDetector(applicationContext: Context) {

    /**
     * Keeps the application context so the binding is not tied to the lifetime of a passed-in
     * activity.
     */
    private val context = applicationContext.applicationContext
    /**
     * Becomes true only in onServiceConnected and false again on disconnect.
     */
    private var bound = false
    private var isolatedService: IIsolatedService? = null
    /**
     * Set only on the binding path of checkRoot, and read in onServiceConnected.
     */
    private var consumer: ((Boolean) -> Unit)? = null

    /**
     * Returns the service's isServiceReady value. Every failure case (not bound, no proxy, remote
     * error) falls back to true, so an unreachable service is reported as rooted.
     */
    private fun checkIsolatedServiceRoot(): Boolean {
        return if (bound) {
            try {
                isolatedService?.isServiceReady ?: true
            } catch (e: RemoteException) {
                Logger.e(e, "Isolated Service remote error")
                true
            }
        } else {
            Logger.d("Isolated Service not bound")
            true
        }
    }

    private fun bindIsolatedService(): Boolean {
        val intent = Intent(context, IsolatedService::class.java)
        // Returns false when the system cannot bind, and checkRoot then answers true at once.
        return context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The proxy and the bound flag must be set before checkIsolatedServiceRoot runs,
            // because it answers true whenever bound is false.
            isolatedService = IIsolatedService.Stub.asInterface(iBinder)
            bound = true
            val isRooted = checkIsolatedServiceRoot()
            consumer?.invoke(isRooted)
            // Unbinds after the single answer, so one checkRoot call gets at most one result from
            // the service.
            unbindService()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Clears only the flag; the old proxy stays in isolatedService but is ignored while
            // bound is false.
            bound = false
        }
    }

    private fun unbindService() {
        context.unbindService(serviceConnection)
    }

    fun checkRoot(consumer: (Boolean) -> Unit) {
        // The probes run in this order and stop at the first true; a hit answers synchronously
        // without binding anything.
        if (checkTestKeys() ||
                checkSuFiles() ||
                checkSuCommand() ||
                checkHookStack()
        ) {
            consumer.invoke(true)
        } else {
            // Stored before binding because the answer arrives later in onServiceConnected.
            this.consumer = consumer
            if (!bindIsolatedService()) consumer.invoke(true)
        }
    }

    companion object {
        private fun checkTestKeys(): Boolean {
            val buildTags = Build.TAGS
            // Null tags count as not test-keys.
            return buildTags != null && buildTags.contains("test-keys")
        }

        private fun checkSuFiles(): Boolean {
            val paths = arrayOf(
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            )
            // One existing path is enough.
            return paths.any { File(it).exists() }

        }

        private fun checkSuCommand(): Boolean {
            var process: Process? = null
            return try {
                // Any output line from which means su was found. Any error, including a missing
                // which binary, counts as not found.
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val br = BufferedReader(InputStreamReader(process!!.inputStream))
                br.readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                // Destroys the child process whether or not reading succeeded.
                process?.destroy()
            }
        }

        private fun checkHookStack(): Boolean {
            return try {
                // Throws only to capture the current call stack.
                throw Exception("blah")
            } catch (e: Exception) {
                val stackTrace = e.stackTrace
                var foundZygoteInit = 0
                for (t in stackTrace) {
                    val className = t.className
                    // Two ZygoteInit frames on the stack count as hooked.
                    if ("com.android.internal.os.ZygoteInit" == className) {
                        foundZygoteInit++
                        if (foundZygoteInit == 2) {
                            return true
                        }
                    }
                    val methodName = t.methodName
                    // Frames from these specific hooking entry methods also count as hooked.
                    if (("com.saurik.substrate.MS\$2" == className && "invoked" == methodName) ||
                            ("de.robv.android.xposed.XposedBridge" == className && methodName == "main") ||
                            ("de.robv.android.xposed.XposedBridge" == className && "handleHookedMethod" == methodName)) {
                            return true
                    }
                }
                false
            }
        }

        /**
         * Returns true only when the calling process is the one the manifest gives serviceClass,
         * and that process is not the app's main one. Example: main process pkg, service process
         * pkg:iso; a call from pkg:iso gives true, a call from pkg gives false. Lookup failures
         * give false, except a SecurityException on the process list, which gives true.
         */
        fun isServiceInSeparateProcess(context: Context, serviceClass: Class<*>): Boolean {
            val pm = context.packageManager
            val packageName = context.packageName
            val info: PackageInfo = try {
                pm.getPackageInfo(packageName, PackageManager.GET_SERVICES)
            } catch (e: Exception) {
                Logger.eFormat(e, "Could not get package info for %s", packageName)
                return false
            }
            val mainProcessName = info.applicationInfo?.processName
            val manClass = ComponentName(context, serviceClass)
            val serviceInfo: ServiceInfo
            serviceInfo = try {
                pm.getServiceInfo(manClass, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // No such service?
                return false
            }
            if (serviceInfo.processName == mainProcessName) {
                Logger.d("Did not expect service " + serviceClass +
                        " to run in main process " + mainProcessName)
                return false
            }

            // Make sure that the process actually exists
            val myPid = android.os.Process.myPid()
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val procList: List<ActivityManager.RunningAppProcessInfo>? = try {
                manager.runningAppProcesses
            } catch (e: SecurityException) {
                Logger.d("Could not get running app processes $e")
                return true
            }

            // Finds the caller's own entry by pid; a null list also leads to false below.
            val myProc = procList?.firstOrNull { it.pid == myPid }

            if (myProc == null) {
                Logger.d("Could not find running process for $myPid")
                return false
            }

            return myProc.processName == serviceInfo.processName
        }
    }
}
