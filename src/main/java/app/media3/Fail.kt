/*
 * Pairs an optional throwable with the project id it belongs to.
 */
package app.media3

data class Fail(
    val e: Throwable?,
    override val projectId: Long,
): HasProjectId
