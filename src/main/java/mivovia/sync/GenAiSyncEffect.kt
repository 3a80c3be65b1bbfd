package mivovia.sync

import app.dispatch2.MviEffect
import com.lanrovo.core.model.obmelio.ReferenceImage
import upload.SubmitData

/**
 * What the AI video generator's view model tells its screen once (missing from the tree; written
 * from `JalroBexViewModel` and `SubmitMivoViaAction`, which send them): the prompt's analysis began,
 * the prompt is analysed (what goes on to the generator's next screen), a reference image or music
 * was chosen.
 */
sealed interface GenAiSyncEffect : MviEffect {
    data object AnalyzeStarted : GenAiSyncEffect

    data class PromptAnalyzed(val data: SubmitData) : GenAiSyncEffect

    data class ImageSelected(val reference: ReferenceImage) : GenAiSyncEffect

    data object MusicSelected : GenAiSyncEffect
}
