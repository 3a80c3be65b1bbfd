/*
 * Models one clip on the main track: its timeline span, media range, duration limits, type, audio
 * samples, template and AI links, and load states. startTime and endTime are mutable so that an
 * editing state can shift clips in place, and layerIndex is set after construction. equals and
 * hashCode use the same fields, including the two mutable times. isRenderable combines three
 * progress signals into one flag.
 */
package app.timeline

import app.player3.UiEventLambda
import app.template.TemplateType
import kotlin.time.Duration

class MainTrackItem(
  val id: Int,
  var startTime: Duration,
  var endTime: Duration,
  val thumbnail: UiEventLambda?,
  val track: TrackTime?,
  val minimumDuration: Duration,
  val maximumDuration: Duration,
  val type: ItemType,
  val audioData: List<Float>,
  val templateType: TemplateType?,
  val renderingState: LoadState,
  val overlapStart: Duration,
  val overlapEnd: Duration,
  val templateProjectId: Long,
  val templateScreenId: Long?,
  val aiContext: AiContext?,
  val imageState: ImageState
) {
  /**
   * Left out of equals, hashCode and toString, so items on different layers can still compare
   * equal.
   */
  var layerIndex: Int = 0
  /**
   * True if any one of three holds: renderingState reports rendering, the AI context's status is a
   * GeneratingItem, or the image is PREPARING. A null aiContext skips only the middle test.
   */
  fun isRenderable(): Boolean
    {
      return renderingState.isRendering() || aiContext?.status is GeneratingItem || imageState == ImageState.PREPARING
    }

  // thumbnail, templateProjectId and templateScreenId are not part of equality
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainTrackItem) return false

    return id == other.id &&
        startTime == other.startTime &&
        endTime == other.endTime &&
        track == other.track &&
        minimumDuration == other.minimumDuration &&
        maximumDuration == other.maximumDuration &&
        type == other.type &&
        audioData == other.audioData &&
        overlapStart == other.overlapStart &&
        overlapEnd == other.overlapEnd &&
        templateType == other.templateType &&
        renderingState == other.renderingState &&
        aiContext == other.aiContext &&
        imageState == other.imageState
  }

  /**
   * Hashes exactly the fields that equals compares, with 31 as the multiplier, so equal items hash
   * alike. Because startTime and endTime are vars, shifting an item changes its hash while it is
   * held in a hash-based set or used as a map key.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + startTime.hashCode()
    result = 31 * result + endTime.hashCode()
    result = 31 * result + (track?.hashCode() ?: 0)
    result = 31 * result + minimumDuration.hashCode()
    result = 31 * result + maximumDuration.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (audioData?.hashCode() ?: 0)
    result = 31 * result + overlapStart.hashCode()
    result = 31 * result + overlapEnd.hashCode()
    result = 31 * result + (templateType?.hashCode() ?: 0)
    result = 31 * result + renderingState.hashCode()
    result = 31 * result + (aiContext?.hashCode() ?: 0)
    result = 31 * result + imageState.hashCode()
    return result
  }

  /**
   * Lists every constructor value, including those that equality ignores, but not layerIndex.
   */
  override fun toString(): String {
    return "MainTrackItemUiModel(id=$id, " +
        "start=$startTime, " +
        "end=$endTime, " +
        "thumbnail=$thumbnail, " +
        "track=$track, " +
        "minimumDuration=$minimumDuration, " +
        "maximumDuration=$maximumDuration, " +
        "type=$type, " +
        "audioData=$audioData, " +
        "templateType=$templateType, " +
        "renderingState=$renderingState, " +
        "overlapStart=$overlapStart, " +
        "overlapEnd=$overlapEnd, " +
        "templateProjectId=$templateProjectId, " +
        "templateScreenId=$templateScreenId, " +
        "aiContext=$aiContext, " +
        "imageState=$imageState" +
        ")"
  }

  /** The part of the item's media it plays (the main track's thumbnails start there). */
  val mediaRange: TrackTime? get() = track

  /** The item a drag on the main track picks up, by its id. */
  val position: Int get() = id

  /**
   * Alias of startTime, so it follows any in-place shift made during ripple editing.
   */
  val start: Duration get() = startTime

  val end: Duration get() = endTime
}
