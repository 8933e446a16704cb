package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.f0_2

/**
 * Internal process details provider used to convert process names to its
 * details.

 */
object ProcessDetailsProvider {

    fun createProcessInfo(
        processName : String,
        pid : Int,  //process id
        importance : Int //importance
    ) : f0_2.e_2.d_2.a_2.c_2 {
        return buildProcessInfo(processName, pid, importance)
    }

    /**
     * Construct a [f0_2.e_2.d_2.a_2.c_2] object for
     * the given [processName], [pid], and [importance].
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): f0_2.e_2.d_2.a_2.c_2 {
        // Unspecified arguments default to pid 0, importance 0 and not default process.
        return f0_2.e_2.d_2.a_2.c_2.a()
            .e(processName).d(pid)
            .c(importance).b(isDefaultProcess)
            .a()
    }

    /**
     * Get details for all processes with same uid, for a given [context].
     */
    fun getSameUidProcesses(context: Context): List<f0_2.e_2.d_2.a_2.c_2> {
        // Only processes running under this app's uid are reported.
        val uid = context.applicationInfo.uid
        val baseProcessName = context.applicationInfo.processName

        val processes: List<ActivityManager.RunningAppProcessInfo> =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: emptyList()

        return processes.filterNotNull().filter {
            it.uid == uid
        }.map {
            f0_2.e_2.d_2.a_2.c_2.a()
                .e(it.processName).d(it.pid)
                .c(it.importance).b(it.processName == baseProcessName)
                .a()
        }
    }


    /** Get the details for the current process. */
    fun getCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()

        // Falls back to a freshly built entry when no listed process matches. That entry has
        // importance 0, is not flagged as the default process, and may have an empty name.
        return getSameUidProcesses(context).firstOrNull{ it.c() == pid}
            ?: buildProcessInfo(getCurrentProcessName(), pid)
    }

    /** Get the current process name, or an empty string when it is unavailable. */
    private fun getCurrentProcessName(): String {
        // Process.myProcessName() needs API 33 and Application.getProcessName() needs API 28.
        // Below API 28 the name is always empty.
        val processName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
        return processName
    }

}
