package se

/**
 * What the template editor opens (EditorActivity declares it in its "EditorScope"): a saved
 * project by its id, or else the template itself, with the preset chosen for it if any.
 */
data class EditorParams(val projectId: Long?, val presetId: Long?, val templateId: Long)
