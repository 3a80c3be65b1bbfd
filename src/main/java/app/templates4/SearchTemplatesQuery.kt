/*
 * Holds optional template search filters, where null means that filter is not set.
 */
package app.templates4

import app.model.AspectRatio
import app.model.TemplateType

data class SearchTemplatesQuery(

    val query: String? = null,
    val hasMl: Boolean? = null,
    val style: String? = null,
    val mode: String? = null,
    val type: TemplateType? = null,
    val templateDurationType: TemplateDurationType? = null,
    val aspectRatio: AspectRatio? = null,
) {
    companion object {
        /**
         * EMPTY differs from a default-constructed query only in its query value, which is an
         * empty string instead of null.
         */
        val EMPTY = SearchTemplatesQuery(
            query = "",
            hasMl = null,
            style = null,
            mode = null,
            type = null,
            templateDurationType = null,
            aspectRatio = null
        )
    }
}
