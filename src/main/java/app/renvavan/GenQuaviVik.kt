/*
 * Extension actions on GeneratorViewModel: one logs the dialog click, applies the extra scene
 * duration and starts video generation; the other toggles voiceover and reports when it was turned
 * off.
 */
package app.renvavan

import app.genai.GenerationKind
import app.genai.generator.ApplyExtraScenesDuration
import app.genai.generator.ShowVoiceoverDisabled
import app.genai.generator.ToggleVoiceover
import app.flow2.GenAiSuspendTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun GeneratorViewModel.galbeNexGenerate() {
    navigator.trackAction("gen_ai_insufficient_credits_dialog_generate_click", null)

    // join waits until the dispatched action finishes, so generation starts from the updated
    // state.
    dispatch(ApplyExtraScenesDuration).join()

    getCoroutineScope().launch(
        block = GenAiSuspendTask(
            this,
            GenerationKind.VIDEO,
            null,
            22
        )
    )
}

suspend fun GeneratorViewModel.toggleVoiceoverAndNotify() {
    dispatch(ToggleVoiceover)

    if (!state.value.includeVoiceover) {
        // The effect comes 300 ms after the toggle, and only when voiceover ended up off.
        delay(300L)
        emitEffect(ShowVoiceoverDisabled)
    }
}
