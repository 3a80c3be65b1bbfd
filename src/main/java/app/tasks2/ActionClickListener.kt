/*
 * Routes a click to primaryAction when action is 0 and to secondaryAction for any other value,
 * passing the adapter entry at the holder's c() value cast to ProjectScreen.
 */
package app.tasks2

import android.view.View
import app.project.ProjectScreen

class ActionClickListener(val adapter: PendingFrame, val holder: NoEffect, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                adapter.primaryAction.invoke(adapter.t(holder.c()) as ProjectScreen)
            }
            else -> {
                adapter.secondaryAction.invoke(adapter.t(holder.c()) as ProjectScreen)
            }
        }
    }
}
