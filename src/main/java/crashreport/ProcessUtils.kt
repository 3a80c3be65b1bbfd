/*
 * Reports the app's own running processes as ProcessDetails and writes log lines under the
 * FirebaseCrashlytics tag. getAppProcesses keeps only the running processes that share the app's
 * uid, one entry each, and currentProcess picks the entry with this pid or builds a fallback from
 * the platform's process name.
 */
package crashreport

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.ui2.ProcessDetails
import app.ui2.ProcessDetailsBuilder
import app.ui2.ProcessDetailsEntry

class ProcessUtils {
    companion object {
        /**
         * Two separate instances; the class holds no state, so they behave alike.
         */
        val primary = ProcessUtils()
        val shared = ProcessUtils()

        fun getAppProcesses(context: Context): ArrayList<ProcessDetails> {
            val processInfoList: MutableList<RunningAppProcessInfo> = mutableListOf()
            val uid = context.applicationInfo.uid
            val defaultProcessName = context.applicationInfo.processName
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager or a null process list yields an empty result.
            val runningAppProcessInfo = activityManager?.runningAppProcesses ?: emptyList()
            runningAppProcessInfo.let { list ->
                list.forEach {
                    if (it.uid == uid) {
                        processInfoList.add(it)
                    }
                }
            }
            return processInfoList.map {
                val builder = ProcessDetailsBuilder()
                // A process without a name aborts the whole call with a NullPointerException.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.pid = it.pid
                // Each set field is marked in the builder's bit mask.
                builder.setMask = (builder.setMask.toInt() or 1).toByte()
                builder.importance = it.importance
                builder.setMask = (builder.setMask.toInt() or 2).toByte()
                // Only a process named exactly like the application's default process counts as
                // the default.
                builder.isDefaultProcess = processName == defaultProcessName
                // After the three ORs the low three bits are all set, giving 7 for a mask that
                // starts at 0.
                builder.setMask = (builder.setMask.toInt() or 4).toByte()
                builder.build()
            }.toCollection(ArrayList())
        }
    }

    fun isLoggable(number: Int): Boolean {
        // Levels 4 (INFO) and above always pass; lower levels depend on the level configured for
        // the tag.
        return number >= 4 || Log.isLoggable("FirebaseCrashlytics", number)
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun currentProcess(context: Context): ProcessDetails {
        // Queries the process list again on every call; nothing is cached.
        val applicationProcessDetails = getAppProcesses(context)
        val thisPID = android.os.Process.myPid()
        val currentProcess =
            applicationProcessDetails.firstOrNull { (it as ProcessDetailsEntry).pid == thisPID }
        if (currentProcess == null) {
            // myProcessName is used only above TIRAMISU, Application.getProcessName from P onward,
            // and an empty name before P.
            val processName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                android.os.Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            val builder = ProcessDetailsBuilder()
            builder.processName = processName
            builder.pid = thisPID
            builder.setMask = (builder.setMask.toInt() or 1).toByte()
            // The fallback has importance 0, is never the default process, and gets the same three
            // mask bits as in getAppProcesses.
            builder.importance = 0
            builder.isDefaultProcess = false
            builder.setMask = (builder.setMask.toInt() or 2 or 4).toByte()
            return builder.build()
        }
        return currentProcess
    }

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String, exception: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }
}
