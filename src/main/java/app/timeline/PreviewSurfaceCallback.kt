/*
 * Forwards each SurfaceHolder lifecycle event, arguments unchanged, to one of three injected
 * handlers; creation and destruction share one handler type, while format or size changes go to a
 * separate callback.
 */
package app.timeline

import android.view.SurfaceHolder
import app.timeline.surface.SurfaceCreatedHandler
import player.audio.SurfaceChangedCallback

class PreviewSurfaceCallback(
    private val onCreated: SurfaceCreatedHandler,
    private val onChanged: SurfaceChangedCallback,
    private val onDestroyed: SurfaceCreatedHandler
) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        onChanged.invoke(holder, format, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        onCreated(holder)
    }

    /**
     * Teardown goes through the creation handler type, so any handler taking only a holder fits
     * here.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        onDestroyed(holder)
    }
}
