/*
 * Resolves the current process name, first from ActivityManager's running-process list matched by
 * pid, then from /proc/<pid>/cmdline, and returns an empty string when both fail. isMainProcess
 * compares that name with the package name, so an empty result counts as not the main process.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * get current process name
 */
private fun readProcessName(): String? {
    var processName: String? = null
    try {
        val file = File("/proc/${Process.myPid()}/cmdline")
        BufferedReader(FileReader(file)).apply {
            processName = readLine()
            close()
        }
        processName?.let {
            processName = it.trim { char -> char <= ' ' }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return processName
}

/**
 * @return true if the process is main process
 */
internal fun Context.isMainProcess(): Boolean {
    val processName: String? = getProcessName()
    return processName == null || processName == packageName
}

/**
 * Gets the process name
 */
fun Context.getProcessName(): String {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val processes = activityManager.runningAppProcesses
    if (processes != null && processes.isNotEmpty()) {
        for (process in processes) {
            if (process != null && process.pid == Process.myPid()) {
                return process.processName
            }
        }
    }
    val processName = readProcessName()
    return processName ?: ""
}
