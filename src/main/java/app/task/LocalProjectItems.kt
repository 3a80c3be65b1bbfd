package app.task

import app.dialog.errors.LocalProjectUiItem
import com.lanrovo.redwood.project.ProjectDto
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A timeline editor's project as My videos lists it on this device's tab: its name, its length
 * (the timeline's last end) and its frame's ratio (moved out of the merged
 * ProjectActionSuspendLambda, its case 8).
 */
fun localProjectUiItem(project: ProjectDto): LocalProjectUiItem {
    val timeline = project.timeline
    // The end values are in microseconds. The project length is the latest end across
    // videos, images and templates. An empty or null list counts as 0.
    val maxVideoEnd = timeline.media.videos.maxOfOrNull { it.end } ?: 0L
    val maxImageEnd = timeline.media.images.maxOfOrNull { it.end } ?: 0L
    val maxTemplateEnd = timeline.templates?.maxOfOrNull { it.end } ?: 0L

    // For example, 3_725_000_000 µs is "01:02:05", and 65_000_000 µs is "01:05". Hours are
    // shown only when there is at least one.
    val totalDuration = maxOf(maxVideoEnd, maxOf(maxImageEnd, maxTemplateEnd)).toDuration(DurationUnit.MICROSECONDS)
    val hours = totalDuration.inWholeHours
    val minutes = totalDuration.inWholeMinutes % 60
    val seconds = totalDuration.inWholeSeconds % 60

    val formattedDuration = if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }

    val width = timeline.canvas.width
    val height = timeline.canvas.height
    // Float division, so 1920x1080 gives about 1.778. A zero height gives Infinity, or NaN
    // when the width is also zero.
    val aspectRatio = width.toFloat() / height.toFloat()

    return LocalProjectUiItem(
        id = project.id,
        title = project.projectName,
        thumbnail = project.thumbnailPath,
        projectUpdateTime = project.projectUpdateTime,
        duration = formattedDuration,
        ratio = aspectRatio
    )
}
