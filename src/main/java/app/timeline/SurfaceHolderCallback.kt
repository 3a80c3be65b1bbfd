/*
 * Adapts Android's SurfaceHolder.Callback to three injected functions and forwards each surface
 * event with its arguments unchanged. Android calls created first, changed at least once after
 * that, and destroyed last.
 */
package app.timeline

import android.view.SurfaceHolder
import app.dispatch5.ReceiverDispatchFunction
import app.dispatch5.SurfaceChangeDispatchFunction

class SurfaceHolderCallback(
    private val onCreated: ReceiverDispatchFunction,
    private val onChanged: SurfaceChangeDispatchFunction,
    private val onDestroyed: ReceiverDispatchFunction
) : SurfaceHolder.Callback {

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) { onChanged.dispatch(holder, format, width, height)
}

    override fun surfaceCreated(
        holder: SurfaceHolder
    ) { onCreated(holder)
}

    override fun surfaceDestroyed(
        holder: SurfaceHolder
    ) { onDestroyed(holder)
    }
}
