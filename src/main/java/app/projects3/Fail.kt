/*
 * ProjectStatus that pairs a project id with a Throwable, which may be null.
 */
package app.projects3

data class Fail(
  val e: Throwable?,
  override val projectId: Long,
) : ProjectStatus
