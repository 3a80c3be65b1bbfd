/*
 * Holds a loaded page of templates, whether more can load, and an optional ratio filter.
 */
package app.model

data class ListAvailable(
  val templates: List<TemplateModel>,
  val hasMore: Boolean,
  val filterAspectRatio: AspectRatio?,
) : ListState() {

  /**
   * Readiness comes from hasMore alone.
   */
  override fun isReady(): Boolean =
    hasMore

  override fun getItems(): List<TemplateModel> =
    templates
}
