/*
 * Models a video clip placed on a timeline. It holds a trim window in source microseconds
 * (mediaStartUs to mediaEndUs), a timeline start, a playback speed, display size, adjustments,
 * position, LUT, a linked audio track and AI context. Its timeline end is not stored; it is
 * computed from the trim, speed and start. Many interface members are aliases over the same few
 * fields. For example, sampleStream and platform both read and write source, start maps to
 * startUs, and seekToUs and setPositionUs move the trim points. clone carries over the fields that
 * are not constructor parameters.
 */
package app.timeline

import android.net.Uri
import app.editor2.FadeType
import app.media.compose.toRotatedSize
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.SampleStream

class VideoTimelineItem(
    override val id: Int,
    override val uri: Uri,
    override var startUs: Long,
    override var mediaStartUs: Long,
    override var mediaEndUs: Long,
    val sourceDurationUs: Long,
    override var format: Format?,
    override var decoderId: Int,
    var source: SampleStream?,
    val adjustments: Adjustments,
    override val position: Position,
    private var width: Int,
    private var height: Int,
    var lutData: LutData?,
    var audioTrack: AudioTrack?,
    val textureId: Int,
    val audioSampleData: List<*>,
    val maxDuration: Long,
    var aiContext: AiContext?
) : ContentPeriod, TopicStore, TimedItem, TrackState, AiItem, Clip {
    /**
     * Writes into the same Adjustments instance that getTrackInfo returns.
     */
    override fun setAdjustment(adjustment: Adjustment) = adjustments.set(adjustment)

    override val type: ItemType = ItemType.Video

    override val mediaType: TrackType = TrackType.Video

    /**
     * This property and platform both alias source, so writing through either one replaces the
     * stream the other returns.
     */
    override var sampleStream: SampleStream?
        get() = source
        set(value) {
            source = value
        }

    /**
     * Both this method and nextLoadPositionUs report maxDuration, whatever the current playback
     * point is.
     */
    override fun getBufferedPositionUs(): Long = maxDuration

    override var start: Long
        get() = startUs
        set(value) {
            startUs = value
        }

    /**
     * Reads come from getEndTime, so the end moves whenever the trim points, start or speed
     * change.
     */
    override var end: Long
        get() = getEndTime()
        set(value) {
            setEndTime(value)
        }
    /**
     * This volume reaches the audio only when createAudioTrack copies it into a new AudioTrack.
     */
    var volume: Float = 1f

    /**
     * How fast the clip plays (the speed tool): 2 plays its trimmed media in half the time, 0.5 in
     * twice the time. Its end on the timeline follows.
     */
    var speed: Float = 1f
    var fade: FadeType = FadeType.NoFade
    override val renderType: MediaKind = MediaKind.Video
    override val nextLoadPositionUs: Long get() = maxDuration
    override var platform: SampleStream?
        get() = source
        set(value) {
            source = value
        }

    /**
     * The argument is stored as decoderId, which is the value getTrackCount returns and the value
     * isValid compares with -1.
     */
    override fun selectTrack(mediaKind: Int) {
        this.decoderId = mediaKind
    }

    /**
     * These accessors form the trim window. The read position and setPositionUs use mediaEndUs,
     * while getMediaStartPositionUs and seekToUs use mediaStartUs.
     */
    override fun getReadPositionUs(): Long {
        return mediaEndUs
    }

    override fun getMediaStartPositionUs(): Long {
        return mediaStartUs
    }

    /**
     * Moving the trim-in point changes the clip's length on the timeline, because getEndTime
     * subtracts mediaStartUs.
     */
    override fun seekToUs(positionUs: Long) {
        mediaStartUs = positionUs
    }

    override fun setPositionUs(positionUs: Long) {
        mediaEndUs = positionUs
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getWidth(): Int {
        return width
    }

    override fun getCurrentSource(): LutData? {
        return lutData
    }

    override fun getTopic(): AiContext? {
        return aiContext
    }

    override fun setCurrentSource(source: LutData?) {
        lutData = source
    }

    override fun getTrackInfo(): Adjustments {
        return adjustments
    }

    override fun clearAudioTrack() {
        audioTrack = null
    }

    /**
     * The track is built from the current volume and fade values, so later changes to those fields
     * do not reach it until this method runs again.
     */
    override fun createAudioTrack(format: Format?, source: SampleStream?) {
        audioTrack = AudioTrack(volume, sampleStream = source, format = format, fadeType = fade)

    }

    override fun setStartTime(startUs: Long) {
        this.startUs = startUs
    }

    override fun setTopic(topic: AiContext?) {
        aiContext = topic
    }

    /**
     * The trimmed length is divided by speed and the timeline start is added. Example: media from
     * 1_000_000 to 5_000_000 at speed 2, starting at 10_000_000, gives 4_000_000 / 2 + 10_000_000
     * = 12_000_000. The division happens in Float and is truncated to Long, so lengths above 2^24
     * microseconds can round.
     */
    override fun getEndTime(): Long {
        return ((mediaEndUs - mediaStartUs) / speed).toLong() + startUs
    }

    override fun getTrackCount(): Int {
        return decoderId
    }

    override fun getStartTime(): Long {
        return startUs
    }

    override fun getZIndex(): Int {
        return 0
    }

    override fun setHeight(height: Int) {
        this.height = height
    }

    override fun setWidth(width: Int) {
        this.width = width
    }

    override fun setEndTime(endUs: Long) {

    }

    /**
     * Every constructor field is compared, mutable ones included, but volume, speed and fade are
     * not. If an item sits in a hash-based set or map, it stops matching its slot once any
     * compared field changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTimelineItem) return false

        if (id != other.id) return false
        if (uri != other.uri) return false
        if (startUs != other.startUs) return false
        if (mediaStartUs != other.mediaStartUs) return false
        if (mediaEndUs != other.mediaEndUs) return false
        if (sourceDurationUs != other.sourceDurationUs) return false
        if (format != other.format) return false
        if (decoderId != other.decoderId) return false
        if (source != other.source) return false
        if (adjustments != other.adjustments) return false
        if (position != other.position) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (lutData != other.lutData) return false
        if (audioTrack != other.audioTrack) return false
        if (textureId != other.textureId) return false
        if (audioSampleData != other.audioSampleData) return false
        if (maxDuration != other.maxDuration) return false
        if (aiContext != other.aiContext) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with the Int id and folds in the same fields that equals compares,
        // with 0 standing for each null field.
        var result = id
        result = 31 * result + uri.hashCode()
        result = 31 * result + startUs.hashCode()
        result = 31 * result + mediaStartUs.hashCode()
        result = 31 * result + mediaEndUs.hashCode()
        result = 31 * result + sourceDurationUs.hashCode()
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + decoderId.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + adjustments.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (lutData?.hashCode() ?: 0)
        result = 31 * result + (audioTrack?.hashCode() ?: 0)
        result = 31 * result + textureId.hashCode()
        result = 31 * result + audioSampleData.hashCode()
        result = 31 * result + maxDuration.hashCode()
        result = 31 * result + (aiContext?.hashCode() ?: 0)
        return result
    }

    /**
     * An item is valid when decoderId is -1 or a source stream is set, and width and height are
     * both non-zero.
     */
    override fun isValid(): Boolean {
        return (decoderId == -1 || source != null) &&
                width != 0 &&
                height != 0
    }

    /**
     * Adjustments, position and lutData go through their copy functions. The other references are
     * passed as they are, so the clone shares the stream and the audio track.
     */
    public override fun clone(): VideoTimelineItem {
        return VideoTimelineItem(
            id = id,
            uri = uri,
            startUs = startUs,
            mediaStartUs = mediaStartUs,
            mediaEndUs = mediaEndUs,
            sourceDurationUs = sourceDurationUs,
            format = format,
            decoderId = decoderId,
            source = source,
            adjustments = Adjustments.copy(adjustments),
            position = Position.copy(position),
            width = width,
            height = height,
            lutData = lutData?.let { LutData.copy(it) },
            audioTrack = audioTrack,
            textureId = textureId,
            audioSampleData = audioSampleData,
            maxDuration = maxDuration,
            aiContext = aiContext,

            ).apply {
            // These three fields are not constructor parameters. Without this step the clone would
            // have volume 1, speed 1 and no fade.
            volume = this@VideoTimelineItem.volume
            speed = this@VideoTimelineItem.speed
            fade = this@VideoTimelineItem.fade
        }
    }

    /**
     * endUs is computed on each call. The volume shown is the audio track's, not this item's
     * volume field, so it prints null when there is no audio track.
     */
    override fun toString(): String {
        return """VideoTimelineItem(
      uri=$uri, 
      startUs=$startUs, 
      endUs=${getEndTime()}, 
      mediaStartUs=$mediaStartUs, 
      mediaEndUs=$mediaEndUs, 
      maxDuration=$maxDuration, 
      id=$id, 
      volume=${audioTrack?.volume}, 
      adjustments=$adjustments, 
      position=$position, 
      isRemovable=false, 
      zIndex=0, 
      width=$width, 
      height=$height, 
      videoPaintingData=${this.format?.toRotatedSize()}, 
      textureId=$textureId, 
      decoderId=$decoderId, 
      format=${Format.toLogString(format)}, 
      lutData=$lutData, 
      audioTrack=$audioTrack,
      aiContext=$aiContext,
    )""".trimStart()
    }
}
