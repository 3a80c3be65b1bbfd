package com.lanrovo.lanrovo.editor.screen.welredor

/** What WelredorActivity adds to a template project (its "pluggable_mode" extra, by ordinal): scenes or presets. */
enum class PluggableMode {
    PLUGGABLE_ELEMENTS,
    PLUGGABLE_PRESETS,
}
