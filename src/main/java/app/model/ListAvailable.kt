package app.model

data class ListAvailable(
  val templates: List<TemplateModel>,
  val hasMore: Boolean,
  val filterAspectRatio: AspectRatio?,
) : ListState() {

  /**
   * isReady reports hasMore, not whether templates is non-empty.
   */
  override val isReady: Boolean
    get() = hasMore

  override val items: List<TemplateModel>
    get() = templates
}
