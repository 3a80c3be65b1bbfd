/*
 * Value type bundling generation parameters: prompt, language, aspect ratio and enhanceScript are
 * required, while template, mode, speaker and style may be null.
 */
package app.mivovia

import app.model.AspectRatio

data class GenerateMivoViaParms(
    val templateId: Long?,
    val mode: String?,
    val speakerId: Int?,
    val enhanceScript: Boolean,
    val aspectRatio: AspectRatio,
    val prompt: String,
    val style: String?,
    val language: String
)
