/*
 * A navigation event asking to open the editor with a preset.
 */
package app.actions2

import app.model.PresetId

/**
 * templateModelId may be null when no template model goes with the preset.
 */
data class OpenEditorWithPreset(val presetId: PresetId, val templateModelId: Long?): NavigationEvent()
