/*
 * Per-screen rendering state; previewUrl and file may be null, path cannot.
 */
package redwood

import java.io.File

data class ScreenRenderingData(
    val screenId: Long,
    val percent: Double,
    val ended: Boolean,
    val previewUrl: String?,
    val file: File?,
    val durationUs: Long,
    val path: String
)
