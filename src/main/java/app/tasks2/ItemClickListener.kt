/*
 * Routes a click to primaryAction for action 0 or to secondaryAction for any other value, passing
 * the adapter entry at the holder's c() value cast to ProjectScreen.
 */
package app.tasks2

import android.view.View
import app.project.ProjectScreen

class ItemClickListener(
    val holder: ProjectScreenHolder,
    val adapter: PendingFrame,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A c() of -1 ends the click without invoking either action.
                if (holder.c() == -1) return

                adapter.primaryAction.invoke(adapter.t(holder.c()) as ProjectScreen)
            }
            else -> {
                if (holder.c() == -1) return

                adapter.secondaryAction.invoke(adapter.t(holder.c()) as ProjectScreen)
            }
        }
    }
}
