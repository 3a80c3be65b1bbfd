/*
 * Holds a result: a required project id plus optional created image ids.
 */
package app.texttoimage2

data class GeneratorImageResultModel(
    val createdAiImageIds: List<Long>?,
    val projectId: Long,
)
