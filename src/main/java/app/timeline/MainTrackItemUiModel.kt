/*
 * Holds one main-track timeline item: its time range and the limits on its length, the overlap at
 * each end, audio data, template identifiers, and render and AI generation status. Equality and
 * hashing are written by hand over one shared set of fields, so equal items always hash alike,
 * while start, end and renderRevision can be changed in place.
 */
package app.timeline

import app.redwood.params.TemplateType
import kotlin.time.Duration

data class MainTrackItemUiModel(
    val id: Int,
    var start: Duration,
    var end: Duration,
    val thumbnail: MultiLambda,
    val track: TrackTime?,
    val minimumDuration : Duration,
    val maximumDuration: Duration,
    val type: ItemType,
    val audioData: List<Long?>,
    val templateType: TemplateType?,
    val renderingState: DownloadState,
    val overlapStart: Duration,
    val overlapEnd: Duration,
    val templateProjectId: Long,
    val templateScreenId: Long?,
    val aiContext: AiCanvasInfo?
) {
  /**
   * True once rendering has completed, or while the AI context reports a GeneratingState; a null
   * aiContext makes the second test false.
   */
  fun isRenderable(): Boolean {
    return renderingState.isCompleted || aiContext?.status is GeneratingState
  }

  /**
   * Declared in the body, so it is left out of equals, hashCode and the generated copy(), which
   * starts every copy back at 0.
   */
  var renderRevision: Int = 0

  // Thumbnail, template project id and template screen id are left out of equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainTrackItemUiModel) return false
    return id == other.id && start == other.start && end == other.end && track == other.track &&
        minimumDuration == other.minimumDuration && maximumDuration == other.maximumDuration &&
        type == other.type && audioData == other.audioData && overlapStart == other.overlapStart &&
        overlapEnd == other.overlapEnd && templateType == other.templateType &&
        renderingState == other.renderingState && aiContext == other.aiContext
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + start.hashCode()
    result = 31 * result + end.hashCode()
    result = 31 * result + (track?.hashCode() ?: 0)
    result = 31 * result + minimumDuration.hashCode()
    result = 31 * result + maximumDuration.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + audioData.hashCode()
    result = 31 * result + overlapStart.hashCode()
    result = 31 * result + overlapEnd.hashCode()
    result = 31 * result + (templateType?.hashCode() ?: 0)
    result = 31 * result + renderingState.hashCode()
    return 31 * result + (aiContext?.hashCode() ?: 0)
  }
}
