/*
 * Returns the current process name using the platform's static Application.getProcessName().
 */
package app.dispatch

import android.app.Application

object ProcessName {

    fun processName(): String {
        return Application.getProcessName()
    }

}
