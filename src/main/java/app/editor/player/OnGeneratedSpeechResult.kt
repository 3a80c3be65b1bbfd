/*
 * Effect that carries a generated TTS result; it changes no state itself.
 */
package app.editor.player

import app.generation.target.GeneratedTTSResult

data class OnGeneratedSpeechResult(val generatedTTSResult: GeneratedTTSResult) : TtsViewEffect()
