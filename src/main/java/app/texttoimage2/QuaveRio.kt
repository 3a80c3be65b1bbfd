/*
 * Parcelable generation parameters for a project: clip length and expected generation time.
 */
package app.texttoimage2

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuaveRio(
    override val projectId: Long,
    val videoDurationSeconds: Int,
    val estimatedGenerationTimeMs: Long,
) : GenerationParams
