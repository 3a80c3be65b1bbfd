package app.model

/** The id of a preset (a template made of pluggable screens), as the editor opens it. */
@JvmInline
value class PresetId(val value: Long)
