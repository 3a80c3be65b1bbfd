/*
 * Holds optional filter values for a template search, defaulting to ML templates of type TEMPLATE.
 */
package category.params

import templates.AspectRatio
import templates.TemplateType

data class SearchTemplatesQuery(
    val query: String? = null,
    val hasMl: Boolean? = true,
    val style: String? = null,
    val mode: String? = null,
    val type: TemplateType? = TemplateType.TEMPLATE,
    val templateDurationType: DurationType? = DurationType,
    val aspectRatio: AspectRatio? = null
) {
    companion object {
        /**
         * Unlike a default instance, EMPTY carries an empty query string rather than null.
         */
        val EMPTY = SearchTemplatesQuery(query = "")
    }
}
