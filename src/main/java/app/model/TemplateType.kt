package app.model

/**
 * What a template item is: a template that opens in the template editor, or a preset (a template
 * made of pluggable screens that opens as a preset project).
 */
enum class TemplateType(val value: String) {
    TEMPLATE("template"),
    PRESET("preset");

    companion object {
        /** The types by the backend's name; an unknown name has none. */
        @JvmField
        val byValue: Map<String?, TemplateType> = entries.associateBy { it.value }
    }
}
