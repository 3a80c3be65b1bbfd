/*
 * Immutable state value that carries one IntroEditorParams, compared by value.
 */
package app.ai.actions

import app.template.IntroEditorParams

data class OpenIntroEditor(val params: IntroEditorParams) : RedwoodBaseState()
