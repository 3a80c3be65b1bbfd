package player.audio

import android.view.SurfaceHolder

/**
 * Forwards a surface size change to the playback handler and re-renders the current frame.
 */
class SurfaceChangedCallback(
    private val player: RedwoodPlayer,
) : (SurfaceHolder, Int, Int, Int) -> Unit {

    override fun invoke(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val worker = player.playbackWorker
        val handler = worker.handler

        // Without a surface, no message is sent.
        if (player.hasSurface) {
            handler.obtainMessage(6, width, height).sendToTarget()
            val renderFrame = player.buildPlaybackFrame(player.positionUs)
            // Drops any queued frame so that only the frame for the current position follows the
            // size change.
            handler.removeMessages(1)
            handler.obtainMessage(1, renderFrame).sendToTarget()
        }
    }
}
