/*
 * Describes a template clip on the timeline, covering its template kind, rendering state and the
 * media range it plays. The rendering state decides both readiness and validity. onFormatChanged
 * builds an AudioTrack from the reported format and stream, which getSampleQueue hands out until
 * release drops it.
 */
package app.timeline

import android.graphics.Bitmap
import android.net.Uri
import app.media3.VideoQuality
import app.redwood.params.TemplateType
import app.editor2.FadeType
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.SampleStream
import app.project.sync2.TimelineItem

data class TemplateTimelineItem(
    val bitmap: Bitmap?,
    val renderingState: LoadState,
    val templateType: TemplateType,
    val templateProjectId: Long,
    val templateId: Int,
    val screenId: Long = -1,
    val queueId: Long? = null,
    val thumbnailUrl: String,
    val renderingProgress: Int,
    var quality: VideoQuality,
    var audioTrack: AudioTrack? = null,

    override val uri: Uri,
    override var lutData: LutData? = null,
    override val id: Int,
    override var startUs: Long,
    override val position: Position = Position(),
    override var width: Int,
    override var height: Int,
    override var decoderId: Int = -1,

    override var mediaStartUs: Long,
    override var mediaEndUs: Long,
    val mediaDuration: Long = -9223372036854775807L,
    val maxDurationUs: Long,
    override var format: Format? = null,
    override val adjustments: Adjustment = Adjustment(),
    override var sampleStream: SampleStream? = null,
) : TimelineItem, MediaTrack, QuadSurface, PlayerCallback, ImageStateHolder {

    override val type: ItemType = ItemType.Template

    override val mediaType: TrackType = TrackType.Video

    /**
     * Fixed to no fade, and passed to every AudioTrack built in onFormatChanged.
     */
    val fadeType: FadeType = FadeType.NoFade

    override val layerIndex = 0

    /**
     * Fresh lut data, adjustments and position come from their own clone or copy calls rather than
     * being passed along by the data-class copy.
     */
    public override fun clone(): TemplateTimelineItem {
        return copy(
            lutData = lutData?.clone(),
            adjustments = adjustments.clone(),
            position = position.copy()
        )
    }

    override fun getBufferedPositionUs(): Long {
        return maxDurationUs
    }



    fun isScene(): Boolean {
        return templateType == TemplateType.Scene
    }

    fun isRendering(): Boolean {
        return renderingState == LoadState.Rendering
    }

    fun isReady(): Boolean {
        // The Ready state alone is not enough, because an item with an empty uri has nothing to
        // play.
        return renderingState == LoadState.Ready && uri != Uri.EMPTY
    }

    fun isIntroOrOutro(): Boolean {
        return templateType == TemplateType.Intro || templateType == TemplateType.Outro
    }

    override fun getSampleQueue(): AudioTrack? {
        return audioTrack
    }

    /**
     * Only clears the reference, so getSampleQueue returns null until onFormatChanged runs again.
     */
    override fun release() {
        audioTrack = null
    }

    /**
     * Each call replaces the previous track at volume 0.6, so the last reported format and stream
     * win.
     */
    override fun onFormatChanged(format: Format?, sampleStream: SampleStream?) {
        audioTrack = AudioTrack(volume = 0.6f, sampleStream = sampleStream, format = format, fadeType = fadeType)
    }

    // Only a rendered template has to be fully set up
    override fun isValid(): Boolean {
        // Example: a Ready item with decoderId 3 and no sampleStream is invalid, while decoderId
        // -1 skips the stream check.
        return if (renderingState == LoadState.Ready) {
            (decoderId == -1 || sampleStream != null)
                    && uri != Uri.EMPTY
                    && width != 0
                    && height != 0
        } else {
            true
        }
    }

    // Timeline end: start plus the used part of the media
    override var end: Long get() {
        // Example: startUs 1000000, mediaStartUs 2000000 and mediaEndUs 5000000 give an end of
        // 4000000.
        return mediaEndUs - mediaStartUs + startUs
    }

    // The end follows from the media range, so it is not set directly
    set(end) {

    }


}
