package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

/**
 * Internal process details provider used to convert process names to its
 * details.

 */
object ProcessDetailsProvider {

    fun createProcessInfo(
        processName : String,
        pid : Int,  //process id
        importance : Int //importance
    ) : ProcessDetails {
        return buildProcessInfo(processName, pid, importance)
    }

    /**
     * Construct a [ProcessDetails] object for
     * the given [processName], [pid], and [importance].
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails {
        // Unspecified arguments default to pid 0, importance 0 and not default process.
        return ProcessDetails.builder()
            .setProcessName(processName).setPid(pid)
            .setImportance(importance).setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Get details for all processes with same uid, for a given [context].
     */
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        // Only processes running under this app's uid are reported.
        val uid = context.applicationInfo.uid
        val baseProcessName = context.applicationInfo.processName

        val processes: List<ActivityManager.RunningAppProcessInfo> =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: emptyList()

        return processes.filterNotNull().filter {
            it.uid == uid
        }.map {
            ProcessDetails.builder()
                .setProcessName(it.processName).setPid(it.pid)
                .setImportance(it.importance).setDefaultProcess(it.processName == baseProcessName)
                .build()
        }
    }


    /** Get the details for the current process. */
    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()

        // Falls back to a freshly built entry when no listed process matches. That entry has
        // importance 0, is not flagged as the default process, and may have an empty name.
        return getSameUidProcesses(context).firstOrNull{ it.pid == pid}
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
