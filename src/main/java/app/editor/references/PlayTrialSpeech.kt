/*
 * Side-effect value that carries only a speech URL string and holds no logic.
 */
package app.editor.references

data class PlayTrialSpeech(val url: String) : SideEffect()
