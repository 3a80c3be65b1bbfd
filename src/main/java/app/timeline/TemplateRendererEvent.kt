/*
 * Carries one update on a queued template render: queue, queue-screen, project and screen ids, an
 * error, a completion percentage, a preview video URL and a rendering status, each of which may be
 * null. Equality and hashing cover all eight fields, so two events holding the same values compare
 * equal.
 */
package app.timeline

import com.lanrovo.core.models.Error
import com.lanrovo.core.models.RenderingStatus

class TemplateRendererEvent(
    val queueId: Long?,
    val queueScreenId: Long?,
    val projectId: Long?,
    val screenId: Long?,
    val error: Error?,
    val percent: Double?,
    val previewVideoUrl: String?,
    val state: RenderingStatus?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateRendererEvent) return false

        if (queueId != other.queueId) return false
        if (queueScreenId != other.queueScreenId) return false
        if (projectId != other.projectId) return false
        if (screenId != other.screenId) return false
        if (error != other.error) return false
        if (percent != other.percent) return false
        if (previewVideoUrl != other.previewVideoUrl) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Calling hashCode on a null value in Kotlin yields 0 instead of throwing. Each step
     * multiplies by 31 and adds the next field, using the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = queueId.hashCode()
        result = 31 * result + queueScreenId.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + screenId.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + percent.hashCode()
        result = 31 * result + previewVideoUrl.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateInRedwoodRendererEvent(queueId=$queueId, queueScreenId=$queueScreenId, projectId=$projectId, screenId=$screenId, error=$error, percent=$percent, previewVideoUrl=$previewVideoUrl, state=$state)"
    }
}
