package redwood

/**
 * In-app defaults of Remote Config, in force until a fetch activates other values: the category
 * ids of the template page and of the intro selection, in the form TemplateCategorySync decodes
 * ({"ids": [...]}). Without them the template sync would wait for a fetch before it could ask the
 * backend for any category. Every other key the app reads falls back to the library's default
 * (empty string, false, 0).
 */
object RemoteConfigDefaults {
    val defaults: Map<String, Any> = mapOf(
        "template_page_category_ids" to """{"ids":[1,2,3]}""",
        "intro_selection_page_category_ids" to """{"ids":[11,12]}""",
    )
}
